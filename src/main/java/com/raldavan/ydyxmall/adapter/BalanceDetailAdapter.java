/*
 * Shows balance ledger entries as rows of a BaseQuickAdapter list. convert casts each item to
 * BalanceDetail and hands it to bindDetail, which fills the coupon name, the date, a signed and
 * coloured amount, and an icon chosen by business type. Rows are recycled, so each branch sets the
 * visibility or content of every view it touches. onItemClick opens
 * BalanceDetailSecondLevelActivity for the tapped entry. It takes effect only once this adapter is
 * registered as its own item click listener.
 */
package com.raldavan.ydyxmall.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.activity.BalanceDetailSecondLevelActivity;
import com.raldavan.ydyxmall.network.bean.BalanceDetail;
import com.raldavan.ydyxmall.util.ImageLoader;

import java.util.List;

public class BalanceDetailAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Context passed at construction and used only by ImageLoader; colours and the activity start
     * use the base adapter's mContext instead.
     */
    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The base type is raw, so this cast is unchecked: every element of the list must be a
        // BalanceDetail or binding throws ClassCastException.
        bindDetail(helper, (BalanceDetail) item);
    }

    public BalanceDetailAdapter(List<BalanceDetail> list,Context context) {
        // Every row inflates item_balance_detail; the list becomes the base adapter's data, which
        // onItemClick reads back through getData().
        super(R.layout.item_balance_detail, list);
        this.context=context;
    }

    /**
     * Runs once per bound row. The coupon name view is shown or hidden on each call, so a recycled
     * row never keeps an earlier entry's name.
     */
    protected void bindDetail(BaseViewHolder helper, BalanceDetail item) {
        if (TextUtils.isEmpty(item.getCouponsName())) {
            helper.setVisible(R.id.tv_coupon_name, false);
        } else {
            helper.setVisible(R.id.tv_coupon_name, true);
            helper.setText(R.id.tv_coupon_name, item.getCouponsName());
        }
        helper.setText(R.id.tv_time, item.getBillDate());
        // A flag of 0 marks a debit; any other value, not only 1, is shown as a credit. For
        // example, amount 12.5 with flag 0 shows "-12.5" in txt_333, and with flag 1 shows "+12.5"
        // in vip_gold.
        if (item.getAddOrFu() == 0) {
            helper.setText(R.id.tv_amount, "-" + item.getBillAmout());
            helper.setTextColor(R.id.tv_amount, ContextCompat.getColor(mContext, R.color.txt_333));
        } else {
            helper.setText(R.id.tv_amount, "+" + item.getBillAmout());
            helper.setTextColor(R.id.tv_amount, ContextCompat.getColor(mContext, R.color.vip_gold));
        }
        // 按账单业务类型设置图标. A recycled row's earlier coupon picture (or its pending load) is
        // cleared first, so it never covers this entry's icon.
        Glide.clear((ImageView) helper.getView(R.id.icon));
        switch (item.getBillBuss()) {
            case 0:
                // The coupon picture loads only when its URL is non-empty. Otherwise the icon
                // shows only its background.
                if(!TextUtils.isEmpty(item.getCouponsPicture())){
                    ImageView imageView=helper.getView(R.id.icon) ;
                    ImageLoader.loadImage(context,item.getCouponsPicture(),imageView);
                }
                break;
            // Cases 1 and 3 share the shop icon. Values outside 0 to 4 leave the background
            // untouched, so a recycled row keeps its earlier background.
            case 1:
                helper.setBackgroundRes(R.id.icon, R.drawable.mony_icon_shop);
                break;
            case 2:
                helper.setBackgroundRes(R.id.icon, R.drawable.wallet_bank_logo_2x);
                break;
            case 3:
                helper.setBackgroundRes(R.id.icon, R.drawable.mony_icon_shop);
                break;
            case 4:
                helper.setBackgroundRes(R.id.icon, R.drawable.mony_icon_tui);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes getData(), the same list given to the constructor, and the entry passed
        // on is that list's element.
        BalanceDetailSecondLevelActivity.start(mContext,(BalanceDetail) getData().get(position));
    }
}
