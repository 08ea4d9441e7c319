/*
 * Lists the user's coupons, showing name, shop, validity period, picture, price and a status label
 * with a matching ticket background, and sends a tap to a detail screen chosen by the same status.
 * The status is read through Integer.valueOf and switched on as an int in both bindCoupon and
 * onItemClick, so the two switches must stay in step when status codes change.
 */
package com.raldavan.ydyxmall.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.activity.ConuponDetailsHaveEvaluationActivity;
import com.raldavan.ydyxmall.activity.CouponToBeEvaluatedActivity;
import com.raldavan.ydyxmall.activity.CouponUnusedActivity;
import com.raldavan.ydyxmall.network.bean.Coupon;
import com.raldavan.ydyxmall.util.ImageLoader;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemClickListener {
    public CouponAdapter(List data) {
        super(R.layout.item_my_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindCoupon(holder, (Coupon) item);
    }

    protected void bindCoupon(BaseViewHolder holder, Coupon item) {
        holder.setText(R.id.tv_name, item.getCouponsName());
        holder.setText(R.id.tv_desc, item.getShopName());
        // Start and end times are joined as given with a hyphen, with no formatting.
        holder.setText(R.id.tv_time, "有效期" + item.getCouponsStartTime() + "-" + item.getCouponsEndTime());
        ImageLoader.loadImage(mContext, item.getCouponsPicture(), R.drawable.icon_default_small, (ImageView) holder.getView(R.id.img_head));
        // Concatenating an empty string turns a numeric price into text, so it is displayed rather
        // than taken as a string resource id by the int overload of setText.
        holder.setText(R.id.tv_price, item.getCouponsPrice() + "");
        // 0 is usable (red ticket); 1 to 3 are cancelled, frozen and expired (gray); 4 and 5 await
        // or have a review (orange). Any other code sets neither label nor background.
        switch (Integer.valueOf(item.getCouponsStatus())) {
            case 0:
                holder.setText(R.id.tv_show, "立即使用");
                holder.setBackgroundRes(R.id.rl_flag_icon, R.drawable.ka_ticket_red_2x);
                break;
            case 1:
                holder.setText(R.id.tv_show, "已取消");
                holder.setBackgroundRes(R.id.rl_flag_icon, R.drawable.ka_ticket_gray_2x);
                break;
            case 2:
                holder.setText(R.id.tv_show, "已冻结");
                holder.setBackgroundRes(R.id.rl_flag_icon, R.drawable.ka_ticket_gray_2x);
                break;
            case 3:
                holder.setText(R.id.tv_show, "已过期");
                holder.setBackgroundRes(R.id.rl_flag_icon, R.drawable.ka_ticket_gray_2x);
                break;
            case 4:
                holder.setText(R.id.tv_show, "待评价");
                holder.setBackgroundRes(R.id.rl_flag_icon, R.drawable.ka_ticket_orange_2x);
                break;
            case 5:
                holder.setText(R.id.tv_show, "已评论");
                holder.setBackgroundRes(R.id.rl_flag_icon, R.drawable.ka_ticket_orange_2x);
                break;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Coupon coupon = (Coupon) getData().get(position);
        // Only statuses 0, 4 and 5 open a screen, so a tap on a cancelled, frozen or expired
        // coupon does nothing. The id is passed as a string, and status 5 also passes the coupon
        // picture.
        switch (Integer.valueOf(coupon.getCouponsStatus())) {
            case 0:
                CouponUnusedActivity.start(mContext, "" + coupon.getCouponsId(), coupon.getCouponsStatus());
                break;
            case 4:
                CouponToBeEvaluatedActivity.start(mContext, "" + coupon.getCouponsId(), coupon.getCouponsStatus());
                break;
            case 5:
                ConuponDetailsHaveEvaluationActivity.start(mContext, "" + coupon.getCouponsId(), coupon.getCouponsStatus(), coupon.getCouponsPicture());
                break;
        }
    }
}
