/*
 * Covers claiming a free coupon and buying a paid one from the balance. It also holds shared
 * helpers that the coupon and VIP tests call: registering a user with a pay password, buying the
 * first coupon, opening the shop and a coupon, and waiting for a started screen. The shop is shop
 * 1, with its two coupons in a fixed order, so index 0 is the paid one and index 1 the free one
 * throughout.
 */
package com.raldavan.ydyxmall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.raldavan.ydyxmall.MainActivity;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PaymentOrderActivityTest {

  private final StubServer server = TestHost.server();

  @Test
  public void aFreeCouponIsClaimedOnceAndASecondClaimIsRefused() {
    TestHost.register("13711000201");
    StoreIndexActivity shop = openShop();
    CouponDetailActivity coupon = openCoupon(shop, 1);
    coupon.findViewById(R.id.btn_get).performClick();
    TestHost.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
    // A successful claim relabels the button and disables it on this screen.
    assertEquals("已领取", ((TextView) coupon.findViewById(R.id.btn_get)).getText().toString());
    assertFalse(coupon.findViewById(R.id.btn_get).isEnabled());

    // A second details screen for the same coupon starts with the button enabled, so the server
    // alone decides to refuse.
    CouponDetailActivity again = openCoupon(shop, 1);
    again.findViewById(R.id.btn_get).performClick();
    TestHost.waitFor(() -> "您已领取过该卡券".equals(ShadowToast.getTextOfLatestToast()));
    // The refusal leaves the button usable.
    assertTrue(again.findViewById(R.id.btn_get).isEnabled());
  }

  @Test
  public void aPaidCouponIsRefusedWithoutBalanceAndPaidFromTheBalanceOnceThereIsSome() {
    String userId = registerWithPayPassword("13711000202", "135790");
    CouponDetailActivity coupon = openCoupon(openShop(), 0);
    coupon.findViewById(R.id.btn_pay).performClick();
    // The order screen is started only after a server call, so it is awaited with started rather
    // than taken at once.
    PaymentOrderActivity order = started(PaymentOrderActivity.class);
    // The price is shown with the currency sign and one decimal, e.g. 5 appears as ￥5.0.
    assertEquals("￥5.0", ((TextView) order.findViewById(R.id.tv_money)).getText().toString());
    order.findViewById(R.id.btn_pay).performClick();
    TestHost.idle(1);
    Dialog password = ShadowDialog.getLatestDialog();
    ((EditText) password.findViewById(R.id.edt_pass)).setText("135790");
    password.findViewById(R.id.btn_ok).performClick();
    // A new user has no balance, so the first payment is refused and the order stays open.
    TestHost.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(order.isFinishing());

    server.setBalance(userId, 20);
    // The same dialog is pressed again once the balance is 20, without typing the password anew.
    TestHost.idle(1);
    password.findViewById(R.id.btn_ok).performClick();
    TestHost.waitFor(order::isFinishing);
    assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
    // 20 minus the 5.0 price leaves 15.
    assertEquals(15.0, server.balance(userId), 1e-9);
  }

  /** A new user registered with the main screen open, which leads to setting the pay password with an SMS code. */
  static String registerWithPayPassword(String phone, String payPassword) {
    // Registering with the main screen open is what leads to the set-password screen taken below.
    Robolectric.buildActivity(MainActivity.class).setup();
    String userId = TestHost.register(phone);
    ModificationPayPswActivity set = TestHost.next(ModificationPayPswActivity.class);
    // Kept so the wait below sees a newly sent code rather than a stale one.
    String earlier = TestHost.server().smsCode(phone);
    set.findViewById(R.id.btn_get).performClick();
    TestHost.waitFor(() -> TestHost.server().smsCode(phone) != null && !TestHost.server().smsCode(phone).equals(earlier));
    ((EditText) set.findViewById(R.id.edt_code)).setText(TestHost.server().smsCode(phone));
    ((EditText) set.findViewById(R.id.edt_new_pass)).setText(payPassword);
    ((EditText) set.findViewById(R.id.edt_new_pass_to)).setText(payPassword);
    // Lets the typed text settle before the submit tap.
    TestHost.idle(1);
    set.findViewById(R.id.btn_change).performClick();
    TestHost.waitFor(set::isFinishing);
    return userId;
  }

  /** Waits until the app has started the screen (after its server call), then builds it. */
  static <T extends Activity> T started(Class<T> screen) {
    TestHost.waitFor(() -> {
      // Peeks without consuming, so TestHost.next can still take the same intent.
      Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
      // Skips intents with no component and compares the full class name.
      return intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName());
    });
    return TestHost.next(screen);
  }

  /** Buys the first shop's paid coupon from the balance with the pay password, as the user does. */
  static void buyFirstCoupon(String payPassword) {
    // Follows the same steps as the paid test: index 0, then the order screen, then the password
    // dialog.
    openCoupon(openShop(), 0).findViewById(R.id.btn_pay).performClick();
    PaymentOrderActivity order = started(PaymentOrderActivity.class);
    order.findViewById(R.id.btn_pay).performClick();
    TestHost.idle(1);
    ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_pass)).setText(payPassword);
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    TestHost.waitFor(order::isFinishing);
  }

  /** The home page of 湖畔咖啡（西湖店）, with its two coupons. */
  static StoreIndexActivity openShop() {
    StoreIndexActivity.start(RuntimeEnvironment.getApplication(), 1);
    StoreIndexActivity shop = TestHost.next(StoreIndexActivity.class);
    // Both coupons are laid out as children of the layout once the shop has loaded.
    TestHost.waitFor(() -> ((ViewGroup) shop.findViewById(R.id.layout)).getChildCount() == 2);
    return shop;
  }

  /** Taps the shop's coupon at the index (0: 满50减10 for 5.0, 1: the free 新客免费美式) and waits for its details. */
  static CouponDetailActivity openCoupon(StoreIndexActivity shop, int index) {
    ((ViewGroup) shop.findViewById(R.id.layout)).getChildAt(index).findViewById(R.id.background).performClick();
    CouponDetailActivity coupon = TestHost.next(CouponDetailActivity.class);
    // Filled instructions mean the coupon's details have arrived.
    TestHost.waitFor(() -> ((TextView) coupon.findViewById(R.id.tv_instructions)).length() > 0);
    return coupon;
  }
}
