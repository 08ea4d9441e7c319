// Stands in for blankj's AndroidUtilCode class ActivityUtils.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;

public final class ActivityUtils {

    public static Activity getTopActivity() {
        return Utils.ACTIVITIES.peekLast();
    }

    public static void startActivity(Class<? extends Activity> clz) {
        startActivity(clz, 0, 0);
    }

    public static void startActivity(Class<? extends Activity> clz, int enterAnim, int exitAnim) {
        Activity top = getTopActivity();
        if (top == null) {
            Utils.getApp().startActivity(new Intent(Utils.getApp(), clz).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        top.startActivity(new Intent(top, clz));
        if (enterAnim != 0 || exitAnim != 0) {
            top.overridePendingTransition(enterAnim, exitAnim);
        }
    }
}
