/*
 * Shows every field of one BalanceDetail bill on its own screen. Callers open it through start,
 * which stores the bill as the "obj" extra. initData reads it back and copies the amount, business
 * type, date and time, bill number, pay type, shop name and available balance into the text views.
 * The back arrow only finishes the activity.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.network.bean.BalanceDetail;

/**
 * 余额二级
 */

public class BalanceDetailSecondLevelActivity extends BaseActivity {

    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    BalanceDetail bill;

    /**
     * Keeps the extra key in one place; initData must read the same "obj" key.
     */
    public static void start(Context context, BalanceDetail obj) {
        Intent intent = new Intent(context, BalanceDetailSecondLevelActivity.class);
        intent.putExtra("obj", obj);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_detail_second_level);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        // Expects a bill under "obj", stored as Serializable. If the activity is started without
        // it, bill is null and the getters below throw.
        bill = (BalanceDetail) getIntent().getSerializableExtra("obj");
        tvTitleBarTitle.setText("消费明细");
        // String concatenation turns the numeric amount into text; a bare int passed to setText
        // would be read as a resource id.
        tvAmount.setText(bill.getBillAmout() + "");
        tvType.setText(bill.getBillBussString());
        tvTime.setText(bill.getBillDate() + " " + bill.getBillTime());
        tvNumber.setText(bill.getBillNum());
        tvPayType.setText(bill.getPayTypeString());
        tvRemark.setText(bill.getShopName());
        // The available balance is converted to text the same way as the amount.
        tvYue.setText(bill.getAvBalance() + "");
    }

    @OnClick(R.id.iv_title_bar_back)
    public void onViewClicked() {
        finish();
    }
}
