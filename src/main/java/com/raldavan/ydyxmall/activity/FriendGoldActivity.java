/*
 * Shows a refreshable list of friend entries for one user id. A caller opens the screen through
 * start, which puts the id into the "uid" extra. onCreate inflates the layout, binds the views and
 * calls initData. initData reads the id, loads once and hooks pull-to-refresh to the same loader.
 * Each load asks ApiClient for the list and, in the success callback, puts a fresh adapter over
 * the result.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.adapter.InteractiveAdapter;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.FriendGold;
import com.raldavan.ydyxmall.util.DividerItemDecoration;

import java.util.List;

public class FriendGoldActivity extends BaseActivity {

    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Read from the "uid" extra in initData. It is 0 when the extra is missing, and that 0 is
     * still sent with the request.
     */
    private int userId;

    public static void start(Context context, int userId) {
        Intent starter = new Intent(context, FriendGoldActivity.class);
        starter.putExtra("uid", userId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_gold);
        ButterKnife.bind(this);
        // Runs only after ButterKnife.bind, because initData writes to the bound title view and
        // refresh layout.
        initData();
    }

    @Override
    protected void initData() {
        tvTitleBarTitle.setText("好友列表");
        userId = getIntent().getIntExtra("uid", 0);
        loadFriendGold();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFriendGold();
            }
        });
    }

    private void loadFriendGold() {
        // The refresh layout is handed to the subscriber together with the request.
        ApiClient.getInstance().getFriendGold(userId, new ProgressSubscriber<List<FriendGold>>(swipeRefresh) {
            @Override
            public void handleResult(List<FriendGold> friendGolds) {
                super.handleResult(friendGolds);
                // A new layout manager and adapter replace the old ones on every load, so a
                // refresh throws away the previous list instead of merging into it.
                recyclerView.setLayoutManager(new LinearLayoutManager(FriendGoldActivity.this));
                InteractiveAdapter adapter = new InteractiveAdapter(friendGolds);
                recyclerView.setAdapter(adapter);
                // The check means repeated refreshes add only one divider decoration instead of
                // stacking another each time.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new DividerItemDecoration(FriendGoldActivity.this, 1));
                }
                // The adapter serves as its own item-click listener.
                adapter.setOnItemClickListener(adapter);
            }
        });
    }

    @OnClick(R.id.iv_title_bar_back)
    public void onViewClicked() {
        finish();
    }
}
