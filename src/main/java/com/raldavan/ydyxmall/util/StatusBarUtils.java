/*
 * On Android M and later, reads the decor view's current system UI flags and sets or clears only
 * the light status bar bit, keeping every other flag. Earlier versions are left unchanged.
 */
package com.raldavan.ydyxmall.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏文字颜色：dark为true时用深色文字（浅色背景上可读）
 */
public class StatusBarUtils {

  public static void setStatusBarMode(boolean dark, Activity activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      View decor = activity.getWindow().getDecorView();
      int flags = decor.getSystemUiVisibility();
      if (dark) {
        flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      } else {
        flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
      }
      decor.setSystemUiVisibility(flags);
    }
  }
}
