/*
 * Shows the wallet balance, fetched again each time the screen resumes, and offers three entries:
 * recharge, withdraw and the balance detail list.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseTitleActivity;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.Wallet;

/**
 * 我的钱包：余额，以及充值、提现和消费明细
 */
public class WalletActivity extends BaseTitleActivity implements View.OnClickListener {

    private TextView titleView;
    private TextView balanceText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.tv_title_bar_title);
        balanceText = findViewById(R.id.tv_wallet_balance);

        findViewById(R.id.iv_title_bar_back).setOnClickListener(this);
        findViewById(R.id.item_wallet_recharge).setOnClickListener(this);
        findViewById(R.id.item_wallet_withdraw).setOnClickListener(this);
        findViewById(R.id.item_wallet_detail).setOnClickListener(this);
    }

    @Override
    protected void initTitle() {
        titleView.setText("我的钱包");
    }

    /**
     * 每次回到这里都重新读取余额，充值或提现后即更新
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume, so the balance is current when the user returns from recharging
        // or withdrawing.
        ApiClient.getInstance().getWalletBalance(new ProgressSubscriber<Wallet>() {
            @Override
            public void handleResult(Wallet result) {
                super.handleResult(result);
                balanceText.setText(result.getBalance());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One Intent is retargeted for each entry; the back case leaves it unused.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.item_wallet_recharge:
                intent.setClass(context, RechargeActivity.class);
                startActivity(intent);
                break;
            case R.id.item_wallet_withdraw:
                intent.setClass(context, BalanceWithdrawActivity.class);
                startActivity(intent);
                break;
            case R.id.item_wallet_detail:
                intent.setClass(context, BalanceDetailActivity.class);
                startActivity(intent);
                break;
        }
    }
}
