/*
 * Connects FriendGoldActivity's annotated fields to the views under a source view and sends
 * back-button taps to onViewClicked. The constructor looks up each id as a required view, so a
 * layout that lacks any of them fails at bind time. unbind undoes this by clearing every field and
 * the click listener, and it may be called only once.
 */
package com.raldavan.ydyxmall.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;

public class FriendGoldActivity_ViewBinding implements Unbinder {
  private FriendGoldActivity target;

  /**
   * Kept only so that unbind can detach the listener from the back button.
   */
  private View backView;

  public FriendGoldActivity_ViewBinding(final FriendGoldActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "field 'ivTitleBarBack' and method 'onViewClicked'");
    target.ivTitleBarBack = Utils.castView(view, R.id.iv_title_bar_back, "field 'ivTitleBarBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores rapid repeat taps, so a burst of taps does not run finish
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FriendGoldActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.tvTitleRight = null;
    target.recyclerView = null;
    target.swipeRefresh = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
