/*
 * Binds Interactive records into item_interactive rows: avatar, content text and creation time,
 * each shown as given.
 */
package com.raldavan.ydyxmall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.network.bean.Interactive;
import com.raldavan.ydyxmall.util.ImageLoader;

import java.util.List;

/**
 * 金豆的互动记录
 */
public class InteractiveAdapter2 extends BaseQuickAdapter {
    public InteractiveAdapter2(List data) {
        super(R.layout.item_interactive, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The adapter is raw, so this cast fails for any item that is not an Interactive.
        bindInteractive(holder, (Interactive) item);
    }

    /**
     * It is protected, so a subclass can change the binding and still keep convert's cast.
     */
    protected void bindInteractive(BaseViewHolder holder, Interactive item) {
        ImageLoader.loadImage(mContext, item.getUserHead(), R.drawable.icon_head_default, (ImageView) holder.getView(R.id.img_head));
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_time, item.getCreateTime());
    }
}
