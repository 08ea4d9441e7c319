/*
 * Registers a new account from a phone number, a verification code and a password, and can ask the
 * server to send that code. onClick handles three views. The register button validates the number
 * and code, calls ApiClient.register and, on success, stores the returned session in UserManager,
 * posts events, hands the user id to JPushAliasManager and closes. The code button validates the
 * number, requests a code and starts a VerifyCodeTimer on itself, and the login row switches to
 * LoginActivity. onDestroy cancels any timer that was started.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseTitleActivity;
import com.raldavan.ydyxmall.presenter.ContentPresenter;
import com.raldavan.ydyxmall.presenter.contract.ContentView;
import com.raldavan.ydyxmall.event.PaymentPasswordEvent;
import com.raldavan.ydyxmall.event.RefreshMyEvent;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.LoginResult;
import com.raldavan.ydyxmall.network.bean.TagAliasBean;
import com.raldavan.ydyxmall.util.JPushAliasManager;
import com.raldavan.ydyxmall.util.UserManager;
import com.raldavan.ydyxmall.util.VerifyCodeTimer;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseTitleActivity<ContentPresenter> implements View.OnClickListener, ContentView {

    private EditText etNumber;
    private EditText etVerificationCode;
    private EditText etPassword;
    private LinearLayout llLogin;
    private Button btnRegister;
    private TextView tvVerificationCode;
    /**
     * verificationCode and phoneNumber are overwritten on each tap of the register or code button.
     * The success callback reads phoneNumber from this field at the moment it runs.
     */
    private String verificationCode;
    private String phoneNumber;
    private EditText etInputVerificationCode;
    /**
     * Stays null until a code has been sent successfully, which is why onDestroy checks for null.
     */
    private VerifyCodeTimer verifyTimer;

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        // activity comes from the base class.
        presenter = new ContentPresenter(activity);
    }

    @Override
    protected void initView() {
        etNumber = findViewById(R.id.et_register_number);
        etVerificationCode = findViewById(R.id.et_register_input_verification_code);
        etPassword = findViewById(R.id.et_register_verify);
        llLogin = findViewById(R.id.ll_register_login);
        btnRegister = findViewById(R.id.btn_register);
        tvVerificationCode = findViewById(R.id.tv_register_verification_code);
        // Looks up the same id as etVerificationCode, so both fields refer to one EditText; the
        // register check reads it through this field.
        etInputVerificationCode = findViewById(R.id.et_register_input_verification_code);

        llLogin.setOnClickListener(this);
        tvVerificationCode.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    int code = 55;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                phoneNumber = etNumber.getText().toString().trim();
                // isMobileExact also returns false for empty input, so an empty number is caught
                // here without a separate check.
                if (!RegexUtils.isMobileExact(phoneNumber)) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                verificationCode = etInputVerificationCode.getText().toString().trim();
                // Only emptiness is checked; the trimmed code is otherwise passed straight to
                // register.
                if (verificationCode.length() == 0) {
                    Toast.makeText(this, "验证号码不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }


                String setPassword = etPassword.getText().toString().trim();
                ApiClient.getInstance().register(phoneNumber, verificationCode, setPassword, new ProgressSubscriber<LoginResult>() {

                    @Override
                    public void handleResult(LoginResult result) {
                        // The super call runs ProgressSubscriber's own result handling before the
                        // session is stored.
                        super.handleResult(result);
                        // The session is stored before the events are posted, so any subscriber
                        // that reads UserManager on RefreshMyEvent sees the new user.
                        UserManager.getInstance().setUserId(result.getUserId());
                        UserManager.getInstance().setToken(result.getToken());
                        UserManager.getInstance().setPhoneNumber(phoneNumber);
                        UserManager.getInstance().setPwd(result.getPwd());
                        EventBus.getDefault().post(new RefreshMyEvent());
                        // PaymentPasswordEvent is posted only when the returned pwd value equals
                        // exactly "N"; any other value skips it.
                        if(result.getPwd().equals("N")){
                            EventBus.getDefault().post(new PaymentPasswordEvent());
                        }

                        // JPushInterface.onPause is called for this activity. A TagAliasBean with
                        // action 2, isAliasAction true and the user id as its alias is then passed
                        // to JPushAliasManager with 2 as the second argument.
                        JPushInterface.onPause(RegisterActivity.this);
                        TagAliasBean tagAliasBean = new TagAliasBean();
                        tagAliasBean.action = 2;
                        tagAliasBean.alias = result.getUserId();
                        tagAliasBean.isAliasAction = true;
                        JPushAliasManager.getInstance().handleAction(getApplicationContext(), 2, tagAliasBean);
                        // finish is reached only from this success callback, so the activity
                        // closes only after a successful registration.
                        finish();

                    }
                });
                break;
            case R.id.ll_register_login:
                // Finishing after starting LoginActivity removes this screen from the back stack,
                // so pressing Back from login does not return here.
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.tv_register_verification_code:
                phoneNumber = etNumber.getText().toString().trim();
                Log.d("RegisterActivity", phoneNumber);
                if (!RegexUtils.isMobileExact(phoneNumber)) {
                    Toast.makeText(RegisterActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The timer starts only inside the success callback, so a failed send does not
                // start a countdown on the button.
                ApiClient.getInstance().sendVerificationCode(phoneNumber, new ProgressSubscriber<Integer>() {

                    @Override
                    public void handleResult(Integer integer) {
                        super.handleResult(integer);
                        ToastUtils.showShort("发送成功");
                        //启动计时器
                        verifyTimer = new VerifyCodeTimer(tvVerificationCode, 120);
                        verifyTimer.start();
                    }
                });



                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so it stops acting on tvVerificationCode once the activity is
        // destroyed. The null check covers sessions where no code was ever sent.
        if (verifyTimer != null) {
            verifyTimer.cancel();
        }
    }

    @Override
    public void showMessage(String message) {

    }
}
