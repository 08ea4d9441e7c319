/*
 * Invite-friends screen: a list whose header shows a QR code and the user's recommendation code.
 * onCreate binds the views and calls initData. initData builds the adapter with no data, adds the
 * divider and the inflated header, then requests the invite info. On success the header's QR image
 * is drawn from the returned URL and the code text is set. The invitee list is pushed into the
 * adapter only when it is not empty.
 */
package com.raldavan.ydyxmall.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.adapter.InviteFriendAdapter;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.InviteBean;
import com.raldavan.ydyxmall.util.DividerItemDecoration;
import com.raldavan.ydyxmall.util.ViewHelper;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

/**
 * 邀请好友
 */
public class InviteFriendActivity extends BaseActivity {

    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Both adapter and headerHolder are set up in initData before loadInviteInfo runs, because the
     * callback writes to both.
     */
    private InviteFriendAdapter adapter;
    private ViewHolder headerHolder;

    @Override
    protected void initData() {
        tvTitleBarTitle.setText("邀请好友");
        adapter = new InviteFriendAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 3));
        adapter.setHeaderAndEmpty(true);
        // Inflated with no parent, then wrapped in ViewHolder so that the network callback can
        // reach its child views later.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_invite_friend_head, null);
        headerHolder = new ViewHolder(headerView);
        adapter.addHeaderView(headerView);
        loadInviteInfo();
    }

    private void loadInviteInfo() {
        ApiClient.getInstance().getInviteInfo(new ProgressSubscriber<InviteBean>() {
            @Override
            public void handleResult(InviteBean inviteBean) {
                super.handleResult(inviteBean);
                if (inviteBean != null) {
                    // Encodes the returned URL into a 400 by 400 bitmap, with null as the last
                    // argument.
                    headerHolder.imgQrCodeContent.setImageBitmap(CodeUtils.createImage(inviteBean.getUrl(), 400, 400, null));
                     headerHolder.tvInvitationCode.setText(inviteBean.getRecommendCode());
                    // A null or empty list leaves the adapter as it is, so only the header is
                    // shown.
                    if (inviteBean.getLists() != null && inviteBean.getLists().size() > 0) {
                        List list = inviteBean.getLists();
                        ViewHelper.refreshAdapterData(adapter, list, 1);
                    }

                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        ButterKnife.bind(this);
        initData();
    }

    @OnClick(R.id.iv_title_bar_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Holds the header's views. Its fields are filled by binding against the header view passed to
     * the constructor.
     */
    class ViewHolder {
        @BindView(R.id.img_qr_code_content)
        ImageView imgQrCodeContent;
        @BindView(R.id.tv_invitation_code)
        TextView tvInvitationCode;
        @BindView(R.id.tv_explain)
        TextView tvExplain;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
