/*
 * Shows a shop's coupons in a BaseQuickAdapter list. bindCoupon styles each row by coupon type,
 * and onItemClick opens CouponDetailActivity with the coupon's id. Type "0" gets the red1 card
 * with name, price and a "购买" label. Every other type gets the red2 card showing only the coupon
 * name and a "领取" label.
 */
package com.raldavan.ydyxmall.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.activity.CouponDetailActivity;
import com.raldavan.ydyxmall.network.bean.ShopCoupon;

import java.util.List;

public class ShopCouponAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemClickListener {
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Unchecked cast from the raw item type; every element must be a ShopCoupon.
        bindCoupon(helper, (ShopCoupon) item);
    }

    public ShopCouponAdapter( List data) {
        super(R.layout.item_quan_list, data);
    }

    protected void bindCoupon(BaseViewHolder helper, ShopCoupon item) {
        // equals is called on getCouponsType, so a null type throws, and any value other than "0"
        // takes the else branch. Example: with sales 15, a type "0" row reads "已购买15".
        if (item.getCouponsType().equals("0")) {
            // Both branches set the visibility of tv_name, layout_price and tv_coupon, so a
            // recycled row never shows the other type's views.
            helper.setBackgroundRes(R.id.background, R.drawable.bg_quan_red1);
            helper.setVisible(R.id.tv_name, true);
            helper.setVisible(R.id.layout_price, true);
            helper.setText(R.id.tv_name, item.getCouponsName());
            helper.setText(R.id.tv_price, "" + item.getCouponsPrice());
            helper.setVisible(R.id.tv_coupon, false);
            helper.setText(R.id.tv_show, "购买");
            helper.setText(R.id.tv_show_count, "已购买" + item.getCouponsSales());
        } else {
            helper.setBackgroundRes(R.id.background, R.drawable.bg_quan_red2);
            helper.setVisible(R.id.tv_name, false);
            helper.setVisible(R.id.layout_price, false);
            helper.setVisible(R.id.tv_coupon, true);
            helper.setText(R.id.tv_coupon, item.getCouponsName());
            helper.setText(R.id.tv_show, "领取");
            helper.setText(R.id.tv_show_count, "已领取" + item.getCouponsSales());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes getData(), the list passed to the constructor.
        ShopCoupon coupon = (ShopCoupon) getData().get(position);
        CouponDetailActivity.start(mContext,coupon.getId());
    }
}
