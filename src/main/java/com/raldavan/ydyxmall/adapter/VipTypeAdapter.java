package com.raldavan.ydyxmall.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.network.bean.VipType;

import java.util.List;

/**
 * Grid of VIP types; a tapped type becomes the selected one, which PayVipActivity reads back with
 * getSelectedIndex. The first type is selected at the start.
 */
public class VipTypeAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemClickListener {
    private int selectedIndex = 0;

    public VipTypeAdapter(List data) {
        super(R.layout.item_vip_type, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        VipType vipType = (VipType) item;
        holder.setText(R.id.tv_vip_type_name, vipType.getRebateName());
        holder.setText(R.id.tv_vip_type_price, "¥" + vipType.getPrice());
        holder.setBackgroundRes(R.id.layout_vip_type, holder.getLayoutPosition() == selectedIndex ? R.drawable.shape2 : R.drawable.shape1);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedIndex = position;
        notifyDataSetChanged();
    }
}
