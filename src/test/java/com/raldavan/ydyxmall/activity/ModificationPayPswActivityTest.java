/*
 * Checks the pay-password screen in its two modes against the stub server. The first mode sets a
 * password right after registration; the second changes it from the security center using the old
 * password. Each SMS-guarded submission goes through submit, which asks for a fresh code, reads it
 * from the server and fills the fields. setFirst runs first in every test, because the modify
 * cases type the password it set as the old one.
 */
package com.raldavan.ydyxmall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.TextView;

import com.raldavan.ydyxmall.MainActivity;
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
public class ModificationPayPswActivityTest {

  /**
   * Each test instance asks TestHost for the stub server that the SMS codes are read from.
   */
  private final StubServer server = TestHost.server();

  @Test
  public void theFirstLoginSetsThePayPasswordWithAnSmsCode() {
    setFirst("13710000401", "123456");
    assertEquals("新增密码成功", ShadowToast.getTextOfLatestToast());

    TestHost.login("13710000401");
    // After logging in again, the user record should carry the flag marking that a pay password
    // exists.
    assertEquals("Y", UserManager.getInstance().getPayPswFlag());
  }

  @Test
  public void theOldPasswordModifiesIt() {
    setFirst("13710000402", "123456");
    ModificationPayPswActivity modify = submit(openFromSecurityCenter(), "13710000402", "123456", "654321");
    TestHost.waitFor(modify::isFinishing);
    assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aWrongOldPasswordIsRefused() {
    setFirst("13710000403", "123456");
    ModificationPayPswActivity modify = submit(openFromSecurityCenter(), "13710000403", "111111", "654321");
    TestHost.waitFor(() -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
    // A refused change leaves the screen open so the user can retry.
    assertFalse(modify.isFinishing());
  }

  /** Registers with the main screen open, which opens the set-password screen, and sets the password there. */
  private void setFirst(String phone, String password) {
    Robolectric.buildActivity(MainActivity.class).setup();
    TestHost.register(phone);
    ModificationPayPswActivity set = TestHost.next(ModificationPayPswActivity.class);
    // The title proves the screen opened in set mode, where there is no old password to type.
    assertEquals("设置交易密码", ((TextView) set.findViewById(R.id.tv_title_bar_title)).getText().toString());
    submit(set, phone, null, password);
    TestHost.waitFor(set::isFinishing);
  }

  private ModificationPayPswActivity openFromSecurityCenter() {
    SecurityCenterActivity security = Robolectric.buildActivity(SecurityCenterActivity.class).setup().get();
    security.findViewById(R.id.item_security_pay_psw).performClick();
    return TestHost.next(ModificationPayPswActivity.class);
  }

  /** Asks for the SMS code, types it with the passwords (the old one if given) and submits. */
  private ModificationPayPswActivity submit(ModificationPayPswActivity screen, String phone, String old, String password) {
    // The code from an earlier request is kept so the wait ends only on a newly sent code; in
    // theOldPasswordModifiesIt, the same phone already received one during setFirst.
    String earlier = server.smsCode(phone);
    screen.findViewById(R.id.btn_get).performClick();
    TestHost.waitFor(() -> server.smsCode(phone) != null && !server.smsCode(phone).equals(earlier));
    type(screen, R.id.edt_code, server.smsCode(phone));
    // Set mode passes null and leaves the old-password field untouched.
    if (old != null) {
      type(screen, R.id.edt_old_pass, old);
    }
    type(screen, R.id.edt_new_pass, password);
    // Both new-password fields get the same text, so they always match.
    type(screen, R.id.edt_new_pass_to, password);
    screen.findViewById(R.id.btn_change).performClick();
    return screen;
  }

  private static void type(ModificationPayPswActivity screen, int field, String text) {
    ((EditText) screen.findViewById(field)).setText(text);
  }
}
