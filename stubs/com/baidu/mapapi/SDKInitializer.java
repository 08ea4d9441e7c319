// Stand-in for the Baidu map SDK set-up: the stand-in map needs no engine, key or native library.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context applicationContext) {
    }
}
