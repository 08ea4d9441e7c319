/*
 * One screen both sets a first payment password and changes an existing one. The mode comes from
 * the isFirst extra, which start derives from the user's stored flag. In change mode the
 * old-password row is shown and required; in set mode it is hidden and not checked. The user
 * requests a verification code, and a successful request starts the countdown on the get-code
 * button. submit validates the fields in a fixed order and calls the matching API. On success it
 * records that a payment password now exists and closes the screen.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.raldavan.ydyxmall.network.bean.MsgObj;
import com.raldavan.ydyxmall.util.UserManager;
import com.raldavan.ydyxmall.util.VerifyCodeTimer;

/**
 * 修改交易密码   设置交易密码也是用的这个界面
 */
public class ModificationPayPswActivity extends BaseActivity {
    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.layout_old)
    RelativeLayout layoutOld;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.btn_get)
    TextView btnGet;
    @BindView(R.id.edt_new_pass)
    EditText edtNewPass;
    @BindView(R.id.edt_new_pass_to)
    EditText edtNewPassTo;
    /**
     * Created in initData and cancelled in onDestroy, so onDestroy relies on initData having run
     * from onCreate.
     */
    private VerifyCodeTimer countDownTimer;
    @BindView(R.id.edt_old_pass)
    EditText edtOldPass;
    @BindView(R.id.btn_change)
    Button btnChange;
    /**
     * True selects set mode: the old-password row is hidden and its field is not required.
     */
    private boolean isFirst = false;//是否设置交易密码

    @Override
    protected void initData() {
        countDownTimer = new VerifyCodeTimer(btnGet, 120);
        isFirst=getIntent().getBooleanExtra("isFirst",false);
        if (isFirst){
            layoutOld.setVisibility(View.GONE);
            tvTitleBarTitle.setText("设置交易密码");
            btnChange.setText("新增");
        }else{
            layoutOld.setVisibility(View.VISIBLE);
            tvTitleBarTitle.setText("修改交易密码");
            btnChange.setText("确认修改");
        }
    }

    public static void start(Context context) {
        // Only a flag of exactly "N" opens set mode; any other value, including "Y", opens change
        // mode.
        boolean isFirst = UserManager.getInstance().getPayPswFlag().equals("N");
        Intent intent=new Intent(context,ModificationPayPswActivity.class);
        intent.putExtra("isFirst",isFirst);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modification_pay_psw);
        ButterKnife.bind(this);
        initData();
    }


    @OnClick({R.id.iv_title_bar_back, R.id.btn_change, R.id.btn_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.btn_change:
                submit();
                break;
            case R.id.btn_get:
                requestCode();
                break;
        }
    }

    /**
     * The countdown starts only inside handleResult, that is, after the code request succeeds.
     */
    private void requestCode() {
        ApiClient.getInstance().sendPayPswCode(new ProgressSubscriber<String>() {
            @Override
            public void handleResult(String s) {
                super.handleResult(s);
                countDownTimer.start();
            }
        });
    }

    private void submit() {
        String oldPass = edtOldPass.getText().toString().trim();
        String confirmPass = edtNewPassTo.getText().toString().trim();
        String newPass = edtNewPass.getText().toString().trim();
        String code = edtCode.getText().toString().trim();

        // Checks run in this order and stop at the first failure, each showing one toast. For
        // example, with a code entered but no new password, the user sees only 请输入新密码. In set mode
        // an empty old password passes this first check.
        if (!isFirst&&TextUtils.isEmpty(oldPass)) {
            ToastUtils.showShort("请输入旧密码");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
        } else if (TextUtils.isEmpty(newPass)) {
            ToastUtils.showShort("请输入新密码");
        } else if (TextUtils.isEmpty(confirmPass)) {
            ToastUtils.showShort("请确认新密码");
        } else if (!TextUtils.isEmpty(newPass) && !TextUtils.isEmpty(confirmPass) && !confirmPass.equals(newPass)) {
            ToastUtils.showShort("密码输入不一致，请重新输入");
        } else {
            if (isFirst){
                // In set mode oldPass is still sent, even though its field is hidden and may be
                // empty.
                ApiClient.getInstance().setPayPassword(oldPass, newPass, code, new ProgressSubscriber<MsgObj>() {
                    @Override
                    public void handleResult(MsgObj msgObj) {
                        super.handleResult(msgObj);
                        ToastUtils.showShort("新增密码成功");
                        //有交易密码哦
                        UserManager.getInstance().setPayPswFlag("Y");
                        ModificationPayPswActivity.this.finish();
                    }
                });
            }else{
                ApiClient.getInstance().modifyPayPassword(oldPass, newPass, code, new ProgressSubscriber<MsgObj>() {
                    @Override
                    public void handleResult(MsgObj msgObj) {
                        super.handleResult(msgObj);
                        ToastUtils.showShort("修改成功");
                        //有交易密码哦
                        UserManager.getInstance().setPayPswFlag("Y");
                        ModificationPayPswActivity.this.finish();
                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it no longer updates the get-code button after the screen is
        // gone.
        countDownTimer.cancel();
    }
}
