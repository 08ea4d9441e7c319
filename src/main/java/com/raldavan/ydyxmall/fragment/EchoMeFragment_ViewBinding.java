/*
 * Links EchoMeFragment's recyclerView and swipeRefreshLayout fields to the views with those ids
 * under the given root. unbind sets both back to null. findRequiredViewAsType fails when either
 * view is missing or of another type.
 */
package com.raldavan.ydyxmall.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;

public class EchoMeFragment_ViewBinding implements Unbinder {
  private EchoMeFragment target;

  public EchoMeFragment_ViewBinding(EchoMeFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_caregory_cate, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EchoMeFragment target = this.target;
    // The first unbind nulls target, so a repeated call throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
