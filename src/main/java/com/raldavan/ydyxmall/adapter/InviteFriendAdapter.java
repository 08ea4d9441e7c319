/*
 * Binds UserInfo items into the shared item_friend row, showing only the avatar, name and city.
 */
package com.raldavan.ydyxmall.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.network.bean.UserInfo;
import com.raldavan.ydyxmall.util.ImageLoader;

import java.util.List;

/**
 * Friends the user has invited, in the friend row without its tag and button.
 */
public class InviteFriendAdapter extends BaseQuickAdapter {
    public InviteFriendAdapter(List data) {
        super(R.layout.item_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        UserInfo user = (UserInfo) item;
        // Both views are hidden on every bind. Nothing in this adapter shows them again, so every
        // row stays without its tag and button.
        holder.getView(R.id.tv_tag).setVisibility(View.GONE);
        holder.getView(R.id.tv_btn).setVisibility(View.GONE);
        holder.setText(R.id.tv_name, user.getUserName());
        // A null city prints as 来自null, because Java string concatenation turns null into that
        // text.
        holder.setText(R.id.tv_desc, "来自" + user.getCity());
        ImageLoader.loadImage(mContext, user.getUserHead(), R.drawable.icon_head_default, (ImageView) holder.getView(R.id.cv_contact_icon));
    }
}
