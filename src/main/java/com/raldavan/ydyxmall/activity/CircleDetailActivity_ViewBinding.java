/*
 * Binds CircleDetailActivity's eleven views by id and sends clicks on the back icon to
 * onViewClicked(). Only the back icon gets a listener, so it is the only view also kept in a field
 * here. unbind sets the activity's fields to null and detaches that listener. A second unbind call
 * throws IllegalStateException.
 */
package com.raldavan.ydyxmall.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.widget.FollowButton;

public class CircleDetailActivity_ViewBinding implements Unbinder {
  private CircleDetailActivity target;

  private View titleBarBackView;

  public CircleDetailActivity_ViewBinding(final CircleDetailActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is looked up and cast in two steps because the raw View is also needed for the
    // listener. The other views use findRequiredViewAsType, which does both steps in one call.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "field 'ivTitleBarBack' and method 'onViewClicked'");
    target.ivTitleBarBack = Utils.castView(view, R.id.iv_title_bar_back, "field 'ivTitleBarBack'", ImageView.class);
    titleBarBackView = view;
    // The debouncing listener ignores a second click that comes before the first is handled, so a
    // quick double tap cannot call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view v is not passed on, because the target method takes no arguments.
        target.onViewClicked();
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCountMan = Utils.findRequiredViewAsType(source, R.id.tv_count_man, "field 'tvCountMan'", TextView.class);
    target.tvCountDy = Utils.findRequiredViewAsType(source, R.id.tv_count_dy, "field 'tvCountDy'", TextView.class);
    // The cast fails with the field description if the view at follow_button is not a
    // FollowButton.
    target.followButton = Utils.findRequiredViewAsType(source, R.id.follow_button, "field 'followButton'", FollowButton.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CircleDetailActivity target = this.target;
    // Setting target to null below makes a repeated unbind fail here instead of trying to clear
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.imageView = null;
    target.tvTitle = null;
    target.tvCountMan = null;
    target.tvCountDy = null;
    target.followButton = null;
    target.collapsingToolbarLayout = null;
    target.tabs = null;
    target.appBarLayout = null;
    target.viewpager = null;

    // The anonymous listener holds the final target, so removing it stops the back icon from
    // keeping a reference to the activity.
    titleBarBackView.setOnClickListener(null);
    titleBarBackView = null;
  }
}
