/*
 * Shows the current user's membership, loaded through getMineInfo each time the screen resumes.
 * Without a membership it shows a prompt; with one it shows the expiry date. The pay button opens
 * PayVipActivity either to join or to renew.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseTitleActivity;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.MineInfo;
import com.raldavan.ydyxmall.util.ImageLoader;

/**
 * 会员信息：是否会员和到期时间，开通或续费进入PayVipActivity
 */
public class VipInfoActivity extends BaseTitleActivity implements View.OnClickListener {

    private TextView titleView;
    private ImageView headImage;
    private TextView nameText;
    private TextView statusText;
    private TextView payButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_info;
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.tv_title_bar_title);
        headImage = findViewById(R.id.iv_vip_head);
        nameText = findViewById(R.id.tv_vip_name);
        statusText = findViewById(R.id.tv_vip_status);
        payButton = findViewById(R.id.btn_vip_pay);

        findViewById(R.id.iv_title_bar_back).setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    @Override
    protected void initTitle() {
        titleView.setText("我的会员");
    }

    /**
     * 每次回到这里都重新读取，购买会员后显示新的到期时间
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the screen loads its data here rather than
        // in a separate load step.
        ApiClient.getInstance().getMineInfo(new ProgressSubscriber<MineInfo>() {
            @Override
            public void handleResult(MineInfo result) {
                super.handleResult(result);
                ImageLoader.loadImage(context, result.getUserHead(), R.drawable.icon_head_default, headImage);
                nameText.setText(result.getUserName());
                // A null or empty member value counts as no membership. Any other value shows the
                // expiry date and the renew label.
                if (TextUtils.isEmpty(result.getMember())) {
                    statusText.setText("您还不是会员");
                    payButton.setText("开通会员");
                } else {
                    statusText.setText("会员有效期至" + result.getExpire());
                    payButton.setText("续费会员");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back view and the pay button use this listener.
        switch (v.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.btn_vip_pay:
                startActivity(new Intent(context, PayVipActivity.class));
                break;
        }
    }
}
