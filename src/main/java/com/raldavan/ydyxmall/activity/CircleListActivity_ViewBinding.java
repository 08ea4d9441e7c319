/*
 * Binds CircleListActivity's views to its fields using ButterKnife helpers. The constructor looks
 * up the back icon, the title text and the recycler view in the source view and stores them on the
 * target. Debounced clicks on the back icon are routed to the activity's onViewClicked. unbind
 * reverses all of this once, clearing the fields and detaching the listener.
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

public class CircleListActivity_ViewBinding implements Unbinder {
  private CircleListActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back icon after the target's field
   * is cleared.
   */
  private View viewTitleBarBack;

  public CircleListActivity_ViewBinding(final CircleListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description names both the field and
    // the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "field 'ivTitleBarBack' and method 'onViewClicked'");
    target.ivTitleBarBack = Utils.castView(view, R.id.iv_title_bar_back, "field 'ivTitleBarBack'", ImageView.class);
    viewTitleBarBack = view;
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
    CircleListActivity target = this.target;
    // The target is nulled just below, so any second call reaches this check and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.recyclerView = null;

    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
  }
}
