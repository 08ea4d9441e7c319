/*
 * Shows a list of friend notices: on creation it binds its views, sets the title, wires a
 * FriendAdapter into a vertical RecyclerView and requests the notices from ApiClient. The
 * request's result is pushed into the adapter through ViewHelper.refreshAdapterData, and the back
 * arrow closes the screen.
 */
package com.raldavan.ydyxmall.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.adapter.FriendAdapter;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.UserInfo;
import com.raldavan.ydyxmall.util.DividerItemDecoration;
import com.raldavan.ydyxmall.util.ViewHelper;

import java.util.List;

public class NoticeFriendActivity extends BaseActivity {


    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private FriendAdapter friendAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_friend);
        // Binding has to come before initData, which reads the bound title and list views.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData(){
        tvTitleBarTitle.setText("好友通知");
        // The adapter starts with no data, so rows appear only when loadFriends succeeds; it also
        // serves as its own item-child click listener.
        friendAdapter = new FriendAdapter(null);
        friendAdapter.setMode(4);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(friendAdapter);
        friendAdapter.setOnItemChildClickListener(friendAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 3));

        friendAdapter.setHeaderAndEmpty(true);

        loadFriends();
    }

    private void loadFriends(){
        // The request runs asynchronously, and the list stays empty until handleResult runs with
        // the server's list.
        ApiClient.getInstance().getNoticeFriends(new ProgressSubscriber<List<UserInfo>>(){
            @Override
            public void handleResult(List<UserInfo> result) {
                super.handleResult(result);
                ViewHelper.refreshAdapterData(friendAdapter, result, 1);
            }
        });
    }


    @OnClick(R.id.iv_title_bar_back)
    public void onViewClicked() {
        finish();
    }
}
