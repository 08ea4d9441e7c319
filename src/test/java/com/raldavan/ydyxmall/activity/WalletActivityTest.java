/*
 * Checks wallet withdrawals against the stub server's balance: a successful withdrawal and its
 * bill, an amount refused for being too large, and row recycling in the bill list after a coupon
 * purchase. withdraw registers a user with a pay password and gives them 100 on the server. It
 * then opens the wallet from the my tab, adds a withdraw account and submits the amount. confirm
 * repeats just the amount-and-password step. withdraw sets the fields wallet, withdrawal and
 * userId, which confirm and the checks read, so withdraw must run first in each test.
 */
package com.raldavan.ydyxmall.activity;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavan.ydyxmall.MainActivity;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.TestHost;
import com.raldavan.ydyxmall.widget.InputPayPassDialog;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

  private final StubServer server = TestHost.server();
  private WalletActivity wallet;
  private BalanceWithdrawActivity withdrawal;
  private String userId;

  @Test
  public void aWithdrawalWithThePayPasswordLowersTheBalanceAndShowsInTheBillsOfTheMonthPicked() {
    withdraw("13713000201", "30");
    TestHost.waitFor(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
    // The server's balance drops from 100 to 70.
    assertEquals(70, server.balance(userId), 0.001);

    // Resuming the wallet again is what the test relies on to make it show the new balance.
    getInstrumentation().callActivityOnResume(wallet);
    TestHost.waitFor(() -> balance().equals("70.00"));
    wallet.findViewById(R.id.item_wallet_detail).performClick();
    BalanceDetailActivity detail = TestHost.next(BalanceDetailActivity.class);
    RecyclerView bills = detail.findViewById(R.id.recyclerView);
    TestHost.waitFor(() -> bills.getLayoutManager().findViewByPosition(0) != null);
    // The top bill is the withdrawal, shown as a negative amount with one decimal place.
    assertEquals("-30.0", ((TextView) bills.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_amount)).getText().toString());

    // The month picker opens on this month, and picking it shows this month again.
    TextView month = detail.findViewById(R.id.tv_time);
    String thisMonth = month.getText().toString();
    month.performClick();
    ArrayList<View> found = new ArrayList<>();
    // Collects the views in the picker dialog whose text contains 确定, and taps the first of them.
    ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
    found.get(0).performClick();
    assertEquals(thisMonth, month.getText().toString());
  }

  @Test
  public void tooLargeAnAmountIsRefused() {
    // 100.01 is just over the 100 given to the user, so the whole balance stays on the server.
    withdraw("13713000202", "100.01");
    TestHost.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(100, server.balance(userId), 0.001);
  }

  /**
   * Nine withdrawals, then a coupon bought from the balance: its bill shows first with the coupon's picture, and
   * scrolled down, the withdrawals' rows (one of them the coupon bill's row, recycled) show no coupon picture.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void aBillScrolledIntoTheCouponBillsRowShowsNoCouponPicture() {
    withdraw("13713000203", "1");
    TestHost.waitFor(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
    // Runs for i = 2 to 9, which is eight more withdrawals of 1. Each one waits for its password
    // dialog to close before the next starts.
    for (int i = 2; i <= 9; i++) {
      InputPayPassDialog dialog = confirm("1");
      TestHost.waitFor(() -> !dialog.isShowing());
    }
    PaymentOrderActivityTest.buyFirstCoupon("123456");

    // Clears intents left over from the purchase, so the next started activity read is the bill
    // screen.
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    wallet.findViewById(R.id.item_wallet_detail).performClick();
    RecyclerView bills = TestHost.next(BalanceDetailActivity.class).findViewById(R.id.recyclerView);
    TestHost.waitFor(() -> bills.getChildCount() > 0 && ((ImageView) bills.getChildAt(0).findViewById(R.id.icon)).getDrawable() != null);
    assertEquals("满50减10", ((TextView) bills.getChildAt(0).findViewById(R.id.tv_coupon_name)).getText().toString());
    TestHost.idle(5);
    // The centre pixel of the coupon picture is kept as the reference colour for the recycled
    // rows.
    int picture = centre(bills.getChildAt(0).findViewById(R.id.icon));

    // A 10000-pixel scroll moves past the top bill, and every row then shown must be a withdrawal
    // of 1.0 with a centre colour that differs from the coupon picture's.
    bills.scrollBy(0, 10000);
    TestHost.idle(5);
    for (int i = 0; i < bills.getChildCount(); i++) {
      assertEquals("-1.0", ((TextView) bills.getChildAt(i).findViewById(R.id.tv_amount)).getText().toString());
      assertNotEquals(picture, centre(bills.getChildAt(i).findViewById(R.id.icon)));
    }
  }

  /** The colour at the centre of the view, drawn as it shows. */
  private static int centre(View view) {
    // The view must already be laid out with a non-zero size, or createBitmap throws. The test's
    // NATIVE graphics mode is what draws real pixels.
    Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(drawn));
    return drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
  }

  /**
   * A new user with a pay password and 100 in the wallet adds a withdraw account, then withdraws
   * the amount with the pay password.
   */
  private void withdraw(String phone, String amount) {
    userId = PaymentOrderActivityTest.registerWithPayPassword(phone, "123456");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The balance is set after the main screen is built but before the wallet opens, so the wallet
    // shows 100.00.
    server.setBalance(userId, 100);
    wallet = TestHost.fromMyTab(main, R.id.ll_my_wallet, WalletActivity.class);
    TestHost.waitFor(() -> balance().equals("100.00"));

    wallet.findViewById(R.id.item_wallet_withdraw).performClick();
    withdrawal = TestHost.next(BalanceWithdrawActivity.class);
    TestHost.idle(5);
    // While no account exists, rl_null_card is the entry that opens the account form.
    withdrawal.findViewById(R.id.rl_null_card).performClick();
    ModificationWithdrawAccountActivity account = TestHost.next(ModificationWithdrawAccountActivity.class);
    ((EditText) account.findViewById(R.id.et_name)).setText("张三");
    ((EditText) account.findViewById(R.id.et_identity_card)).setText("330106199001011234");
    ((EditText) account.findViewById(R.id.et_phone)).setText(phone);
    ((EditText) account.findViewById(R.id.et_number)).setText("6222021234567890123");
    TestHost.idle(1);
    account.findViewById(R.id.but_submit).performClick();
    TestHost.waitFor(account::isFinishing);

    // Restarting and resuming the withdraw screen makes it show the new account, ending in the
    // card number's last four digits.
    getInstrumentation().callActivityOnStart(withdrawal);
    getInstrumentation().callActivityOnResume(withdrawal);
    TestHost.waitFor(() -> ((TextView) withdrawal.findViewById(R.id.tv_bank_number)).getText().toString().equals("尾号0123"));
    confirm(amount);
  }

  /** Types the amount on the withdraw screen, taps it and confirms with the pay password. */
  private InputPayPassDialog confirm(String amount) {
    ((EditText) withdrawal.findViewById(R.id.et_input_money)).setText(amount);
    withdrawal.findViewById(R.id.btn_up).performClick();
    // The dialog shown after the tap is taken as the password dialog. The cast fails if the tap
    // showed some other dialog.
    InputPayPassDialog dialog = (InputPayPassDialog) ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.edt_pass)).setText("123456");
    // Lets the typed password settle before confirming.
    TestHost.idle(1);
    dialog.findViewById(R.id.btn_ok).performClick();
    return dialog;
  }

  private String balance() {
    return ((TextView) wallet.findViewById(R.id.tv_wallet_balance)).getText().toString();
  }
}
