/*
 * Binds the gallery's pager and toolbar into BannerDetailActivity's fields by id, and unbind sets
 * them to null again.
 */
package com.raldavan.ydyxmall.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;

public class BannerDetailActivity_ViewBinding implements Unbinder {
  private BannerDetailActivity target;

  public BannerDetailActivity_ViewBinding(BannerDetailActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BannerDetailActivity target = this.target;
    // Setting target to null below is what lets this check catch a second unbind call, which fails
    // with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.toolbar = null;
  }
}
