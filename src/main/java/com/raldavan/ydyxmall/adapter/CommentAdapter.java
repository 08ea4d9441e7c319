/*
 * Lists Comment entries with the author's avatar, name, relative post time, text and a like
 * control, and handles taps on the like control and the avatar. A tap on the like control stores
 * the row's position in pendingPosition, which serves as a lock so only one like request runs at a
 * time. praise sends the request, and its callbacks call updatePraise, which edits the Comment in
 * place, refreshes the row and clears the lock. A tap on the avatar opens that user's profile.
 */
package com.raldavan.ydyxmall.adapter;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.activity.UserInfoActivity;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.network.bean.Comment;
import com.raldavan.ydyxmall.util.ViewHelper;
import com.raldavan.ydyxmall.widget.CircleImageView;
import com.raldavan.ydyxmall.widget.StatusCallback;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener{
    public CommentAdapter(List data) {
        super(R.layout.item_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindComment(holder, (Comment)item);
    }

    protected void bindComment(BaseViewHolder holder, Comment item){
        holder.addOnClickListener(R.id.cv_discover_merchant_my_interest_icon);
        CircleImageView iconAvatar = holder.getView(R.id.cv_discover_merchant_my_interest_icon);
        Glide.with(mContext).load(item.getUserHead()).into(iconAvatar);
        holder.setText(R.id.tv_name,item.getUserName());
        // TimeUtils turns the creation time into a span relative to now, so the shown text depends
        // on when the row is bound.
        holder.setText(R.id.tv_time, TimeUtils.getFriendlyTimeSpanByNow(item.getCreateTime()));

        holder.setText(R.id.tv_content, item.getAppraiseContext());
        TextView likeView = holder.getView(R.id.tv_ok);
        // The like control is drawn as liked only when isPraise is exactly 1.
        ViewHelper.setLikeStatus(mContext,likeView,item.getIsPraise()==1,item.getPraiseCount());
        holder.addOnClickListener(R.id.tv_ok).addOnClickListener(R.id.cv_discover_merchant_my_interest_icon);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.tv_ok:
                // While a request is pending, further like taps on any row are dropped.
                if (pendingPosition==-1){
                    pendingPosition = position;
                    // 点赞或取消赞
                    praise((TextView)view);
                }
                break;
            case R.id.cv_discover_merchant_my_interest_icon:
                Comment comment = (Comment)getData().get(position);
                UserInfoActivity.start(mContext,comment.getUserId());
                break;

        }
    }

    /**
     * -1 means no like request is in flight; otherwise it holds the position of the row being
     * liked, and both praise and updatePraise read the Comment from it.
     */
    private int pendingPosition = -1;

    private void praise(final TextView textView){
        Comment comment = (Comment)getData().get(pendingPosition);
        int oldPraiseState = comment.getIsPraise();
        // 如果已经喜欢，执行取消喜欢操作
        int praise = oldPraiseState==1?0:1;// 期望的喜欢状态
        // The row is changed only from the callbacks: onStatusOn marks it liked, onStatusOff marks it
        // unliked, and onFailed only releases the lock.
        ApiClient.getInstance().praiseComment(comment.getAppraiseId(),praise,3,new StatusCallback(){
            @Override
            public void onFailed() {
                pendingPosition = -1;
            }

            @Override
            public void onStatusOn() {
                updatePraise(textView, true);
            }

            @Override
            public void onStatusOff() {
                updatePraise(textView, false);
            }
        });
    }

    private void updatePraise(TextView textView, boolean like){
        // Builds the new count from the stored one. For example, a liked comment with 5 likes that
        // the server reports off becomes unliked with 4. It then redraws both the bound row and
        // the tapped view and releases the lock.
        Comment comment = (Comment)getData().get(pendingPosition);
        int praiseCount = comment.getPraiseCount();
        if (like)
        {
            praiseCount++;
            comment.setIsPraise(1);
        }else {
            praiseCount--;
            comment.setIsPraise(0);
        }
        comment.setPraiseCount(praiseCount);
        notifyItemChanged(pendingPosition,comment);
        ViewHelper.setLikeStatus(mContext,textView,like,praiseCount);
        pendingPosition = -1;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
