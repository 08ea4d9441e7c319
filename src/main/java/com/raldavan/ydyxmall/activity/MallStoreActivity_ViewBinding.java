/*
 * Connects MallStoreActivity's three annotated fields to views in its layout and routes
 * back-button taps to onViewClicked. The constructor looks up each view by id and fails if one is
 * absent or has the wrong type. unbind reverses this once, clearing the fields and the click
 * listener, and throws if it is called a second time.
 */
package com.raldavan.ydyxmall.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;

public class MallStoreActivity_ViewBinding implements Unbinder {
  private MallStoreActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on the back button.
   */
  private View backView;

  public MallStoreActivity_ViewBinding(final MallStoreActivity target, View source) {
    this.target = target;

    View view;
    // The back button is found once and serves both the field and the click handler, which is why
    // the description names both.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "field 'ivTitleBarBack' and method 'onViewClicked'");
    target.ivTitleBarBack = Utils.castView(view, R.id.iv_title_bar_back, "field 'ivTitleBarBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MallStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later unbind fails the null check above.
    this.target = null;

    target.ivTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
