/*
 * Lets the user withdraw balance to a bound bank card. Each onStart reloads the card through
 * ApiClient.getBankCard. The load caches the card number, holder name, ID number, mobile and bank
 * name in fields, and switches the card area from the no-card layout to the card details with a
 * verified or unverified badge. The submit button checks the amount and the cached card number,
 * then asks for the payment password in InputPayPassDialog and sends both to applyWithdraw. The
 * no-card row and the edit icon open ModificationWithdrawAccountActivity, the latter with the
 * cached details. Returning from it runs onStart again and so triggers a fresh card load.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.Bank;
import com.raldavan.ydyxmall.widget.InputPayPassDialog;

/**
 * 余额提现
 */

public class BalanceWithdrawActivity extends BaseActivity {

    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.et_input_money)
    EditText etInputMoney;
    @BindView(R.id.iv_bank_icon)
    ImageView ivBankIcon;
    @BindView(R.id.iv_bank_icon_flag)
    ImageView ivBankIconFlag;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.rl_revise_the_present_account)
    RelativeLayout rlReviseThePresentAccount;
    @BindView(R.id.iv_add_icon)
    ImageView ivAddIcon;
    @BindView(R.id.rl_null_card)
    RelativeLayout rlNullCard;
    @BindView(R.id.card_layout)
    LinearLayout cardLayout;
    @BindView(R.id.btn_up)
    Button btnUp;
    /**
     * Set only by a successful loadBankCard and null until then. The submit step uses it to detect
     * that no card is bound.
     */
    private String bankCardNo;
    /**
     * The dialog from the latest submit tap; withdraw dismisses this one on success.
     */
    InputPayPassDialog payPassDialog;
    private String userName;
    private String bankName;
    private String mobile;
    private String idCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_withdraw);
        ButterKnife.bind(this);

        initData();
    }

    @Override
    protected void initData() {
        tvTitleBarTitle.setText("余额提现");
    }

    @Override
    protected void onStart() {
        super.onStart();

        loadBankCard();
    }

    private void loadBankCard() {
        ApiClient.getInstance().getBankCard(new ProgressSubscriber<Bank>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void handleResult(Bank result) {
                super.handleResult(result);
                // The card details replace the no-card prompt only after a card is returned; on
                // error the layout is left as it was.
                rlReviseThePresentAccount.setVisibility(View.VISIBLE);
                rlNullCard.setVisibility(View.GONE);
                bankCardNo = result.getBankCardno();
                userName = result.getName();
                idCard = result.getIdcardno();
                mobile = result.getMobile();
                bankName = result.getBankName();
                tvBankName.setText(bankName);
                // Shows the last four characters; for a 16-digit number, substring(12, 16) takes
                // them.
                tvBankNumber.setText("尾号" + bankCardNo.substring(bankCardNo.length()-4, bankCardNo.length()));
                // Only the exact status "Y" counts as verified; any other value shows the
                // unverified logo and flag.
                if (result.getStatus().equals("Y")){
                    ivBankIcon.setImageDrawable(getResources().getDrawable(R.drawable.wallet_bank_logo_2x));
                    ivBankIconFlag.setImageDrawable(getResources().getDrawable(R.drawable.right_card));
                    tvStatus.setText("(已通过验证）");
                } else {
                    ivBankIcon.setImageDrawable(getResources().getDrawable(R.drawable.wallet_bank_logo_null_2x));
                    ivBankIconFlag.setImageDrawable(getResources().getDrawable(R.drawable.mistake));
                    tvStatus.setText("(未通过验证）");
                }
            }
        });
    }

    @OnClick({R.id.iv_title_bar_back, R.id.iv_edit, R.id.rl_revise_the_present_account, R.id.rl_null_card, R.id.btn_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.btn_up:
                // Final so that the password listener below can capture it. The amount goes to the
                // server as trimmed text, with no parsing here.
                final String amount = etInputMoney.getText().toString().trim();
                if (TextUtils.isEmpty(amount)){
                    ToastUtils.showShort("请输入提现金额");
                    return;
                }
                // Catches taps made before the card load has succeeded, as well as the case where
                // no card was returned.
                if (TextUtils.isEmpty(bankCardNo)) {
                    ToastUtils.showShort("请先绑定银行卡");
                    return;
                }
                payPassDialog = new InputPayPassDialog(this);
                payPassDialog.show();
                // The listener is attached after show. onPay passes the entered password along
                // with the amount captured when the button was tapped.
                payPassDialog.setAmount(amount, new InputPayPassDialog.OnPayPassListener() {
                    @Override
                    public void onPay(String payPass) {
                        withdraw(payPass, amount);
                    }
                });
                break;
            case R.id.rl_null_card:
                Intent intent = new Intent();
                // Type 0 opens the account screen with no card details.
                intent.putExtra("type", 0);
                intent.setClass(BalanceWithdrawActivity.this, ModificationWithdrawAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_edit:
                Intent intent1 = new Intent();
                // Type 1 opens the account screen and passes along the cached card details.
                intent1.putExtra("type", 1);
                intent1.putExtra("name", userName);
                intent1.putExtra("idCard", idCard);
                intent1.putExtra("tel", mobile);
                intent1.putExtra("bankNo", bankCardNo);
                intent1.putExtra("bankName", bankName);
                intent1.setClass(BalanceWithdrawActivity.this, ModificationWithdrawAccountActivity.class);
                startActivity(intent1);
                break;
        }
    }

    private void withdraw(String password, String amount) {
        // The card number comes from the last successful loadBankCard, not from the dialog.
        ApiClient.getInstance().applyWithdraw(amount, password, bankCardNo, new ProgressSubscriber<String>(){
            @Override
            public void handleResult(String result) {
                super.handleResult(result);
                // Only a successful withdrawal dismisses the password dialog; the entered amount
                // stays in the field.
                ToastUtils.showShort("提现成功");
                payPassDialog.dismiss();
            }
        });
    }
}
