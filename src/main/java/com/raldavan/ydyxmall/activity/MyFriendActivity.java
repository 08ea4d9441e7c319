/*
 * Lists the current user's friends fetched through ApiClient, and loads the list again whenever an
 * EventBus SpacerEvent arrives. The title bar's right-hand text opens NoticeFriendActivity. The
 * adapter is built in setupViews and then filled by the response handler in initData, so it must
 * already exist by the time that response arrives.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.adapter.FriendAdapter;
import com.raldavan.ydyxmall.base.BaseTitleActivity;
import com.raldavan.ydyxmall.event.SpacerEvent;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.UserInfo;
import com.raldavan.ydyxmall.util.DividerItemDecoration;
import com.raldavan.ydyxmall.util.ViewHelper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的好友，点一行看好友资料；右上角进入好友通知（NoticeFriendActivity）
 */
public class MyFriendActivity extends BaseTitleActivity implements View.OnClickListener {

    private TextView titleView;
    private TextView rightText;
    private RecyclerView recyclerView;
    private FriendAdapter friendAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_friend;
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.tv_title_bar_title);
        rightText = findViewById(R.id.tv_title_right);
        recyclerView = findViewById(R.id.recyclerView);

        findViewById(R.id.iv_title_bar_back).setOnClickListener(this);
        rightText.setOnClickListener(this);
    }

    @Override
    protected void initTitle() {
        titleView.setText("我的好友");
        rightText.setText("好友通知");
        rightText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setupViews() {
        // mode 1：不显示按钮，点一行打开UserInfoActivity
        friendAdapter = new FriendAdapter(null);
        friendAdapter.setMode(1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        recyclerView.setAdapter(friendAdapter);
        // The adapter is its own row listener, so row taps are handled inside FriendAdapter.
        friendAdapter.setOnItemClickListener(friendAdapter);
    }

    @Override
    protected void initData() {
        ApiClient.getInstance().getFriendList(new ProgressSubscriber<List<UserInfo>>() {
            @Override
            public void handleResult(List<UserInfo> result) {
                super.handleResult(result);
                // Each load hands the full fetched list to the adapter through ViewHelper.
                // Repeated loads request the whole friend list again rather than patching it.
                ViewHelper.refreshAdapterData(friendAdapter, result, 1);
            }
        });
    }

    /**
     * 在好友通知中同意了请求，重新读取好友
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendAgreed(SpacerEvent event) {
        // Any SpacerEvent triggers a full new request for the friend list.
        initData();
    }

    @Override
    public void onClick(View v) {
        // Only the back view and the right-hand text use this listener.
        switch (v.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.tv_title_right:
                startActivity(new Intent(context, NoticeFriendActivity.class));
                break;
        }
    }
}
