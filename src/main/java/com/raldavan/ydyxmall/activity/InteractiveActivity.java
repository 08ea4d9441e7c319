/*
 * Shows a refreshable list of interaction records for one user id. start puts the id into the
 * "uid" extra. onCreate binds the views and calls initData, which reads the id, registers
 * pull-to-refresh and loads once. Every load requests the records from ApiClient and, on success,
 * puts a new InteractiveAdapter2 over the returned list.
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
import com.raldavan.ydyxmall.adapter.InteractiveAdapter2;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.Interactive;
import com.raldavan.ydyxmall.util.DividerItemDecoration;

import java.util.List;

public class InteractiveActivity extends BaseActivity {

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
     * Taken from the "uid" extra. It defaults to 0 when the extra is absent, and 0 is still sent.
     */
    private int userId;
    public static void start(Context context, int userId) {
        Intent starter = new Intent(context, InteractiveActivity.class);
        starter.putExtra("uid", userId);
        context.startActivity(starter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interactive);
        ButterKnife.bind(this);
        // Called after binding, since initData uses the bound title view and refresh layout.
        initData();
    }

    @Override
    protected void initData() {
        tvTitleBarTitle.setText("互动记录");
        userId = getIntent().getIntExtra("uid", 0);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadInteractions();
            }
        });
        loadInteractions();
    }

    private void loadInteractions() {
        // Besides the user id, the request passes a fixed 0 as its second argument. The refresh
        // layout goes to the subscriber.
        ApiClient.getInstance().getInteractions(userId, 0, new ProgressSubscriber<List<Interactive>>(swipeRefresh) {
            @Override
            public void handleResult(List<Interactive> interactives) {
                super.handleResult(interactives);
                // The layout manager and adapter are replaced on each load, so after a refresh
                // only the latest list is shown.
                recyclerView.setLayoutManager(new LinearLayoutManager(InteractiveActivity.this));
                InteractiveAdapter2 adapter = new InteractiveAdapter2(interactives);
                recyclerView.setAdapter(adapter);
                // Keeps each refresh from adding another divider decoration.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new DividerItemDecoration(InteractiveActivity.this, 1));
                }
            }
        });
    }

    @OnClick(R.id.iv_title_bar_back)
    public void onViewClicked() {
        finish();
    }
}
