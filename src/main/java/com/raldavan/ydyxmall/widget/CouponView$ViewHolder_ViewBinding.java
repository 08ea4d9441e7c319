/*
 * Binds and releases the views of a coupon holder. The constructor looks up each id in the source
 * view and stores the result in the matching holder field, and unbind clears those fields again.
 */
package com.raldavan.ydyxmall.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldavan.ydyxmall.R;

public class CouponView$ViewHolder_ViewBinding implements Unbinder {
  private CouponView.ViewHolder holder;

  public CouponView$ViewHolder_ViewBinding(CouponView.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name is used in that error message.
    holder.tvCouponAmount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'", TextView.class);
    holder.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
    holder.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    holder.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", TextView.class);
    holder.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The stored holder is dropped before its fields are cleared, so a second call to unbind
    // throws instead of running again.
    CouponView.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.holder = null;
    }

    holder.tvCouponAmount = null;
    holder.tvCouponType = null;
    holder.tvCouponName = null;
    holder.tvCouponTime = null;
    holder.layout = null;
  }
}
