/*
 * Sets up the process on start. onCreate stores static handles to the Application and its context
 * and records screen metrics into static fields. It then initializes the utility, crash-report,
 * image-grid, map, push and download libraries in turn, resuming or pausing the push interface
 * depending on ViewHelper.isUserIdValid(). addActivity and removeActivity fill and drain a set of
 * activities that is created lazily.
 */
package com.raldavan.ydyxmall.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.FileDownloader;
import com.lzy.ninegrid.NineGridView;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.util.ImageLoader;
import com.raldavan.ydyxmall.util.ViewHelper;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class App extends Application {

  /**
   * Set in onCreate; getInstance and getContext return null before that runs.
   */
  private static App instance;
  private static Context appContext;

  /**
   * All four metrics stay -1 until initScreenMetrics runs from onCreate.
   */
  public static int screenShortSide = -1;
  public static int screenLongSide = -1;
  public static float density = -1;// 单位像素换算比例(>1=HDPI;=1=MDPI;<1=LDPI/
  public static int densityDpi = -1;

  private Map<String, String> extras = new HashMap<>();
  private Set<Activity> activities;

  public static Context getContext() {
    return appContext;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    appContext = getApplicationContext();

    Utils.init(this);

    initScreenMetrics();

    CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    NineGridView.setImageLoader(new NineGridImageLoader());

    SDKInitializer.initialize(getApplicationContext());

    JPushInterface.setDebugMode(true);
    JPushInterface.init(this);
    if (!ViewHelper.isUserIdValid()) {
      JPushInterface.onPause(this);
    } else {
      JPushInterface.onResume(this);
    }
    FileDownloader.setup(this);
  }

  public static synchronized App getInstance() {
    return instance;
  }

  public void addActivity(Activity activity) {
    // Created on the first add. HashSet ignores an activity added twice, and removeActivity before
    // any add does nothing.
    if (activities == null) {
      activities = new HashSet<>();
    }
    activities.add(activity);
  }

  public void removeActivity(Activity activity) {
    if (activities != null) {
      activities.remove(activity);
    }
  }

  /**
   * Stores the sides regardless of orientation: a 1920x1080 landscape reading gives
   * screenShortSide 1080 and screenLongSide 1920, the same as a portrait reading.
   */
  public void initScreenMetrics() {
    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
    DisplayMetrics metrics = new DisplayMetrics();
    wm.getDefaultDisplay().getMetrics(metrics);
    density = metrics.density;
    densityDpi = metrics.densityDpi;
    screenShortSide = metrics.widthPixels;
    screenLongSide = metrics.heightPixels;
    if (screenShortSide > screenLongSide) {
      int temp = screenLongSide;
      screenLongSide = screenShortSide;
      screenShortSide = temp;
    }
  }

  /**
   * Passes each nine-grid image to ImageLoader with R.drawable.icon_default_small as the default
   * image. getCacheImage always returns null, so no cached bitmap is handed back.
   */
  private class NineGridImageLoader implements NineGridView.ImageLoader {
    @Override public void onDisplayImage(Context context, ImageView imageView,
        String url) {
      ImageLoader
          .loadImage(context, url, R.drawable.icon_default_small,
              imageView);
    }

    @Override public Bitmap getCacheImage(String url) {
      return null;
    }
  }
}
