/*
 * Shows the merchants the user follows as a paged list. onCreate binds the views and calls
 * initData, which sets up the adapter and RecyclerView and requests page 1. When the adapter asks
 * for more rows, onLoadMoreRequested raises the shared page counter and requests again. Each
 * response goes to ViewHelper together with the page number it was requested for.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.adapter.MerchantListAdapter;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.MerchantList;
import com.raldavan.ydyxmall.util.DividerItemDecoration;
import com.raldavan.ydyxmall.util.ViewHelper;

public class MallStoreActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private MerchantListAdapter adapter;

    /**
     * Page number sent with each request. It starts at 1 and only onLoadMoreRequested raises it,
     * so the first load-more asks for page 2.
     */
    private int page=1;

    /**
     * Opens this screen with no extras, since the list request takes only a page number.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MallStoreActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_store);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        tvTitleBarTitle.setText("我关注的商家");
        // Starts with no rows; rows arrive only through refreshAdapterData once a response comes
        // back.
        adapter=new MerchantListAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The adapter is its own item click listener, so row taps are handled inside
        // MerchantListAdapter.
        adapter.setOnItemClickListener(adapter);
        // Load-more is switched off, and setOnLoadMoreListener right after turns it on again.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this,recyclerView);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 3));
        loadMerchants();
    }

    @OnClick(R.id.iv_title_bar_back)
    public void onViewClicked() {
        finish();
    }


    private void loadMerchants() {

        ApiClient.getInstance().getFollowedMerchants(page,new ProgressSubscriber<MerchantList>() {
            @Override
            public void handleResult(MerchantList merchantList) {
                super.handleResult(merchantList);
                // Passes the page this request was made for along with the rows, so the helper
                // knows which page the list belongs to.
                ViewHelper.refreshAdapterData(adapter,merchantList.getList(),page);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so loadMerchants sends the next page number rather than
        // repeating the last one.
        page++;
        loadMerchants();
    }

}
