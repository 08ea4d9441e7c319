/*
 * Binds a coupon detail screen's views into the activity's fields and routes clicks on six of them
 * to the activity's handler. The constructor looks up each view by id under the source view and
 * checks its type. For each clickable view it also keeps the view in a private field, so that
 * unbind can later detach the listener. unbind clears the activity's fields, then detaches those
 * listeners, and it may run only once per binding.
 */
package com.raldavan.ydyxmall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.widget.CouponView;

public class CouponDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind nulls this reference, which is how a second unbind
   * call is detected.
   */
  private CouponDetailActivity target;

  /**
   * Each of these private view references is the same object written into one of the target's
   * fields, kept here only so unbind can remove its click listener.
   */
  private View viewTitleBarBack;

  private View viewLayoutMore;

  private View viewBtnGet;

  private View viewBtnPay;

  private View viewPaySubtract;

  private View viewPayAdd;

  public CouponDetailActivity_ViewBinding(final CouponDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method for that error; castView then rejects a view that is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "field 'ivTitleBarBack' and method 'onViewClicked'");
    target.ivTitleBarBack = Utils.castView(view, R.id.iv_title_bar_back, "field 'ivTitleBarBack'", ImageView.class);
    viewTitleBarBack = view;
    // The listener captures the final target, so clicks reach the activity until unbind detaches
    // it; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.tvCouponInfo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_info, "field 'tvCouponInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_more, "field 'layoutMore' and method 'onViewClicked'");
    target.layoutMore = Utils.castView(view, R.id.layout_more, "field 'layoutMore'", RelativeLayout.class);
    viewLayoutMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_get, "field 'btnGet' and method 'onViewClicked'");
    target.btnGet = Utils.castView(view, R.id.btn_get, "field 'btnGet'", TextView.class);
    viewBtnGet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInstructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tvInstructions'", TextView.class);
    target.tvPriceNow = Utils.findRequiredViewAsType(source, R.id.tv_price_now, "field 'tvPriceNow'", TextView.class);
    target.tvPriceCoupon = Utils.findRequiredViewAsType(source, R.id.tv_price_coupon, "field 'tvPriceCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other five clickable views, the pay button calls the onViewClicked overload
        // that takes no arguments, so that handler gets no view to switch on.
        target.onViewClicked();
      }
    });
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
    target.couponView = Utils.findRequiredViewAsType(source, R.id.coupon_view, "field 'couponView'", CouponView.class);
    view = Utils.findRequiredView(source, R.id.iv_pay_subtract, "field 'ivPaySubtract' and method 'onViewClicked'");
    target.ivPaySubtract = Utils.castView(view, R.id.iv_pay_subtract, "field 'ivPaySubtract'", ImageView.class);
    viewPaySubtract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_pay_add, "field 'ivPayAdd' and method 'onViewClicked'");
    target.ivPayAdd = Utils.castView(view, R.id.iv_pay_add, "field 'ivPayAdd'", ImageView.class);
    viewPayAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CouponDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled before anything else is cleared, so even a partly finished unbind counts
    // as done.
    this.target = null;

    // Dropping these references stops the activity from holding views after the binding is
    // released.
    target.ivTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.tvCouponInfo = null;
    target.layoutMore = null;
    target.btnGet = null;
    target.tvInstructions = null;
    target.tvPriceNow = null;
    target.tvPriceCoupon = null;
    target.btnPay = null;
    target.payLayout = null;
    target.couponView = null;
    target.ivPaySubtract = null;
    target.tvNum = null;
    target.ivPayAdd = null;
    target.imageLayout = null;

    // Listeners are removed as well because each anonymous listener holds the target activity.
    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
    viewLayoutMore.setOnClickListener(null);
    viewLayoutMore = null;
    viewBtnGet.setOnClickListener(null);
    viewBtnGet = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewPaySubtract.setOnClickListener(null);
    viewPaySubtract = null;
    viewPayAdd.setOnClickListener(null);
    viewPayAdd = null;
  }
}
