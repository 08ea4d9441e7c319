/*
 * Payment screen for a coupon order passed in through start: it shows the order's name, picture,
 * count, unit price and total, and fetches the user's gold-bean balance. The user picks a payment
 * mode in a bottom sheet. After a pay password is entered, submitPayment sends the order to
 * ApiClient.pay, optionally offsetting it with gold beans in whole hundreds. payModeIndex,
 * goldBalance and payPassDialog are set by the dialog, the balance request and the pay button, and
 * all three are read when paying.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.CouponOrder;
import com.raldavan.ydyxmall.network.bean.GoldUser;
import com.raldavan.ydyxmall.util.ImageLoader;
import com.raldavan.ydyxmall.util.UserManager;
import com.raldavan.ydyxmall.util.ViewHelper;
import com.raldavan.ydyxmall.widget.BottomDialog;
import com.raldavan.ydyxmall.widget.InputPayPassDialog;

public class PaymentOrderActivity extends BaseActivity {

    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_payment_order_icon)
    ImageView ivPaymentOrderIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.gold_checkbox)
    CheckBox goldCheckBox;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.gold_layout)
    RelativeLayout goldLayout;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_select_pay_arrows)
    TextView ivSelectPayArrows;
    @BindView(R.id.rl_pay_mode)
    RelativeLayout rlPayMode;
    @BindView(R.id.btn_pay)
    Button btnPay;

    /**
     * Payment mode code sent with the payment: 0 for wallet, 1 for WeChat, 3 for Alipay. The
     * default 0 pays from the wallet unless the user picks another mode in the dialog.
     */
    private int payModeIndex = 0;
    private CouponOrder couponOrder;
    private InputPayPassDialog payPassDialog;
    /**
     * Zero until loadGoldBalance succeeds, so paying before then uses no gold beans.
     */
    private int goldBalance;

    /**
     * The only shown way to pass the extras initData needs; CouponOrder travels as a Serializable
     * extra.
     */
    public static void start(Context context, CouponOrder couponOrder, String couponName, String couponPic){
        Intent intent = new Intent(context, PaymentOrderActivity.class);
        intent.putExtra("order", couponOrder);
        intent.putExtra("name", couponName);
        intent.putExtra("pic", couponPic);
        context.startActivity(intent);
    }

    @Override
    protected void initData(){
        tvTitleBarTitle.setText("支付订单");

        Intent intent = getIntent();
        // Requires the "order" extra from start; without it, the next lines throw on a null
        // couponOrder.
        couponOrder = (CouponOrder) intent.getSerializableExtra("order");

        tvName.setText(intent.getStringExtra("name"));
        tvCount.setText("" + couponOrder.getCouponsNum());
        ImageLoader.loadImage(this, getIntent().getStringExtra("pic"), R.drawable.icon_default_small, ivPaymentOrderIcon);

        tvPrice.setText("￥" + couponOrder.getUnitPrice());
        tvMoney.setText("￥" + couponOrder.getTotalPrice());

        loadGoldBalance();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_order);
        ButterKnife.bind(this);
        initData();
    }

    private void showPayModeDialog(){
        final BottomDialog dialog = BottomDialog.create(getSupportFragmentManager());
        // The layout is shared, so the wallet row is made visible here explicitly. Each row sets
        // payModeIndex, updates the label and closes the sheet.
        dialog.setInitializer(new BottomDialog.BottomDialogInitializer() {
            @Override
            public void bindView(View contentViewRoot) {
                RelativeLayout walletLayout = contentViewRoot.findViewById(R.id.rl_wallet);
                walletLayout.setVisibility(View.VISIBLE);
                final RelativeLayout zhifubaoLayout = contentViewRoot.findViewById(R.id.rl_zhifubao);
                final RelativeLayout weixingLayout = contentViewRoot.findViewById(R.id.rl_weixing);
                TextView titleView = contentViewRoot.findViewById(R.id.tv_dialog_title);
                titleView.setText("选择支付方式");

                walletLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payModeIndex = 0;
                        ivSelectPayArrows.setText("余额");
                        dialog.dismiss();
                    }
                });
                zhifubaoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payModeIndex = 3;
                        ivSelectPayArrows.setText("支付宝");
                        dialog.dismiss();
                    }
                });
                weixingLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        payModeIndex = 1;
                        ivSelectPayArrows.setText("微信");
                        dialog.dismiss();
                    }
                });
            }
        })
                .setLayoutRes(R.layout.buttom_select_dialog)
                .setDimAmount(0.6f)
                .setCancelOutside(true)
                .setTag("BottomDialog")
                .show();
    }

    @OnClick({R.id.rl_pay_mode,R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pay_mode:
                showPayModeDialog();
                break;
            // A new dialog replaces payPassDialog on each press, and the field is kept so the
            // payment callback can dismiss it.
            case R.id.btn_pay:
                payPassDialog = new InputPayPassDialog(this);
                payPassDialog.show();
                payPassDialog.setAmount("" + couponOrder.getTotalPrice(), new InputPayPassDialog.OnPayPassListener() {
                    @Override
                    public void onPay(String payPassword) {
                        // The dialog stays open here and is dismissed only in submitPayment's
                        // success callback.
                        submitPayment(payPassword);
                    }
                });
                break;
        }
    }

    private void loadGoldBalance(){
        // The stored user id is parsed as an int, so a non-numeric id throws NumberFormatException
        // before any request is made.
        int userId = Integer.valueOf(UserManager.getInstance().getUserId());
        ApiClient.getInstance().getGoldUser(userId, new ProgressSubscriber<GoldUser>(){
            @Override
            public void handleResult(GoldUser result) {
                super.handleResult(result);
                goldBalance = result.getAvBalance();
                // Integer division gives whole yuan at 100 beans each: a balance of 250 reads
                // 共250金豆，可抵2元.
                tvGold.setText("共" + goldBalance + "金豆，可抵" + (goldBalance / 100) + "元");
                // The highlight runs from index 1 to the digit count plus one, the span just after
                // 共 that the digits occupy: for 250, that is 1 to 4.
                ViewHelper.highlightText(tvGold, 1, String.valueOf(goldBalance).length() + 1, ContextCompat.getColor(PaymentOrderActivity.this, R.color.gold_count));
                // The gold row appears only after the balance has arrived.
                goldLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void submitPayment(String payPassword){
        // Gold is used only when the box is ticked and at least 100 beans are held, rounded down
        // to whole hundreds: 250 gives "200", while 99 or an unticked box gives "0".
        String goldUsage = goldCheckBox.isChecked() && goldBalance >= 100 ? String.valueOf((goldBalance / 100) * 100) : "0";
        // The amount is the order total as a string, and payModeIndex is passed as is, already in
        // the 0/1/3 coding that PayVipActivity converts to. The password comes from the dialog.
        ApiClient.getInstance().pay(0, couponOrder.getSerialNum(), couponOrder.getOrderNum(), ""+couponOrder.getTotalPrice(), payModeIndex, 0, 0, payPassword, null, goldUsage,new ProgressSubscriber<String>(){
            @Override
            public void handleResult(String result) {
                super.handleResult(result);
                com.blankj.utilcode.util.ToastUtils.showShort("购买成功");
                payPassDialog.dismiss();
                finish();
            }
        });
    }

    @OnClick(R.id.iv_title_bar_back)
    public void onViewClicked() {
        finish();
    }
}
