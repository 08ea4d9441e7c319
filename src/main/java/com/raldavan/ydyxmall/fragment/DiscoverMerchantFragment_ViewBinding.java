/*
 * Links DiscoverMerchantFragment's tabs and flContent fields to the views with those ids under the
 * given root, and unbind sets them back to null. findRequiredViewAsType fails when a view is
 * missing or of another type.
 */
package com.raldavan.ydyxmall.fragment;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;

public class DiscoverMerchantFragment_ViewBinding implements Unbinder {
  private DiscoverMerchantFragment target;

  public DiscoverMerchantFragment_ViewBinding(DiscoverMerchantFragment target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DiscoverMerchantFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.flContent = null;
  }
}
