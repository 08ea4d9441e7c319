/*
 * Binds CouponUnusedActivity's eight view fields from the layout and wires the back arrow and
 * refund button to its onViewClicked(View). Those two views are also kept privately so unbind can
 * detach their listeners after clearing the fields. unbind may run once only.
 */
package com.raldavan.ydyxmall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.widget.CouponView;

public class CouponUnusedActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the binding as already cleared.
   */
  private CouponUnusedActivity target;

  private View viewTitleBarBack;

  /**
   * Kept only so unbind can remove the refund button's listener.
   */
  private View viewButReimburse;

  public CouponUnusedActivity_ViewBinding(final CouponUnusedActivity target, View source) {
    this.target = target;

    View view;
    // Throws at construction if the layout lacks this id; the description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_title_bar_back, "field 'ivTitleBarBack' and method 'onViewClicked'");
    target.ivTitleBarBack = Utils.castView(view, R.id.iv_title_bar_back, "field 'ivTitleBarBack'", ImageView.class);
    viewTitleBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_title, "field 'tvTitleBarTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_reimburse, "field 'butReimburse' and method 'onViewClicked'");
    target.butReimburse = Utils.castView(view, R.id.but_reimburse, "field 'butReimburse'", Button.class);
    viewButReimburse = view;
    // The debouncing listener drops rapid repeat taps, which keeps a quick double tap from
    // starting two refund requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.couponView = Utils.findRequiredViewAsType(source, R.id.coupon_view, "field 'couponView'", CouponView.class);
    // The QR image view takes no listener; the activity only sets its bitmap after loading.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvInstructions = Utils.findRequiredViewAsType(source, R.id.tv_instructions, "field 'tvInstructions'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponUnusedActivity target = this.target;
    // A repeated unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleBarBack = null;
    target.tvTitleBarTitle = null;
    target.tvTitleRight = null;
    target.tvCode = null;
    target.butReimburse = null;
    target.couponView = null;
    target.ivQrCode = null;
    target.tvInstructions = null;

    // Listeners are detached after the fields are nulled, because the anonymous listeners still
    // reference the activity.
    viewTitleBarBack.setOnClickListener(null);
    viewTitleBarBack = null;
    viewButReimburse.setOnClickListener(null);
    viewButReimburse = null;
  }
}
