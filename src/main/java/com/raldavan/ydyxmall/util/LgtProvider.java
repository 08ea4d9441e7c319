/*
 * Adds nothing to FileProvider; all of its behaviour is inherited.
 */
package com.raldavan.ydyxmall.util;

import android.support.v4.content.FileProvider;

public class LgtProvider extends FileProvider {
}
