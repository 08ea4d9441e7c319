/*
 * Lists UserInfo entries as friend rows with avatar, name, city and an action button whose look
 * and behavior depend on mode, which setMode sets before binding. When showTag is on, a tag header
 * appears only on a row whose tag differs from the last one shown, tracked in lastTag. A tap on
 * the button takes the pendingPosition lock and, based on mode and the row's relation status,
 * sends an add-friend or accept request; the request's callbacks release the lock. A row tap opens
 * the user's profile only in mode 1.
 */
package com.raldavan.ydyxmall.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.activity.UserInfoActivity;
import com.raldavan.ydyxmall.event.SpacerEvent;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.MsgObj;
import com.raldavan.ydyxmall.network.bean.UserInfo;
import com.raldavan.ydyxmall.util.ImageLoader;
import com.raldavan.ydyxmall.widget.FollowButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FriendAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    public FriendAdapter(List data) {
        super(R.layout.item_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindUser(holder, (UserInfo) item);
    }

    /**
     * Selects the row layout and button action. Mode 1 hides the button and the city. Modes 2 and
     * 3 show the button with the relation status, and mode 3 also swaps the name for the phone
     * number and moves the name into the description. Mode 4 sets the status without changing
     * visibility. Any other value, including the default 0, applies none of these.
     */
    private int mode;
    private boolean showTag = false;

    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Holds the tag of the most recently bound row that showed a header. It follows bind order, so
     * a row rebound while scrolling back is compared with whichever row was bound last, not with
     * the row above it.
     */
    private String lastTag;

    protected void bindUser(BaseViewHolder holder, UserInfo item) {
        holder.addOnClickListener(R.id.tv_btn);
        FollowButton followButton = holder.getView(R.id.tv_btn);
        followButton.setType(1);
        holder.setText(R.id.tv_name, item.getUserName());
        ImageLoader.loadImage(mContext, item.getUserHead(), R.drawable.icon_head_default, (ImageView) holder.getView(R.id.cv_contact_icon));
        holder.setText(R.id.tv_desc, "来自" + item.getCity());

        if (showTag) {
            // For example, tags A, A, B bound in that order show headers on the first and third
            // rows only.
            if (lastTag != null && lastTag.equals(item.getTag())) {
                holder.setVisible(R.id.tv_tag, false);
            } else {
                holder.setVisible(R.id.tv_tag, true);
                holder.setText(R.id.tv_tag, item.getTag());
                lastTag = item.getTag();
            }

        } else {
            holder.setVisible(R.id.tv_tag, false);
        }

        switch (mode) {
            case 1:
                followButton.setVisibility(View.GONE);
                holder.setVisible(R.id.tv_desc, false);
                break;
            case 2:
                // 是否好友，0 非好友，1 已送出，2 已是，3 待确认
                followButton.setVisibility(View.VISIBLE);
                followButton.setFriendStatus(item.getRelationStatus());
                break;
            case 3:
                holder.setText(R.id.tv_name, item.getTelephone());
                followButton.setVisibility(View.VISIBLE);
                followButton.setFriendStatus(item.getRelationStatus());
                holder.setText(R.id.tv_desc, item.getUserName());
                break;
            case 4:
                followButton.setFriendStatus(item.getRelationStatus());
                break;
        }

    }

    /**
     * -1 when no friend request is in flight; otherwise the tapped row's position, which addFriend
     * and agreeFriend read to find the user.
     */
    private int pendingPosition = -1;

    private void addFriend(final FollowButton followButton) {
        UserInfo friend = (UserInfo) getData().get(pendingPosition);
        ApiClient.getInstance().addFriend(friend.getUserId(), new ProgressSubscriber<MsgObj>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                pendingPosition = -1;
            }

            @Override
            public void handleResult(MsgObj result) {
                super.handleResult(result);
                pendingPosition = -1;
                ToastUtils.showShort("已发送请求");
                // The button is disabled and drawn as followed, so the request cannot be sent
                // again from this view.
                followButton.setClickable(false);
                followButton.setVisibility(View.VISIBLE);
                followButton.setFollow(true);
            }
        });
    }

    private void agreeFriend(final FollowButton followButton){
        UserInfo friend = (UserInfo) getData().get(pendingPosition);
        // 同意 2
        ApiClient.getInstance().respondFriend(friend.getUserId(),2,new ProgressSubscriber<MsgObj>(){
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                pendingPosition = -1;
            }

            @Override
            public void handleResult(MsgObj result) {
                super.handleResult(result);
                pendingPosition = -1;
                followButton.setFriendStatus(2);
                ToastUtils.showShort("已同意");
                // Posts a SpacerEvent on the default EventBus so subscribers elsewhere can react
                // to the accepted request.
                EventBus.getDefault().post(new SpacerEvent());
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The user is read before the switch for any clicked child view, but only the button is
        // handled.
        UserInfo friend = (UserInfo) getData().get(position);
        switch (view.getId()) {
            case R.id.tv_btn:
                if (pendingPosition == -1) {
                    pendingPosition = position;
                    FollowButton followButton = (FollowButton) view;
                    switch (mode) {
                        case 1:

                            break;
                        case 2:
                            if (friend.getRelationStatus()==2) {
                                ToastUtils.showShort("对方已经是你的好友");
                                // no request is sent, so release the lock at once
                                pendingPosition = -1;
                            } else {
                                handleRelation(followButton,friend.getRelationStatus());
                            }
                            break;
                        case 3:
                            handleRelation(followButton,friend.getRelationStatus());
                            break;
                        case 4:
                            handleRelation(followButton,friend.getRelationStatus());
                            break;

                    }
                }


                break;
        }
    }

    /**
     * Statuses 0 and 1 both send an add-friend request, 3 accepts a pending one, and any other
     * status, including 2, sends nothing.
     */
    private void handleRelation(FollowButton followButton,int relationStatus){
        switch (relationStatus){
            case 0:// 非好友
                addFriend(followButton);
                break;
            case 1:// 已送出
                addFriend(followButton);
                break;
            case 3:// 待确认
                agreeFriend(followButton);
                break;
            default:
                // no request is sent, so release the lock at once
                pendingPosition = -1;
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only mode 1 opens a profile; row taps in other modes are ignored.
        if (mode == 1) {
            UserInfo item = (UserInfo) getData().get(position);
            UserInfoActivity.start(mContext, item.getUserId());
        }

    }
}
