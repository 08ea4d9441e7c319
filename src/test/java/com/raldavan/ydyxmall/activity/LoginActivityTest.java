package com.raldavan.ydyxmall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.EditText;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.TestHost;
import com.raldavan.ydyxmall.util.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

  private final StubServer server = TestHost.server();

  @Test
  public void aNewPhoneRegistersAndThenLogsIn() {
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    login.findViewById(R.id.ll_login_register).performClick();
    RegisterActivity register = TestHost.next(RegisterActivity.class);
    type(register, R.id.et_register_input_verification_code,
        askCode(register, R.id.et_register_number, R.id.tv_register_verification_code, "13710000301"));
    type(register, R.id.et_register_verify, "pass1234");
    register.findViewById(R.id.btn_register).performClick();
    TestHost.waitFor(register::isFinishing);
    String userId = UserManager.getInstance().getUserId();
    assertFalse("0".equals(userId));

    LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
    type(again, R.id.et_login_input_verification_code,
        askCode(again, R.id.et_login_number, R.id.tv_login_verification_code, "13710000301"));
    again.findViewById(R.id.btn_login).performClick();
    TestHost.waitFor(again::isFinishing);
    assertEquals(userId, UserManager.getInstance().getUserId());
  }

  @Test
  public void aWrongSmsCodeIsRefused() {
    TestHost.register("13710000302");
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    String code = askCode(login, R.id.et_login_number, R.id.tv_login_verification_code, "13710000302");
    type(login, R.id.et_login_input_verification_code, code.equals("000000") ? "111111" : "000000");
    login.findViewById(R.id.btn_login).performClick();
    TestHost.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(login.isFinishing());
  }

  /** Types the phone, taps the code button and returns the code the server's SMS brings. */
  private String askCode(Activity screen, int phoneField, int codeButton, String phone) {
    type(screen, phoneField, phone);
    String earlier = server.smsCode(phone);
    screen.findViewById(codeButton).performClick();
    TestHost.waitFor(() -> server.smsCode(phone) != null && !server.smsCode(phone).equals(earlier));
    return server.smsCode(phone);
  }

  private static void type(Activity screen, int field, String text) {
    ((EditText) screen.findViewById(field)).setText(text);
  }
}
