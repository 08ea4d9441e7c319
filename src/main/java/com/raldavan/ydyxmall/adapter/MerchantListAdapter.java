/*
 * Binds Merchant rows (avatar, name and follower count). When registered as its own item click
 * listener, it opens the page of the tapped merchant.
 */
package com.raldavan.ydyxmall.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.activity.MerChantIndexActivity;
import com.raldavan.ydyxmall.network.bean.Merchant;
import com.raldavan.ydyxmall.util.ImageLoader;

import java.util.List;

/**
 * 商家列表，点击打开商家首页
 */
public class MerchantListAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemClickListener {
    public MerchantListAdapter(List data) {
        super(R.layout.item_merchant, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Items are raw Objects, so anything other than a Merchant fails here with
        // ClassCastException.
        bindMerchant(holder, (Merchant) item);
    }

    protected void bindMerchant(BaseViewHolder holder, Merchant item) {
        ImageLoader.loadImage(mContext, item.getMerchantHead(), R.drawable.icon_head_default, (ImageView) holder.getView(R.id.imageView));
        holder.setText(R.id.tv_title, item.getMerchantName());
        // The count is put in front of the label, e.g. an attCount of 12 shows as 12人关注.
        holder.setText(R.id.tv_desc, item.getAttCount() + "人关注");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes getData(), and the id passed on is getMerchantId().
        MerChantIndexActivity.start(mContext, ((Merchant) getData().get(position)).getMerchantId());
    }
}
