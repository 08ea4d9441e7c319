/*
 * Membership purchase screen: it loads the membership tiers into a three-column grid, lets the
 * user pick one of three payment modes and pays for the chosen tier. Paying is a chain: startPay
 * creates an order on the server, its result opens a pay-password dialog, and the entered password
 * goes to submitOrder, which calls ApiClient.pay and closes the screen on success. vipTypes and
 * vipTypeIndex are shared along this chain, so the tier paid for is the one selected when the pay
 * button was pressed.
 */
package com.raldavan.ydyxmall.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.adapter.VipTypeAdapter;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.OrderNumBean;
import com.raldavan.ydyxmall.network.bean.VipType;
import com.raldavan.ydyxmall.util.ViewHelper;
import com.raldavan.ydyxmall.widget.InputPayPassDialog;

import java.util.List;

public class PayVipActivity extends BaseActivity {

    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.vip_type_recycler)
    RecyclerView vipTypeRecycler;
    @BindView(R.id.iv_zhifubao_icon)
    ImageView ivZhifubaoIcon;
    @BindView(R.id.image_chose1)
    ImageView imageChose1;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.iv_weixing_icon)
    ImageView ivWeixingIcon;
    @BindView(R.id.image_chose2)
    ImageView imageChose2;
    @BindView(R.id.rl_weixing)
    RelativeLayout rlWeixing;
    @BindView(R.id.iv_wallet_icon)
    ImageView ivWalletIcon;
    @BindView(R.id.image_chose3)
    ImageView imageChose3;
    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    private VipTypeAdapter vipTypeAdapter;
    /**
     * Null until loadVipTypes succeeds; startPay does nothing while it is null.
     */
    private List<VipType>vipTypes;

    private int payModeIndex = 0; // 0:支付宝，1：微信，2：钱包
    /**
     * Captured in startPay and read again by the order and payment callbacks, so changing the
     * selection after pressing pay does not change the price used.
     */
    private int vipTypeIndex = 0; // 4种vip类型的index

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_vip);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData(){
        tvTitleBarTitle.setText("有得会员");
        vipTypeRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        vipTypeAdapter = new VipTypeAdapter(null);
        vipTypeRecycler.setAdapter(vipTypeAdapter);
        // The adapter listens to its own item clicks, and startPay reads the selection back from
        // it through getSelectedIndex.
        vipTypeAdapter.setOnItemClickListener(vipTypeAdapter);
        loadVipTypes();
    }

    @OnClick({R.id.iv_title_bar_back, R.id.rl_wallet, R.id.rl_weixing, R.id.rl_zhifubao, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.rl_wallet:
                payModeIndex = 2;
                updatePayModeIcons();
                break;
            case R.id.rl_weixing:
                payModeIndex = 1;
                updatePayModeIcons();
                break;
            case R.id.rl_zhifubao:
                payModeIndex = 0;
                updatePayModeIcons();
                break;
            case R.id.btn_pay:
                startPay();
                break;
        }
    }

    /**
     * Resets all three marks to the unselected drawable and then marks the one matching
     * payModeIndex, so exactly one is highlighted for indices 0 to 2.
     */
    private void updatePayModeIcons(){
        imageChose1.setBackgroundResource(R.drawable.my_vip_icon_nochose1);
        imageChose2.setBackgroundResource(R.drawable.my_vip_icon_nochose1);
        imageChose3.setBackgroundResource(R.drawable.my_vip_icon_nochose1);

        switch (payModeIndex){
            case 0:
                imageChose1.setBackgroundResource(R.drawable.my_vip_icon_redchose);
                break;
            case 1:
                imageChose2.setBackgroundResource(R.drawable.my_vip_icon_redchose);
                break;
            case 2:
                imageChose3.setBackgroundResource(R.drawable.my_vip_icon_redchose);
                break;
        }
    }

    private void loadVipTypes(){

        ApiClient.getInstance().getVipTypes(new ProgressSubscriber<List<VipType>>(){
            @Override
            public void handleResult(List<VipType> result) {
                super.handleResult(result);
                PayVipActivity.this.vipTypes = result;
                ViewHelper.refreshAdapterData(vipTypeAdapter, result, 1);
            }
        });
    }

    private void startPay(){
        // Guards against pressing pay before the tier list has loaded.
        if (vipTypes == null) return;

        vipTypeIndex = vipTypeAdapter.getSelectedIndex();
        String payType = null;
        // Maps the tier position to the server's type code: index 0 gives A and 3 gives D, while
        // any other index leaves payType null.
        switch (vipTypeIndex){
            case 0:
                payType = "A";
            break;
            case 1:
                payType = "B";
            break;
            case 2:
                payType = "C";
            break;
            case 3:
                payType = "D";
            break;

        }
        // The order amount is the selected tier's price, turned into a string by concatenation.
        ApiClient.getInstance().createVipOrder("" + vipTypes.get(vipTypeIndex).getPrice(), payType, new ProgressSubscriber<OrderNumBean>(){
            @Override
            public void handleResult(final OrderNumBean result) {
                super.handleResult(result);
                final InputPayPassDialog payDialog = new InputPayPassDialog(PayVipActivity.this);
                payDialog.show();
                // setAmount is given the same tier price, and the dialog is dismissed right after
                // onPay hands the password on, before the payment request completes.
                payDialog.setAmount("" + vipTypes.get(vipTypeIndex).getPrice(), new InputPayPassDialog.OnPayPassListener() {
                    @Override
                    public void onPay(String payPassword) {
                        // The OrderNumBean returned by createVipOrder is passed through so
                        // submitOrder can send its transaction and order numbers.
                        submitOrder(payPassword, result);
                        payDialog.dismiss();
                    }
                });
            }
        });
    }

    private void submitOrder(String payPassword,OrderNumBean orderNumBean){
        // The chosen mode in PaymentOrderActivity's payType coding: wallet 0, WeChat 1, Alipay 3.
        int payType = payModeIndex == 2 ? 0 : payModeIndex == 1 ? 1 : 3;
        // Example: the default payModeIndex 0 maps to payType 3 above. The price and rebate
        // proportion both come from the tier fixed in startPay, and this subscriber is given
        // loadingDialog.
        ApiClient.getInstance().pay(1, orderNumBean.getTranNo(), orderNumBean.getOrderNum(), ""+vipTypes.get(vipTypeIndex).getPrice(), payType, 0, 0, payPassword, vipTypes.get(vipTypeIndex).getRebateProportion(), null,new ProgressSubscriber<String>(loadingDialog){
            @Override
            public void handleResult(String result) {
                super.handleResult(result);
                ToastUtils.showShort("购买成功");
                finish();
            }
        });
    }
}
