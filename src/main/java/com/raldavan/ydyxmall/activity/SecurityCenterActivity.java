/*
 * Menu screen with two entries, one to the payment password screen and one to the withdrawal
 * account screen, plus a back button.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseTitleActivity;

/**
 * 安全中心：交易密码和提现账户
 */
public class SecurityCenterActivity extends BaseTitleActivity implements View.OnClickListener {

    private TextView titleView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security_center;
    }

    @Override
    protected void initViews() {
        titleView = findViewById(R.id.tv_title_bar_title);

        findViewById(R.id.iv_title_bar_back).setOnClickListener(this);
        findViewById(R.id.item_security_pay_psw).setOnClickListener(this);
        findViewById(R.id.item_security_withdraw_account).setOnClickListener(this);
    }

    @Override
    protected void initTitle() {
        titleView.setText("安全中心");
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id. The payment password screen opens through its own start helper,
        // and the withdrawal account screen through an explicit Intent.
        switch (v.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.item_security_pay_psw:
                ModificationPayPswActivity.start(context);
                break;
            case R.id.item_security_withdraw_account:
                startActivity(new Intent(context, ModificationWithdrawAccountActivity.class));
                break;
        }
    }
}
