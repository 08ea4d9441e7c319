/*
 * Binds Dynamic items to rows, choosing user fields or merchant fields by dynamicType; merchant
 * mode also shows a follow button. A row tap opens TopicDetailActivity with the current type and
 * the dynamic's id. A tap on the follow button needs a valid user id, or it opens the login screen
 * instead. Otherwise it sends the opposite follow state through followMerchant, and the
 * StatusCallback then updates both the item and the button.
 */
package com.raldavan.ydyxmall.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.activity.LoginActivity;
import com.raldavan.ydyxmall.activity.TopicDetailActivity;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.network.bean.Dynamic;
import com.raldavan.ydyxmall.util.ImageLoader;
import com.raldavan.ydyxmall.util.ViewHelper;
import com.raldavan.ydyxmall.widget.FollowButton;
import com.raldavan.ydyxmall.widget.StatusCallback;

import java.util.List;

/**
 * 动态列表，dynamicType 1：用户动态（圈子），2：商家动态（可关注商家）。点击打开话题详情
 */
public class DynamicAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Defaults to the circle type. bindDynamic reads this value on every bind, so setDynamicType
     * should be called before rows are shown.
     */
    private int dynamicType = TopicDetailActivity.TYPE_CIRCLE;

    public DynamicAdapter(List data) {
        super(R.layout.item_dynamic, data);
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindDynamic(holder, (Dynamic) item);
    }

    protected void bindDynamic(BaseViewHolder holder, Dynamic item) {
        // Merchant mode uses the merchant head, name and label; the user mode uses the user head,
        // name and circle name.
        boolean merchant = dynamicType == TopicDetailActivity.TYPE_MERCHANT;
        ImageLoader.loadImage(mContext, merchant ? item.getMerchantHead() : item.getUserHead(), R.drawable.icon_head_default, (ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, merchant ? item.getMerchantName() : item.getUserName());
        // Turns createTime into a relative time text measured from now.
        holder.setText(R.id.tv_time, TimeUtils.getFriendlyTimeSpanByNow(item.getCreateTime()));
        holder.setText(R.id.tv_circle, "#" + (merchant ? item.getLabelName() : item.getCircleName()) + "#");
        holder.setText(R.id.tv_content, item.getDynamicContent());
        ViewHelper.setNineGridImages(mContext, item.getImgList(), holder.getView(R.id.grid_view));
        holder.setText(R.id.tv_comment, item.getAppraiseCount());
        // The count is turned into a string so that setText takes it as text and not as a string
        // resource id.
        holder.setText(R.id.tv_ok, item.getPraiseCount() + "");
        FollowButton followButton = holder.getView(R.id.follow_button);
        followButton.setVisibility(merchant ? View.VISIBLE : View.GONE);
        // An attStatus of 1 means followed.
        followButton.setFollow(item.getAttStatus() == 1);
        // Registers the button as a child click, so taps reach onItemChildClick. In user mode the
        // button is gone, so it cannot be tapped.
        holder.addOnClickListener(R.id.follow_button);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the same type this adapter binds with, so the detail screen opens in the matching
        // mode.
        TopicDetailActivity.start(mContext, dynamicType, ((Dynamic) getData().get(position)).getDynamicId());
    }

    /**
     * 关注或取消关注商家动态的商家
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (!ViewHelper.isUserIdValid()) {
            ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        // The state is kept on the Dynamic itself, so a row rebound after scrolling shows the
        // current follow state.
        final Dynamic dynamic = (Dynamic) getData().get(position);
        final FollowButton followButton = (FollowButton) view;
        // Sends the opposite of the current state. For example, attStatus 0 sends 1, and
        // onStatusOn then stores 1 and marks the button as followed.
        ApiClient.getInstance().followMerchant(dynamic.getMerchantId(), dynamic.getAttStatus() == 1 ? 0 : 1, new StatusCallback() {
            @Override
            public void onStatusOn() {
                dynamic.setAttStatus(1);
                followButton.setFollow(true);
            }

            @Override
            public void onStatusOff() {
                dynamic.setAttStatus(0);
                followButton.setFollow(false);
            }

            @Override
            public void onFailed() {
            }
        });
    }
}
