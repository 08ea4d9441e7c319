/*
 * Gets the ConnectivityManager through the application context and returns true only when an
 * active network exists and is connected. When there is no active network at all, it returns
 * false.
 */
package com.raldavan.ydyxmall.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.raldavan.ydyxmall.app.App;

public class NetworkHelper {

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
