/*
 * Base for activities. onCreate registers the instance with EventBus, makes the status bar
 * transparent and creates a loading dialog; onDestroy unregisters it. PairInfo events are shown as
 * a short toast by the activity on top. When a layout with a toolbar is set, its title view tracks
 * later title changes, falling back to the app name. Subclasses must supply initData.
 */
package com.raldavan.ydyxmall.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.adapter.RootActivity;
import com.raldavan.ydyxmall.event.PairInfo;
import com.raldavan.ydyxmall.util.StatusBarConfig;
import com.raldavan.ydyxmall.util.ViewHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 封装常见的结构
 */

public abstract class BaseActivity extends RootActivity {

  public ProgressDialog loadingDialog;

  TextView titleView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // EventBus.register fails for a class with no @Subscribe method; toastErrorMsg gives every
    // subclass one.
    EventBus.getDefault().register(this);
    initStatusBar();
    // One dialog per activity, public so subclasses can show and dismiss it.
    loadingDialog = ViewHelper.createProgressDialog(this, "", "正在加载", -1);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  protected void initStatusBar() {
    // From API 21 the content is laid out under a status bar drawn transparent; older versions go
    // straight to StatusBarConfig.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      Window window = getWindow();
      window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
          | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
      window.getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.TRANSPARENT);
    }
    StatusBarConfig.with(this).setEnabled(true).apply();
  }

  protected abstract  void initData();

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void toastErrorMsg(PairInfo pairInfo) {
    String message = pairInfo.getValue();
    // Every live BaseActivity receives the event, so only those whose local class name matches the
    // top activity's show the toast.
    Activity activity = ActivityUtils.getTopActivity();
    if(activity != null && activity.getLocalClassName().equals(getLocalClassName()))
    ToastUtils.showShort(message);
  }

  @Override public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Only this overload looks up the title view. A layout without R.id.toolbar leaves titleView
    // null, and onTitleChanged then changes nothing.
    View toolbar = findViewById(R.id.toolbar);
    if(null != toolbar) {
      titleView = toolbar.findViewById(R.id.tv_title_bar_title);
    }
  }

  @Override protected void onTitleChanged(CharSequence title, int color) {
    super.onTitleChanged(title, color);
    if(null != titleView){
      titleView.setText(title);
      // A null or empty title shows the app name instead, e.g. setTitle("") displays
      // R.string.app_name.
      if(TextUtils.isEmpty(title)){
        titleView.setText(getString(R.string.app_name));
      }
    }
  }
}
