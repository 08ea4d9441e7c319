/*
 * Sets the activity window's alpha, then writes the changed attributes back with setAttributes so
 * the window picks up the new value.
 */
package com.raldavan.ydyxmall.util;

import android.app.Activity;
import android.view.WindowManager;

public class WindowUtils {

    // 设置界面窗口的透明度，弹窗显示时变暗，关闭时恢复为 1
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
