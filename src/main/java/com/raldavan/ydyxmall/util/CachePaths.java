/*
 * Builds two fixed paths under the app's cache directory, resolved once when the class first
 * loads.
 */
package com.raldavan.ydyxmall.util;

import com.raldavan.ydyxmall.app.App;

import java.io.File;

public class CachePaths {
    public static final String appCacheDir = App.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";
    public static final String downloadDir = appCacheDir+"/YdyxCache";
}
