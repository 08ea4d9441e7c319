/*
 * Binds Shop items into item_shop rows (picture, name, address, coupon, distance). When set as the
 * item click listener, it starts StoreIndexActivity with the tapped shop's id.
 */
package com.raldavan.ydyxmall.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.activity.StoreIndexActivity;
import com.raldavan.ydyxmall.network.bean.Shop;
import com.raldavan.ydyxmall.util.ImageLoader;

import java.util.List;

/**
 * 门店列表，点击打开门店首页
 */
public class HomeAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemClickListener {
    public HomeAdapter(List data) {
        super(R.layout.item_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The data list is untyped, so each item must be a Shop or this cast throws
        // ClassCastException.
        bindShop(holder, (Shop) item);
    }

    protected void bindShop(BaseViewHolder holder, Shop item) {
        ImageLoader.loadImage(mContext, item.getShopPicture(), R.drawable.icon_default_small, (ImageView) holder.getView(R.id.img_store));
        holder.setText(R.id.tv_title, item.getShopName());
        holder.setText(R.id.tv_address, item.getShopSite());
        holder.setText(R.id.tv_coupon, item.getCouponsName());
        holder.setText(R.id.tv_distance, item.getDistance());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The shop is looked up by position in getData() at click time, so it reflects the list as
        // it stands when tapped.
        StoreIndexActivity.start(mContext, ((Shop) getData().get(position)).getId());
    }
}
