/*
 * Searches circles and friends for a keyword passed in the launching intent. Both requests start
 * together, and each fills its own adapter. A single RecyclerView swaps between the two adapters
 * when the user changes tab. The friend search returns at most one user, which is wrapped into a
 * list so both tabs can show an empty view the same way.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.adapter.FriendAdapter;
import com.raldavan.ydyxmall.adapter.HotCircleAdapter;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.CircleBean;
import com.raldavan.ydyxmall.network.bean.UserInfo;
import com.raldavan.ydyxmall.util.ViewHelper;
import com.raldavan.ydyxmall.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现页的搜索：按关键字搜索圈子和好友，分两个标签显示
 */
public class SearchOtherActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private HotCircleAdapter circleAdapter;
    private FriendAdapter friendAdapter;
    private String keyword;

    /**
     * Puts the keyword under the "keyword" extra, which initData reads.
     */
    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, SearchOtherActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_other);
        // Called after setContentView, so the findViewById lookups in initData find the inflated
        // views.
        initData();
    }

    @Override
    protected void initData() {
        keyword = getIntent().getStringExtra("keyword");
        ((TextView) findViewById(R.id.tv_title_bar_title)).setText("搜索");
        findViewById(R.id.iv_title_bar_back).setOnClickListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Both adapters start with no data and are filled by the search responses.
        circleAdapter = new HotCircleAdapter(null);
        circleAdapter.setOnItemClickListener(circleAdapter);
        circleAdapter.setOnItemChildClickListener(circleAdapter);
        // 2：好友按钮显示添加/接受
        friendAdapter = new FriendAdapter(null);
        friendAdapter.setMode(2);
        friendAdapter.setOnItemChildClickListener(friendAdapter);
        // The first tab added to a TabLayout is selected automatically. The listener is attached
        // after the tabs, so it misses that first selection; the circle adapter is therefore set
        // here directly.
        recyclerView.setAdapter(circleAdapter);

        TabLayout tabLayout = findViewById(R.id.tab_search);
        tabLayout.addTab(tabLayout.newTab().setText("圈子"));
        tabLayout.addTab(tabLayout.newTab().setText("好友"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is circles and anything else is friends. Each adapter keeps its data,
                // so switching tabs does not search again.
                recyclerView.setAdapter(tab.getPosition() == 0 ? circleAdapter : friendAdapter);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        searchCircles();
        // Both searches run at the same time; only the circle search passes loadingDialog to its
        // subscriber.
        searchFriend();
    }

    private void searchCircles() {
        ApiClient.getInstance().searchCircles(keyword, new ProgressSubscriber<List<CircleBean>>(loadingDialog) {
            @Override
            public void handleResult(List<CircleBean> list) {
                super.handleResult(list);
                ViewHelper.refreshAdapterWithEmptyView(circleAdapter, list, 1,
                        new EmptyView(SearchOtherActivity.this, R.drawable.image_no_topic_circle, "没有找到相关圈子"));
            }
        });
    }

    /**
     * 只返回一个用户，没找到时为空
     */
    private void searchFriend() {
        ApiClient.getInstance().searchFriend(keyword, new ProgressSubscriber<UserInfo>() {
            @Override
            public void handleResult(UserInfo user) {
                super.handleResult(user);
                // A null user becomes an empty list, which lets the friend tab show its empty
                // view.
                List<UserInfo> list = new ArrayList<>();
                if (user != null) {
                    list.add(user);
                }
                ViewHelper.refreshAdapterWithEmptyView(friendAdapter, list, 1,
                        new EmptyView(SearchOtherActivity.this, R.drawable.icon_head_default, "没有找到相关好友"));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back view uses this listener.
        finish();
    }
}
