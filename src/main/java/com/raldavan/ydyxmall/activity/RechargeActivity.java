/*
 * Shows the recharge screen and, when the confirm button is pressed, opens a bottom sheet offering
 * two payment options; the back arrow closes the activity. initView finds the views and registers
 * this activity as their click listener, initData sets the title text, and onClick routes each
 * click by view id. Choosing either option in the sheet shows a toast naming it and dismisses the
 * sheet.
 */
package com.raldavan.ydyxmall.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseTitleActivity;
import com.raldavan.ydyxmall.widget.BottomDialog;

public class RechargeActivity extends BaseTitleActivity implements View.OnClickListener {

    private ImageView ivTitleBarBack;
    private TextView tvTitleBarTitle;
    /**
     * 确认充值
     */
    private Button btnConfirmRecharge;

    /**
     * Dispatches on the clicked view's id. Only the two views registered in initView reach here,
     * and any other id falls to default and is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm_the_recharge:
                showPayDialog();

                break;
            case R.id.iv_title_bar_back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        ivTitleBarBack = findViewById(R.id.iv_title_bar_back);
        tvTitleBarTitle = findViewById(R.id.tv_title_bar_title);
        btnConfirmRecharge = findViewById(R.id.bt_confirm_the_recharge);
        ivTitleBarBack.setOnClickListener(this);
        btnConfirmRecharge.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    /**
     * Relies on initView having already assigned tvTitleBarTitle; if it runs first, the field is
     * still null.
     */
    @Override
    protected void initData() {
        tvTitleBarTitle.setText("充值金额");
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * The dialog is held in a final local so both anonymous listeners can dismiss it. bindView
     * looks both rows up in the view it is given, so that view must contain rl_zhifubao and
     * rl_weixing, or setOnClickListener is called on null.
     */
    private void showPayDialog() {
        final BottomDialog dialog = BottomDialog.create(getSupportFragmentManager());
        dialog.setInitializer(new BottomDialog.BottomDialogInitializer() {
                    @Override
                    public void bindView(View view) {
                        RelativeLayout rl_zhifubao = view.findViewById(R.id.rl_zhifubao);
                        RelativeLayout rl_weixing = view.findViewById(R.id.rl_weixing);
                        rl_zhifubao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(RechargeActivity.this, "支付宝支付", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        });
                        rl_weixing.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(RechargeActivity.this, "微信支付", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setLayoutRes(R.layout.buttom_select_dialog)//设置dialog布局
                .setDimAmount(0.6f)//设置dimAmount
                .setTag("BottomDialog")
                .show();
    }
}
