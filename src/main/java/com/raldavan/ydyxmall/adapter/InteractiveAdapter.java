/*
 * Lists FriendGold entries with the friend's avatar, name and a status text, colored gold when the
 * flag is 0 and grey otherwise. A row tap opens JDIndexActivity for that friend's user id.
 */
package com.raldavan.ydyxmall.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.activity.JDIndexActivity;
import com.raldavan.ydyxmall.network.bean.FriendGold;
import com.raldavan.ydyxmall.util.ImageLoader;

import java.util.List;

public class InteractiveAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemClickListener{
    public InteractiveAdapter(List data) {
        super(R.layout.item_interactive, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindGold(holder, (FriendGold) item);
    }

    protected void bindGold(BaseViewHolder holder, FriendGold item){
        ImageLoader.loadImage(mContext, item.getUserHead(), R.drawable.icon_default_small, (ImageView) holder.getView(R.id.img_head));
        holder.setText(R.id.tv_content,item.getUserName());
        // Both branches set the color, so a recycled row never keeps the color of the row it last
        // showed.
        if(item.getFlag()==0){
            holder.setTextColor(R.id.tv_time,ContextCompat.getColor(mContext,R.color.vip_gold));
        }else {
            holder.setTextColor(R.id.tv_time,ContextCompat.getColor(mContext,R.color.txt_ccc));
        }
        // The status text comes from getFlagStr as given, independent of the color chosen above.
        holder.setText(R.id.tv_time,item.getFlagStr());
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        JDIndexActivity.start(mContext,((FriendGold)getData().get(position)).getUserId());
    }
}
