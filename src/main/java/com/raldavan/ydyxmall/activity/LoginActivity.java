/*
 * Logs a user in by phone number and SMS code. initViews() finds the views and sends three clicks
 * to onClick(). The register link swaps to RegisterActivity. The code link checks the phone,
 * requests a code, and on success starts a countdown on the code text. The login button runs
 * login(), which validates input, stores the returned credentials in UserManager, posts refresh
 * events, sets the push alias, and closes the screen. onDestroy() cancels any running countdown.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Intent;
import android.text.TextUtils;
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
import com.raldavan.ydyxmall.event.PaymentPasswordEvent;
import com.raldavan.ydyxmall.event.RefreshMyEvent;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.LoginResult;
import com.raldavan.ydyxmall.network.bean.TagAliasBean;
import com.raldavan.ydyxmall.presenter.ContentPresenter;
import com.raldavan.ydyxmall.presenter.contract.ContentView;
import com.raldavan.ydyxmall.util.JPushAliasManager;
import com.raldavan.ydyxmall.util.StatusBarUtils;
import com.raldavan.ydyxmall.util.UserManager;
import com.raldavan.ydyxmall.util.VerifyCodeTimer;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseTitleActivity<ContentPresenter> implements View.OnClickListener, ContentView {

    private LinearLayout llRegister;

    private EditText etNumber, etVerificationCode;
    private Button btnLogin;
    private TextView tvVerificationCode;

    /**
     * Created only after a code is sent successfully, so it stays null until then; onDestroy()
     * checks for that.
     */
    private VerifyCodeTimer countDownTimer;

    /**
     * Passed as the countdown length to every new VerifyCodeTimer.
     */
    private long countdownSeconds = 120;

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBarMode(true, this);
    }

    @Override
    protected void initPresenter() {
        // activity is the base class's field, handed to the presenter.
        presenter = new ContentPresenter(activity);
    }

    @Override
    protected void initViews() {
        llRegister = findViewById(R.id.ll_login_register);
        etNumber = findViewById(R.id.et_login_number);
        etVerificationCode = findViewById(R.id.et_login_input_verification_code);
        btnLogin = findViewById(R.id.btn_login);
        tvVerificationCode = findViewById(R.id.tv_login_verification_code);

        llRegister.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvVerificationCode.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_login_register:
                // finish() runs after startActivity(), so back from the register screen does not
                // return here.
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_login_verification_code:
                final String phone = etNumber.getText().toString().trim();
                // A code is requested only for a phone that passes RegexUtils.isMobileExact. Otherwise a toast is shown
                // and no request is made.
                if (!RegexUtils.isMobileExact(phone)) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // onCompleted() re-enables the code text, and handleResult() starts a new
                // countdown bound to that same text.
                ApiClient.getInstance().sendVerifyCode(phone, new ProgressSubscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        tvVerificationCode.setEnabled(true);
                    }

                    @Override
                    public void handleResult(Integer integer) {
                        super.handleResult(integer);
                        ToastUtils.showShort("发送成功");
                        // Each successful send creates a new timer and replaces the stored
                        // reference.
                        countDownTimer = new VerifyCodeTimer(tvVerificationCode, countdownSeconds);
                        countDownTimer.start();

                        // The send time is stored as a milliseconds string in UserManager.
                        UserManager.getInstance().setSendCodeTime(System.currentTimeMillis() + "");
                    }
                });

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            // Stops the countdown so it no longer updates tvVerificationCode after the activity is
            // gone.
            countDownTimer.cancel();
        }
    }

    @Override
    public void showMessage(String message) {

    }


    private void login() {
        final String phone = etNumber.getText().toString().trim();
        String code = etVerificationCode.getText().toString().trim();
        // Checks run in order and stop at the first failure: empty phone, then RegexUtils.isMobileExact, then empty
        // code. The request goes out only if all pass.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
        } else if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("请输入正确的手机号");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
        } else {
            ApiClient.getInstance().login(phone, code, new ProgressSubscriber<LoginResult>() {
                @Override
                public void handleResult(final LoginResult result) {
                    super.handleResult(result);
                    // Credentials are saved before the events are posted, so a subscriber that
                    // reads UserManager on RefreshMyEvent sees the new user.
                    UserManager.getInstance().setUserId(result.getUserId());
                    UserManager.getInstance().setToken(result.getToken());
                    UserManager.getInstance().setPhone(phone);
                    UserManager.getInstance().setPwd(result.getPwd());

                    EventBus.getDefault().post(new RefreshMyEvent());

                    // A returned pwd of "N" also posts PaymentPasswordEvent; any other value posts
                    // only the refresh event.
                    if ((result.getPwd().equals("N"))) {
                        EventBus.getDefault().post(new PaymentPasswordEvent());
                    }

                    JPushInterface.onPause(LoginActivity.this);
                    //设置极光别名
                    TagAliasBean tagAliasBean = new TagAliasBean();
                    // The alias is the user id, flagged as an alias action. The action codes 2 are
                    // passed through as given, and the application context is used because it
                    // outlives this activity after finish().
                    tagAliasBean.action = 2;
                    tagAliasBean.alias = result.getUserId();
                    tagAliasBean.isAliasAction = true;
                    JPushAliasManager.getInstance().handleAction(getApplicationContext(), 2, tagAliasBean);
                    finish();
                }
            });

        }
    }
}
