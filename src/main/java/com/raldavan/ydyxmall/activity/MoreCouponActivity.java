/*
 * Lists the coupons of one shop, whose id arrives in the "id" extra set by start. initData sets up
 * the RecyclerView with an empty ShopCouponAdapter. loadCoupons then fetches the list through
 * ApiClient and, on success, hands it to ViewHelper.refreshAdapterData. The back icon closes the
 * activity.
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
import com.raldavan.ydyxmall.adapter.ShopCouponAdapter;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.ShopCoupon;
import com.raldavan.ydyxmall.util.DividerItemDecoration;
import com.raldavan.ydyxmall.util.ViewHelper;

import java.util.List;

public class MoreCouponActivity extends BaseActivity {

    ShopCouponAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    /**
     * The extra key "id" must match the one read in initData.
     */
    public static void start(Context context, int supId) {
        Intent intent = new Intent(context, MoreCouponActivity.class);
        intent.putExtra("id", supId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_coupon);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        // Without the extra, id is 0 and that value is still sent in the request.
        int id = getIntent().getIntExtra("id", 0);
        // Starts with null data; rows appear only after loadCoupons succeeds.
        adapter = new ShopCouponAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The adapter is its own item click listener, so row taps are handled inside
        // ShopCouponAdapter.
        adapter.setOnItemClickListener(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(this, 1);
        recyclerView.addItemDecoration(divider);

        loadCoupons(id);
    }

    private void loadCoupons(int id) {
        ApiClient.getInstance().getShopCoupons(id, new ProgressSubscriber<List<ShopCoupon>>() {
            @Override
            public void handleResult(List<ShopCoupon> result) {
                super.handleResult(result);
                ViewHelper.refreshAdapterData(adapter, result, 1);
            }
        });
    }


    /**
     * Bound only to the back icon, so no view argument is needed.
     */
    @OnClick(R.id.iv_title_bar_back)
    public void onViewClicked() {
        finish();
    }
}
