/*
 * Lists CircleBean entries with a picture, name, member count and dynamic count, plus a follow
 * button that toggles the user's attention on the circle. A row tap opens the circle's detail
 * screen. A button tap takes the pendingPosition lock and sends toggleAttention with the current
 * isAtt and the circle id. On success it flips isAtt on the stored bean, redraws the button if its
 * view exists, refreshes the row and then releases the lock.
 */
package com.raldavan.ydyxmall.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.activity.CircleDetailActivity;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.CircleBean;
import com.raldavan.ydyxmall.network.bean.MsgObj;
import com.raldavan.ydyxmall.util.ImageLoader;
import com.raldavan.ydyxmall.widget.FollowButton;

import java.util.List;

public class HotCircleAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.OnItemClickListener {
    public HotCircleAdapter(List data) {
        super(R.layout.item_hot_circle, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindCircle(holder, (CircleBean)item);
    }

    protected void bindCircle(BaseViewHolder holder, CircleBean item){
        FollowButton followButton = holder.getView(R.id.follow_button);
        followButton.setVisibility(View.VISIBLE);
        // The button is drawn as followed only when isAtt is exactly 1.
        followButton.setFollow(item.getIsAtt()==1);
        ImageLoader.loadImage(mContext,item.getImg(),R.drawable.icon_default_small,(ImageView)holder.getView(R.id.imageView));
        holder.setText(R.id.tv_title,item.getCircleName());
        holder.setText(R.id.tv_count_man,item.getAttentionCount()+"人在圈子中");
        holder.setText(R.id.tv_count_dy,"共"+item.getDynCount()+"条动态");
        holder.addOnClickListener(R.id.follow_button);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CircleBean circleBean = (CircleBean)getData().get(position);
        CircleDetailActivity.start(mContext,circleBean.getCircleId());
    }

    /**
     * -1 while idle; otherwise the position of the row whose follow request is in flight, and taps
     * on any row's button are ignored until it is cleared.
     */
    private int pendingPosition = -1;
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (pendingPosition==-1){
            pendingPosition = position;
            CircleBean circleBean = (CircleBean)getData().get(pendingPosition);
            followCircle(circleBean.getIsAtt(),circleBean.getCircleId());
        }
    }

    private void followCircle(int oldAtt,int id){
        // The old state is sent as is, and handleResult flips the local state without reading
        // anything from the result beyond passing it to super.
        ApiClient.getInstance().toggleAttention(oldAtt,id,new ProgressSubscriber<MsgObj>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                pendingPosition = -1;
            }

            @Override
            public void handleResult(MsgObj result) {
                super.handleResult(result);
                CircleBean circleBean = (CircleBean)getData().get(pendingPosition);
                int previousAtt = circleBean.getIsAtt();
                // Any previous value other than 0 becomes 0, so 0 turns into 1 and 1 turns back
                // into 0.
                int isAtt = 0;
                FollowButton followButton = (FollowButton)getViewByPosition(pendingPosition,R.id.follow_button);

                // The row may be scrolled off screen (no view); notifyItemChanged below rebinds it.
                if (previousAtt==0){
                    if (followButton != null) followButton.setFollow(true);
                    isAtt = 1;
                }else {
                    if (followButton != null) followButton.setFollow(false);
                }
                circleBean.setIsAtt(isAtt);
                // Passing the bean as a payload asks RecyclerView to rebind only that row.
                notifyItemChanged(pendingPosition,circleBean);
                pendingPosition = -1;
            }
        });
    }


}
