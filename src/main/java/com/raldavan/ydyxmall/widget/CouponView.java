/*
 * Compound view that inflates the coupon layout into itself and fills it from either of two coupon
 * beans. Each constructor stores the context and inflates the layout, so the holder's views exist
 * before setDate is called. Both setDate overloads write the name, the validity range, the amount
 * and a type label in the same way.
 */
package com.raldavan.ydyxmall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.network.bean.Coupon;
import com.raldavan.ydyxmall.network.bean.ShopCoupon;

public class CouponView extends LinearLayout {

  Context context;
  private ViewHolder holder;

  public CouponView(Context context) {
    super(context);
    // Set before initView, which inflates the layout with this context.
    this.context = context;
    initView();
  }

  public CouponView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
    initView();
  }

  public CouponView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.context = context;
    initView();
  }

  private void initView() {
    // The layout is attached to this view, so its views become children of this view and the
    // holder binds against them.
    View view = LayoutInflater.from(context).inflate(R.layout.view_coupon, this, true);
    holder = new ViewHolder(view);
  }

  public void setDate(ShopCoupon coupon) {
    holder.tvCouponName.setText(coupon.getCouponsName());
    // Start and end are joined with "至". If either getter returns null, the concatenation shows
    // the text null.
    holder.tvCouponTime.setText(coupon.getCouponsStartTime() + "至" + coupon.getCouponsEndTime());
    // Appending an empty string turns the price into text, so setText receives a string and not a
    // resource id.
    holder.tvCouponAmount.setText(coupon.getCouponsPrice() + "");
    setCouponType(coupon.getCouponsType());
  }

  public void setDate(Coupon coupon) {
    holder.tvCouponName.setText(coupon.getCouponsName());
    holder.tvCouponTime.setText(coupon.getCouponsStartTime() + "至" + coupon.getCouponsEndTime());
    holder.tvCouponAmount.setText(coupon.getCouponsPrice() + "");
    setCouponType(coupon.getCouponsType());
  }

  private void setCouponType(String couponType) {
    // Only "0" selects the 折扣券 label. Any other value, including an empty string, gets 优惠券, and a
    // null type throws here.
    if (couponType.equals("0")) {
      holder.tvCouponType.setText("折扣券");
    } else {
      holder.tvCouponType.setText("优惠券");
    }
  }

  static class ViewHolder {
    @BindView(R.id.tv_coupon_amount)
    TextView tvCouponAmount;
    @BindView(R.id.tv_coupon_type)
    TextView tvCouponType;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.tv_coupon_time)
    TextView tvCouponTime;
    @BindView(R.id.layout)
    LinearLayout layout;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }

  }

}
