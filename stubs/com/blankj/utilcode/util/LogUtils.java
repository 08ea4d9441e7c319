// Stands in for blankj's AndroidUtilCode class LogUtils.
package com.blankj.utilcode.util;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LogUtils {

    /**
     * Untagged messages all go under this fixed tag, where AndroidUtilCode by default tags them
     * with the calling class's name.
     */
    private static final String TAG = "LogUtils";

    public static void d(Object... contents) {
        Log.d(TAG, TextUtils.join("\n", contents));
    }

    public static void dTag(String tag, Object... contents) {
        Log.d(tag, TextUtils.join("\n", contents));
    }

    public static void iTag(String tag, Object... contents) {
        Log.i(tag, TextUtils.join("\n", contents));
    }

    public static void wTag(String tag, Object... contents) {
        Log.w(tag, TextUtils.join("\n", contents));
    }

    public static void eTag(String tag, Object... contents) {
        Log.e(tag, TextUtils.join("\n", contents));
    }

    /** Logs the text indented when it is a JSON object or array, else as it is. */
    public static void json(String json) {
        String text = json;
        try {
            text = json.trim().startsWith("[") ? new JSONArray(json).toString(4) : new JSONObject(json).toString(4);
        } catch (JSONException ignored) {
        }
        Log.d(TAG, text);
    }
}
