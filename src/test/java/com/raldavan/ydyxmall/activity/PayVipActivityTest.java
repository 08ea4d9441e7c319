/*
 * Buys a VIP membership with the wallet balance and checks that a wrong pay password is refused.
 * Each test registers with a pay password via PaymentOrderActivityTest, sets the balance on the
 * stub server and opens the VIP screen from the mine tab with openVip. It then runs payWithWallet,
 * which picks a type, chooses the wallet and types the password into the pay dialog.
 */
package com.raldavan.ydyxmall.activity;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.raldavan.ydyxmall.MainActivity;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.TestHost;
import com.raldavan.ydyxmall.widget.InputPayPassDialog;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PayVipActivityTest {

  private final StubServer server = TestHost.server();

  @Test
  public void aVipBoughtWithTheWalletLowersTheBalanceAndShowsTheExpiry() {
    String userId = PaymentOrderActivityTest.registerWithPayPassword("13713000101", "123456");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The balance is set after registering, because the user id only exists from then on.
    server.setBalance(userId, 200);
    VipInfoActivity vip = openVip(main);
    // The third type (半年会员, 158 for 180 days) is ordered as itself.
    PayVipActivity pay = payWithWallet(vip, "123456", 2);

    TestHost.waitFor(pay::isFinishing);
    assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
    // 200 minus the half-year price of 158 leaves 42.
    assertEquals(42, server.balance(userId), 0.001);
    // Resumes the VIP screen as coming back to it would, so its status can be read again after the
    // purchase.
    getInstrumentation().callActivityOnResume(vip);
    TestHost.waitFor(() -> status(vip).startsWith("会员有效期至"));
    // The expiry is today plus the 180 days bought, written in LocalDate's yyyy-MM-dd form.
    assertEquals("会员有效期至" + LocalDate.now().plusDays(180), status(vip));
  }

  @Test
  public void aWrongPayPasswordIsRefused() {
    String userId = PaymentOrderActivityTest.registerWithPayPassword("13713000102", "123456");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    server.setBalance(userId, 100);
    // Buys type 0 with a wrong password, after which the balance must stay at 100.
    PayVipActivity pay = payWithWallet(openVip(main), "654321", 0);

    TestHost.waitFor(() -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(pay.isFinishing());
    assertEquals(100, server.balance(userId), 0.001);
  }

  /** Opens the mine tab and its VIP entry; waits for the VIP state. */
  static VipInfoActivity openVip(MainActivity main) {
    VipInfoActivity vip = TestHost.fromMyTab(main, R.id.layout_vip, VipInfoActivity.class);
    // Waits for the non-member text, so the helper only suits users without a membership.
    TestHost.waitFor(() -> status(vip).equals("您还不是会员"));
    return vip;
  }

  /** Buys the VIP type at the grid position with the wallet, typing the password into the pay dialog. */
  static PayVipActivity payWithWallet(VipInfoActivity vip, String password, int type) {
    vip.findViewById(R.id.btn_vip_pay).performClick();
    PayVipActivity pay = TestHost.next(PayVipActivity.class);
    RecyclerView types = pay.findViewById(R.id.vip_type_recycler);
    // Requires more children than the position, so the row at that index exists before it is
    // tapped.
    TestHost.waitFor(() -> types.getChildCount() > type);
    types.getChildAt(type).performClick();
    // Each idle lets the previous tap update the selection before the next one.
    TestHost.idle(1);
    pay.findViewById(R.id.rl_wallet).performClick();
    TestHost.idle(1);
    pay.findViewById(R.id.btn_pay).performClick();
    // The pay button opens the password dialog, which is taken as the latest dialog shown.
    TestHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof InputPayPassDialog);
    InputPayPassDialog dialog = (InputPayPassDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    ((EditText) dialog.findViewById(R.id.edt_pass)).setText(password);
    dialog.findViewById(R.id.btn_ok).performClick();
    return pay;
  }

  private static String status(VipInfoActivity vip) {
    return ((TextView) vip.findViewById(R.id.tv_vip_status)).getText().toString();
  }
}
