/*
 * Tests the gold beans screen reached from the 我的 tab. Collecting a ball raises the shown count,
 * and a newly opened screen shows it again. Two balls collected together add up. Collecting a
 * friend's ball shows on the friend's screen and in its full interaction list, which can be pulled
 * to refresh. Collecting the last ball closes the screen, so each later check opens a new one
 * through a new main screen.
 */
package com.raldavan.ydyxmall.activity;

import static org.junit.Assert.assertEquals;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldavan.ydyxmall.MainActivity;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class JDIndexActivityTest {

  private final StubServer server = TestHost.server();

  @Test
  public void collectingABallRaisesTheUsersBeans() {
    TestHost.register("13713000401");
    JDIndexActivity beans = open();
    TestHost.waitFor(() -> count(beans).equals("0金豆"));
    collect(beans);
    // The count is read from the screen that has just finished: Robolectric leaves its views in
    // place.
    TestHost.waitFor(() -> count(beans).equals("10金豆"));

    JDIndexActivity again = open();
    // A new screen, loading afresh, must show the same 10, so the count was kept.
    TestHost.waitFor(() -> count(again).equals("10金豆"));
  }

  @Test
  public void twoBallsCollectedAtOnceAddBothAmounts() {
    String userId = PaymentOrderActivityTest.registerWithPayPassword("13713000404", "123456");
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // A balance of 100 lets the wallet pay for VIP with the pay password set above.
    server.setBalance(userId, 100);
    PayVipActivity pay = PayVipActivityTest.payWithWallet(PayVipActivityTest.openVip(main), "123456", 0);
    TestHost.waitFor(pay::isFinishing);

    JDIndexActivity beans = open();
    ViewGroup forest = beans.findViewById(R.id.ant_forest_view);
    // After the VIP payment, the forest is expected to hold two balls and a count of 0.
    TestHost.waitFor(() -> forest.getChildCount() == 2 && count(beans).equals("0金豆"));
    forest.getChildAt(0).performClick();
    forest.getChildAt(1).performClick();
    TestHost.waitFor(beans::isFinishing);
    // Both balls together give 40, against 10 for the single ball in the first test.
    TestHost.waitFor(() -> count(beans).equals("40金豆"));
  }

  @Test
  public void collectingAFriendsBallShowsInTheFriendsInteractions() {
    TestHost.register("13713000402");
    TestHost.register("13713000403");
    // The second user was registered last, so it is still logged in here.
    MyFriendActivityTest.befriend("13713000402");
    TestHost.login("13713000403");
    // The friends list on the second user's beans screen; its first row opens the friend's forest,
    // where one ball is collected.
    RecyclerView friends = open().findViewById(R.id.recyclerView2);
    TestHost.waitFor(() -> row(friends) != null);
    row(friends).performClick();
    collect(TestHost.next(JDIndexActivity.class));

    TestHost.login("13713000402");
    JDIndexActivity beans = open();
    RecyclerView interactions = beans.findViewById(R.id.recyclerView1);
    TestHost.waitFor(() -> row(interactions) != null);
    // The first interaction names the collecting user and the 10 beans collected.
    assertEquals("用户0403收取了10金豆", ((TextView) row(interactions).findViewById(R.id.tv_content)).getText().toString());

    // The full list keeps one divider however often it is pulled to refresh.
    beans.findViewById(R.id.tv_more1).performClick();
    InteractiveActivity all = TestHost.next(InteractiveActivity.class);
    SwipeRefreshLayout refresh = all.findViewById(R.id.swipe_refresh);
    RecyclerView list = all.findViewById(R.id.recyclerView);
    TestHost.waitFor(() -> row(list) != null);
    // Pulled twice, each time waiting for the refresh to end, so repeated refreshes are compared
    // with the first load.
    for (int pull = 0; pull < 2; pull++) {
      TestHost.pullDown(refresh);
      TestHost.waitFor(() -> !refresh.isRefreshing());
    }
    assertEquals("用户0403收取了10金豆", ((TextView) row(list).findViewById(R.id.tv_content)).getText().toString());
    // One item decoration must remain after both refreshes.
    assertEquals(1, list.getItemDecorationCount());
  }

  /** Opens the logged-in user's gold beans from the mine tab. */
  private static JDIndexActivity open() {
    return TestHost.fromMyTab(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.tv_jd, JDIndexActivity.class);
  }

  /** Taps the forest's one ball and waits until it has flown off, which closes the screen. */
  private static void collect(JDIndexActivity beans) {
    ViewGroup forest = beans.findViewById(R.id.ant_forest_view);
    // Exactly one ball is expected.
    TestHost.waitFor(() -> forest.getChildCount() == 1);
    forest.getChildAt(0).performClick();
    TestHost.waitFor(beans::isFinishing);
  }

  private static String count(JDIndexActivity beans) {
    return ((TextView) beans.findViewById(R.id.tv_jd_count)).getText().toString();
  }

  private static View row(RecyclerView list) {
    // Null until the list has a layout manager, then the view at position 0 if it is laid out.
    return list.getLayoutManager() == null ? null : list.getLayoutManager().findViewByPosition(0);
  }
}
