/*
 * Lists Comment entries together with the dynamic each one belongs to, showing the commenter's
 * name and avatar, the comment, the dynamic's text, the time and a thumbnail of the dynamic's
 * first image. A row tap opens that dynamic's topic detail as a circle dynamic.
 */
package com.raldavan.ydyxmall.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.activity.TopicDetailActivity;
import com.raldavan.ydyxmall.network.bean.Comment;
import com.raldavan.ydyxmall.util.ImageLoader;

import java.util.List;

public class EchoMeAdapter2 extends BaseQuickAdapter implements BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.OnItemClickListener{

    public EchoMeAdapter2(List data) {
        super(R.layout.item_echo_me, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Each item must be a Comment, or this cast throws ClassCastException.
        bindEcho(holder, (Comment) item);
    }

    protected void bindEcho(BaseViewHolder holder, Comment item) {
        holder.setText(R.id.tv_name, item.getUserName());
        holder.setText(R.id.tv_title, item.getAppraiseContext());
        ImageLoader.loadImage(mContext, item.getUserHead(), R.drawable.icon_head_default, (ImageView) holder.getView(R.id.cv_item_dynamic_publish_icon));
        // tv_title holds the comment text and tv_content holds the dynamic's text.
        holder.setText(R.id.tv_content, item.getDynamicContent());
        // The time shown is relative to the moment the row is bound.
        holder.setText(R.id.tv_time, TimeUtils.getFriendlyTimeSpanByNow(item.getCreateTime()));
        // A null or empty image list falls back to the default drawable, set as the background,
        // and clears a recycled row's earlier image (or its pending load) from the view.
        // Otherwise only the first image is shown.
        if (item.getImgList() == null || item.getImgList().size() == 0) {
            Glide.clear((ImageView) holder.getView(R.id.img_dy));
            holder.setBackgroundRes(R.id.img_dy, R.drawable.icon_head_default);
        } else {
            ImageLoader.loadImage(mContext, item.getImgList().get(0), R.drawable.icon_head_default, (ImageView) holder.getView(R.id.img_dy));
        }
        holder.addOnClickListener(R.id.cv_item_dynamic_publish_icon);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Comment comment = (Comment)getData().get(position);
        // Uses the comment's dynamic id, not the comment's own id, so the screen shows the dynamic
        // that was commented on.
        TopicDetailActivity.start(mContext,TopicDetailActivity.TYPE_CIRCLE,comment.getDynamicId());
    }
}
