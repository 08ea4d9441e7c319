/*
 * Shows a refund-result screen. onCreate binds the views with ButterKnife and then calls initData,
 * which sets the title and reads the "Notification" extra. The back icon closes the screen.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.widget.CouponView;

public class ConuponDetailSrevocationActivity extends BaseActivity {

    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.coupon_view)
    CouponView couponView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_use_detail)
    TextView tvUseDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conupon_detail_srevocation);
        // Binding must happen before initData, because initData writes to tvTitleBarTitle.
        ButterKnife.bind(this);

        initData();
    }

    @Override
    protected void initData() {
        tvTitleBarTitle.setText("退款成功");
        Intent intent = getIntent();
        // The extra is read only when the activity was started with an intent, and the
        // "coupon_refund" check requires a non-empty value.
        if (intent != null) {
            String from = intent.getStringExtra("Notification");
            if(!TextUtils.isEmpty(from) && "coupon_refund".equals(from)){
            }
        }
    }

    /**
     * Wired to the back icon both by this annotation and by the matching binding class.
     */
    @OnClick(R.id.iv_title_bar_back)
    public void onViewClicked() {
        finish();
    }
}
