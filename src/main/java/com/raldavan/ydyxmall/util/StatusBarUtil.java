/*
 * Adds or clears the window's FLAG_FULLSCREEN according to fullScreen, so calling it with false
 * undoes an earlier call with true.
 */
package com.raldavan.ydyxmall.util;

import android.view.Window;
import android.view.WindowManager;

/**
 * 全屏（隐藏状态栏）
 */
public class StatusBarUtil {

  public static void setFullScreen(Window window, boolean fullScreen) {
    if (fullScreen) {
      window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    } else {
      window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
  }
}
