/*
 * Small builder: with(activity) creates a config, setEnabled toggles it, and apply adds the
 * translucent status bar flag. apply does this only when enabled is true and the device runs
 * KitKat up to, but not including, Lollipop. On other versions, or while enabled keeps its default
 * of false, apply does nothing, and it never clears the flag.
 */
package com.raldavan.ydyxmall.util;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * 沉浸式状态栏配置；Lollipop之前用半透明状态栏
 */
public class StatusBarConfig {

  private final Activity activity;
  private boolean enabled;

  private StatusBarConfig(Activity activity) {
    this.activity = activity;
  }

  public static StatusBarConfig with(Activity activity) {
    return new StatusBarConfig(activity);
  }

  public StatusBarConfig setEnabled(boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  public void apply() {
    if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
        && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
  }
}
