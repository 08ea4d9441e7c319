package com.raldavan.ydyxmall.activity;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

  private final StubServer server = TestHost.server();
  private WalletActivity wallet;
  private String userId;

  @Test
  public void aWithdrawalWithThePayPasswordLowersTheBalanceAndShowsInTheBillsOfTheMonthPicked() {
    withdraw("13713000201", "30");
    TestHost.waitFor(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(70, server.balance(userId), 0.001);

    getInstrumentation().callActivityOnResume(wallet);
    TestHost.waitFor(() -> balance().equals("70.00"));
    wallet.findViewById(R.id.item_wallet_detail).performClick();
    BalanceDetailActivity detail = TestHost.next(BalanceDetailActivity.class);
    RecyclerView bills = detail.findViewById(R.id.recyclerView);
    TestHost.waitFor(() -> bills.getLayoutManager().findViewByPosition(0) != null);
    assertEquals("-30.0", ((TextView) bills.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_amount)).getText().toString());

    // The month picker opens on this month, and picking it shows this month again.
    TextView month = detail.findViewById(R.id.tv_time);
    String thisMonth = month.getText().toString();
    month.performClick();
    ArrayList<View> found = new ArrayList<>();
    ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
    found.get(0).performClick();
    assertEquals(thisMonth, month.getText().toString());
  }

  @Test
  public void tooLargeAnAmountIsRefused() {
    withdraw("13713000202", "100.01");
    TestHost.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(100, server.balance(userId), 0.001);
  }

  /**
   * A new user with a pay password and 100 in the wallet adds a withdraw account, then withdraws
   * the amount with the pay password.
   */
  private void withdraw(String phone, String amount) {
    userId = PaymentOrderActivityTest.registerWithPayPassword(phone, "123456");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    server.setBalance(userId, 100);
    main.findViewById(R.id.rb_main_my).performClick();
    TestHost.idle(1);
    main.findViewById(R.id.ll_my_wallet).performClick();
    wallet = TestHost.next(WalletActivity.class);
    TestHost.waitFor(() -> balance().equals("100.00"));

    wallet.findViewById(R.id.item_wallet_withdraw).performClick();
    BalanceWithdrawActivity withdraw = TestHost.next(BalanceWithdrawActivity.class);
    TestHost.idle(5);
    withdraw.findViewById(R.id.rl_null_card).performClick();
    ModificationWithdrawAccountActivity account = TestHost.next(ModificationWithdrawAccountActivity.class);
    ((EditText) account.findViewById(R.id.et_name)).setText("张三");
    ((EditText) account.findViewById(R.id.et_identity_card)).setText("330106199001011234");
    ((EditText) account.findViewById(R.id.et_phone)).setText(phone);
    ((EditText) account.findViewById(R.id.et_number)).setText("6222021234567890123");
    TestHost.idle(1);
    account.findViewById(R.id.but_submit).performClick();
    TestHost.waitFor(account::isFinishing);

    getInstrumentation().callActivityOnStart(withdraw);
    getInstrumentation().callActivityOnResume(withdraw);
    TestHost.waitFor(() -> ((TextView) withdraw.findViewById(R.id.tv_bank_number)).getText().toString().equals("尾号0123"));
    ((EditText) withdraw.findViewById(R.id.et_input_money)).setText(amount);
    withdraw.findViewById(R.id.btn_up).performClick();
    InputPayPassDialog dialog = (InputPayPassDialog) ShadowDialog.getLatestDialog();
    ((EditText) dialog.findViewById(R.id.edt_pass)).setText("123456");
    TestHost.idle(1);
    dialog.findViewById(R.id.btn_ok).performClick();
  }

  private String balance() {
    return ((TextView) wallet.findViewById(R.id.tv_wallet_balance)).getText().toString();
  }
}
