/*
 * Lists the circles the user follows through a HotCircleAdapter and shows an empty-state view when
 * there are none. initData sets up the adapter and RecyclerView, then loadMyCircles fetches the
 * list from ApiClient. In the response handler, every entry is marked as followed before
 * ViewHelper.refreshAdapterData puts the list into the adapter. Item clicks and child-view clicks
 * are handled by the adapter itself.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.adapter.HotCircleAdapter;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.CircleBean;
import com.raldavan.ydyxmall.util.DividerItemDecoration;
import com.raldavan.ydyxmall.util.ViewHelper;
import com.raldavan.ydyxmall.widget.EmptyView;

import java.util.List;

public class CircleListActivity extends BaseActivity {
    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private HotCircleAdapter circleAdapter;


    public static void start(Context context) {
        Intent intent = new Intent(context, CircleListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_list);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        tvTitleBarTitle.setText("我的圈子");
        // Starts with no data; rows arrive only when the request in loadMyCircles succeeds.
        circleAdapter = new HotCircleAdapter(null);
        // Set before any data arrives, so an empty or not-yet-loaded list shows the no-circles
        // image and text.
        circleAdapter.setEmptyView(new EmptyView(this, R.drawable.image_no_topic_circle,"没有关注的圈子"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(circleAdapter);
        circleAdapter.bindToRecyclerView(recyclerView);
        // The adapter is registered as its own item click listener and child click listener, so
        // all row click handling lives in HotCircleAdapter.
        circleAdapter.setOnItemClickListener(circleAdapter);
        circleAdapter.setOnItemChildClickListener(circleAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 3));
        loadMyCircles();
    }

    @OnClick(R.id.iv_title_bar_back)
    public void onViewClicked() {
        finish();
    }

    private void loadMyCircles() {
        ApiClient.getInstance().getMyCircles(new ProgressSubscriber<List<CircleBean>>() {
            @Override
            public void handleResult(List<CircleBean> list) {
                super.handleResult(list);
                // every circle in this list is one the user follows
                for (int i = 0; i < list.size(); i++) {
                    // Overwrites whatever isAtt value the server sent, so each row shows as
                    // followed.
                    list.get(i).setIsAtt(1);
                }
                ViewHelper.refreshAdapterData(circleAdapter, list, 1);
            }
        });
    }
}
