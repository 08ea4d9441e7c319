/*
 * Shows a list of Dynamic entries in the item_base_type_one row layout, each with the merchant's
 * avatar, name and post text. The list is raw, so convert casts each item to Dynamic. When the
 * adapter serves as the item click listener, a tap looks up the tapped entry by position and opens
 * its topic detail screen.
 */
package com.raldavan.ydyxmall.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.activity.TopicDetailActivity;
import com.raldavan.ydyxmall.network.bean.Dynamic;
import com.raldavan.ydyxmall.util.ImageLoader;

import java.util.List;

public class BaseTypeOneAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemClickListener{
    public BaseTypeOneAdapter(List data) {
        super(R.layout.item_base_type_one, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Every item in the data list must be a Dynamic, or this cast throws ClassCastException.
        bindDynamic(holder, (Dynamic) item);
    }

    protected void bindDynamic(BaseViewHolder holder, Dynamic item){
        ImageLoader.loadImage(mContext, item.getMerchantHead(), R.drawable.icon_default_small, (ImageView) holder.getView(R.id.iv_icon));
        holder.setText(R.id.tv_title,item.getMerchantName());
        holder.setText(R.id.tv_content,item.getDynamicContent());

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Dynamic d = (Dynamic)getData().get(position);
        // Opens by dynamic id as a merchant dynamic, where EchoMeAdapter2 opens the same screen as
        // a circle dynamic.
        TopicDetailActivity.start(mContext,TopicDetailActivity.TYPE_MERCHANT,d.getDynamicId());
    }
}
