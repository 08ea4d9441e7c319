/*
 * Tests login through the SMS code flow against the stub server: a phone registers from the login
 * screen and later logs in as the same user, and a wrong code is refused with a toast while the
 * login screen stays open.
 */
package com.raldavan.ydyxmall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
    TestHost.typeCode(register, R.id.et_register_number, R.id.tv_register_verification_code,
        R.id.et_register_input_verification_code, "13710000301");
    ((EditText) register.findViewById(R.id.et_register_verify)).setText("pass1234");
    register.findViewById(R.id.btn_register).performClick();
    TestHost.waitFor(register::isFinishing);
    String userId = UserManager.getInstance().getUserId();
    // Registration must leave a user id other than "0" in UserManager.
    assertFalse("0".equals(userId));

    TestHost.login("13710000301");
    // Logging in with the same phone must give back the id that registration gave.
    assertEquals(userId, UserManager.getInstance().getUserId());
  }

  @Test
  public void aWrongSmsCodeIsRefused() {
    TestHost.register("13710000302");
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    TestHost.typeCode(login, R.id.et_login_number, R.id.tv_login_verification_code,
        R.id.et_login_input_verification_code, "13710000302");
    EditText code = login.findViewById(R.id.et_login_input_verification_code);
    // Types whichever of two fixed codes differs from the one sent, so it is wrong in every case:
    // a sent 000000 gives 111111, and anything else gives 000000.
    code.setText(code.getText().toString().equals("000000") ? "111111" : "000000");
    login.findViewById(R.id.btn_login).performClick();
    TestHost.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
    // The refused login leaves the screen open.
    assertFalse(login.isFinishing());
  }
}
