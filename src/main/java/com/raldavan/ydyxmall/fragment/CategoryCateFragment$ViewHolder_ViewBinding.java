/*
 * Connects a CategoryCateFragment.ViewHolder to the views under a given root. The constructor
 * looks up three views by id, stores them in the holder's fields and sends clicks on two of them
 * to the holder's circleOnClick and changeOnClick. The two clickable views are also kept here so
 * unbind can detach their listeners. unbind clears everything and may run only once.
 */
package com.raldavan.ydyxmall.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;

public class CategoryCateFragment$ViewHolder_ViewBinding implements Unbinder {
  private CategoryCateFragment.ViewHolder target;

  /**
   * Kept only so unbind can remove this view's click listener; tvChangeView does the same for
   * tvChange.
   */
  private View tvMyCircleView;

  private View tvChangeView;

  public CategoryCateFragment$ViewHolder_ViewBinding(CategoryCateFragment.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_my_circle, "field 'tvMyCircle' and method 'circleOnClick'");
    target.tvMyCircle = Utils.castView(view, R.id.tv_my_circle, "field 'tvMyCircle'", TextView.class);
    tvMyCircleView = view;
    // Butterknife's debouncing listener drops clicks that come right after one it has just passed
    // on, so a quick double tap reaches circleOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.circleOnClick();
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'changeOnClick'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    CategoryCateFragment.ViewHolder target = this.target;
    // Reading target first and then nulling it makes a second unbind throw instead of clearing the
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyCircle = null;
    target.layout = null;
    target.tvChange = null;

    tvMyCircleView.setOnClickListener(null);
    tvMyCircleView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
