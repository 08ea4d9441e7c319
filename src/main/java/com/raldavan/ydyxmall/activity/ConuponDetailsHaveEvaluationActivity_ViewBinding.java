/*
 * Binds ConuponDetailsHaveEvaluationActivity's views to its fields. The constructor looks up the
 * back icon, the title views, the shop icon, the content and type texts, the rating bar and the
 * coupon view, and routes debounced back-icon clicks to onViewClicked. unbind clears all of them
 * and detaches the listener; a second call throws.
 */
package com.raldavan.ydyxmall.activity;

import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.widget.CouponView;

public class ConuponDetailsHaveEvaluationActivity_ViewBinding implements Unbinder {
  private ConuponDetailsHaveEvaluationActivity target;

  /**
   * Saved so the click listener can be detached in unbind after the field on the target is nulled.
   */
  private View viewTitleBarBack;

  public ConuponDetailsHaveEvaluationActivity_ViewBinding(
      final ConuponDetailsHaveEvaluationActivity target, View source) {
    this.target = target;

    View view;
    // The description mentions both the field and onViewClicked, so a missing back icon reports
    // what needs it.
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
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'ivShopIcon'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    // The rating bar is looked up as AppCompatRatingBar, so the layout view must be of that type
    // or binding fails.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.couponView = Utils.findRequiredViewAsType(source, R.id.coupon_view, "field 'couponView'", CouponView.class);
  }

  @Override
  public void unbind() {
    ConuponDetailsHaveEvaluationActivity target = this.target;
    // Guards against unbinding twice; the check relies on this.target being nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.tvTitleRight = null;
    target.ivShopIcon = null;
    target.tvContent = null;
    target.tvType = null;
    target.ratingBar = null;
    target.couponView = null;

    // Detaching the listener stops later clicks from reaching an activity whose fields are already
    // cleared.
    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
  }
}
