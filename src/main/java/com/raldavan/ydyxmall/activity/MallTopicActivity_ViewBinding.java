/*
 * Connects MallTopicActivity's eight annotated fields to views in its layout and sends back-button
 * taps to onclick. Each lookup fails with the quoted field description if the id is absent or the
 * view has another type. unbind clears all eight fields and the listener, and it refuses to run a
 * second time.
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

public class MallTopicActivity_ViewBinding implements Unbinder {
  private MallTopicActivity target;

  /**
   * Holds the back button separately so that unbind can still detach its listener after the
   * activity's field has been nulled.
   */
  private View backView;

  public MallTopicActivity_ViewBinding(final MallTopicActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The back button is looked up once and used for both the field and the click handler, hence
    // the combined description.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "field 'ivTitleBarBack' and method 'onclick'");
    target.ivTitleBarBack = Utils.castView(view, R.id.iv_title_bar_back, "field 'ivTitleBarBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick();
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MallTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later unbind throws instead of running again on
    // a cleared activity.
    this.target = null;

    target.imageView = null;
    target.tvDesc = null;
    target.ivTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.collapsingToolbarLayout = null;
    target.tabs = null;
    target.appBarLayout = null;
    target.viewpager = null;

    // The listener is removed through the stored view because target.ivTitleBarBack was already
    // set to null above.
    backView.setOnClickListener(null);
    backView = null;
  }
}
