/*
 * Drives the discover tab of MainActivity against the stub server. It covers posting a dynamic
 * that then shows in the circle feed under the hot circles, and merchant labels, where a merchant
 * followed under one label appears under 我关注的 until it is unfollowed and the list is refreshed. It
 * also covers search by circle name and by phone number, and a circle followed in landscape while
 * its row is scrolled off screen. The helpers open the tab on a fresh activity, find pager pages
 * and find the label page that is currently visible. Tests read server.hits before an action and
 * wait for the count to rise, which shows a request was sent.
 */
package com.raldavan.ydyxmall.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.raldavan.ydyxmall.MainActivity;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.TestHost;
import com.raldavan.ydyxmall.activity.SearchOtherActivity;
import com.raldavan.ydyxmall.activity.SendDynamicActivity;
import com.raldavan.ydyxmall.base.FragmentListAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

  /**
   * hits(path) gives the number of requests to a path; tests read it before an action and wait
   * until it grows.
   */
  private final StubServer server = TestHost.server();

  @Test
  public void circleFeedShowsTheHotCirclesAndTheLatestDynamics() {
    TestHost.register("13712000001");
    MainActivity main = discover();
    main.findViewById(R.id.float_button).performClick();
    SendDynamicActivity send = TestHost.next(SendDynamicActivity.class);
    ((EditText) send.findViewById(R.id.edt_content)).setText("发现页的新动态");
    ViewGroup tags = send.findViewById(R.id.flow_layout);
    // The circle tags fill in later, so the test waits for children before clicking index 2.
    TestHost.waitFor(() -> tags.getChildCount() > 0);
    tags.getChildAt(2).performClick(); // 读书会
    send.findViewById(R.id.btn_send).performClick();
    // The send screen finishing itself marks the post as done before the feed is read.
    TestHost.waitFor(send::isFinishing);

    // discover() builds a new MainActivity, so page 0 loads again after the post.
    RecyclerView feed = page(discover(), 0);
    // Row 0 holds the hot circles in its layout view; the wait needs both the list and that inner
    // layout to have children.
    TestHost.waitFor(() -> feed.getChildCount() > 0 && ((ViewGroup) feed.getChildAt(0).findViewById(R.id.layout)).getChildCount() > 0);
    List<String> hot = TestHost.texts((ViewGroup) feed.getChildAt(0).findViewById(R.id.layout), R.id.tv_title);
    // The list is sorted before comparing, so the order of the circles doesn't matter, but all
    // four names must be there and no others.
    assertEquals(List.of("吃货联盟", "读书会", "运动达人", "随手拍"), hot.stream().sorted().toList());
    // Scrolling to position 1 lays out the first dynamic row; the just-posted dynamic must be the
    // first content found, tagged with the circle chosen above.
    feed.scrollToPosition(1);
    TestHost.waitFor(() -> TestHost.texts(feed, R.id.tv_content).size() > 0);
    assertEquals("发现页的新动态", TestHost.texts(feed, R.id.tv_content).get(0));
    assertEquals("#读书会#", TestHost.texts(feed, R.id.tv_circle).get(0));
  }

  @Test
  public void aLabelShowsItsMerchantsDynamics() {
    TabLayout labels = merchantLabels(discover());
    labels.getTabAt(1).select();
    RecyclerView feed = shownFeed(labels);
    TestHost.waitFor(() -> TestHost.texts(feed, R.id.tv_name).size() > 0);
    // Label 1 must show exactly one merchant, 悦动健身, with the circle #运动#.
    assertEquals(List.of("悦动健身"), TestHost.texts(feed, R.id.tv_name));
    assertEquals(List.of("#运动#"), TestHost.texts(feed, R.id.tv_circle));
  }

  @Test
  public void followedMerchantsShowUnderTheFollowedLabelUntilUnfollowed() {
    TestHost.register("13712000002");
    TabLayout labels = merchantLabels(discover());
    labels.getTabAt(2).select();
    RecyclerView reading = shownFeed(labels);
    TestHost.waitFor(() -> TestHost.texts(reading, R.id.tv_name).size() > 0);
    reading.getChildAt(0).findViewById(R.id.follow_button).performClick();
    // The follow must be answered, and the button's text must turn to 已关注, before the test moves
    // to the followed label.
    TestHost.waitFor(() -> "已关注".equals(((TextView) reading.getChildAt(0).findViewById(R.id.text)).getText().toString()));

    labels.getTabAt(4).select();
    RecyclerView followed = shownFeed(labels);
    TestHost.waitFor(() -> TestHost.texts(followed, R.id.tv_name).size() > 0);
    // The arrow view's text carries the followed count: one merchant followed gives 等1个商家.
    assertEquals("等1个商家", TestHost.texts(followed, R.id.iv_discover_merchant_arrows).get(0));
    assertEquals(List.of("花间书店"), TestHost.texts(followed, R.id.tv_name));

    // Unfollowed there, the merchant leaves the followed feed at the next pull to refresh.
    followed.getChildAt(1).findViewById(R.id.follow_button).performClick();
    // The test waits for 未关注 before pulling, so the refresh runs after the unfollow is answered.
    TestHost.waitFor(() -> "未关注".equals(((TextView) followed.getChildAt(1).findViewById(R.id.text)).getText().toString()));
    SwipeRefreshLayout refresh = (SwipeRefreshLayout) followed.getParent();
    // The count is taken before the pull, so the wait below sees the refresh's own request and not
    // an earlier one.
    int asked = server.hits("dynamicMerchant/selectMerchantByUser");
    TestHost.pullDown(refresh);
    // The pull must set the refreshing state at once, before any reply.
    assertTrue(refresh.isRefreshing());
    TestHost.waitFor(() -> server.hits("dynamicMerchant/selectMerchantByUser") > asked);
    // The spinner stopping marks the reply as handled; only then are the rows read.
    TestHost.waitFor(() -> !refresh.isRefreshing());
    // After the refresh, neither merchant rows nor the count line remain, only the empty text.
    assertEquals(List.of(), TestHost.texts(followed, R.id.tv_name));
    assertEquals(List.of(), TestHost.texts(followed, R.id.iv_discover_merchant_arrows));
    assertEquals(List.of("关注列表为空，快去找找你感兴趣的商家吧"), TestHost.texts(followed, R.id.txt));
  }

  @Test
  public void searchFindsACircleByNameAndAFriendByPhone() {
    MainActivity main = discover();
    ((EditText) main.findViewById(R.id.et_search)).setText(" 读书 ");
    main.findViewById(R.id.tv_search_action).performClick();
    SearchOtherActivity circles = TestHost.next(SearchOtherActivity.class);
    RecyclerView circleList = circles.findViewById(R.id.recyclerView);
    TestHost.waitFor(() -> TestHost.texts(circleList, R.id.tv_title).size() > 0);
    assertEquals(List.of("读书会"), TestHost.texts(circleList, R.id.tv_title));

    ((EditText) main.findViewById(R.id.et_search)).setText("13800000002");
    main.findViewById(R.id.tv_search_action).performClick();
    SearchOtherActivity friends = TestHost.next(SearchOtherActivity.class);
    ((TabLayout) friends.findViewById(R.id.tab_search)).getTabAt(1).select();
    RecyclerView friendList = friends.findViewById(R.id.recyclerView);
    TestHost.waitFor(() -> TestHost.texts(friendList, R.id.tv_name).size() > 0);
    assertEquals(List.of("阿杰"), TestHost.texts(friendList, R.id.tv_name));
  }

  /** On a phone held sideways the search's four circles don't all fit, so a row can leave the screen. */
  @Test
  @Config(qualifiers = "land")
  public void aCircleFollowedInTheSearchShowsFollowedAfterItsRowWasScrolledAwayMeanwhile() {
    TestHost.register("13712000003");
    MainActivity main = discover();
    main.findViewById(R.id.tv_search_action).performClick();
    RecyclerView circles = TestHost.next(SearchOtherActivity.class).findViewById(R.id.recyclerView);
    TestHost.waitFor(() -> TestHost.texts(circles, R.id.tv_title).size() > 0);
    // The count is taken before the click, so the wait below proves the follow request was sent.
    int sent = server.hits("userCircle/updateUserCircle");
    circles.getChildAt(0).findViewById(R.id.follow_button).performClick();
    // Scrolling one full list height moves row 0 off screen while the follow request is still
    // pending, so its view may be reused for another row.
    circles.scrollBy(0, circles.getHeight());
    TestHost.waitFor(() -> server.hits("userCircle/updateUserCircle") > sent);
    // Gives the reply time to be handled while row 0 is off screen.
    TestHost.idle(10);
    // Scrolling back lays row 0 out again; it must show 已关注 even though the reply came while it
    // was away.
    circles.scrollBy(0, -circles.getHeight());
    TestHost.idle(1);
    assertEquals("已关注", ((TextView) circles.getChildAt(0).findViewById(R.id.text)).getText().toString());
  }

  /** Opens the app on its discover tab, with nothing left of earlier started screens. */
  public static MainActivity discover() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.findViewById(R.id.rb_main_discover).performClick();
    TestHost.idle(5);
    // Drains the recorded activity starts, so a later TestHost.next sees only screens started
    // after this point.
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
    }
    return main;
  }

  /** The view of the discover pager's page. */
  private static View pageView(MainActivity main, int index) {
    // Pages come from the pager's FragmentListAdapter by index; getView() is null until that
    // page's fragment has made its view.
    return ((FragmentListAdapter) ((ViewPager) main.findViewById(R.id.vp_discover)).getAdapter()).getItem(index).getView();
  }

  /** The list of the discover pager's page. */
  private static RecyclerView page(MainActivity main, int index) {
    return pageView(main, index).findViewById(R.id.rv_caregory_cate);
  }

  /** Opens the 商家 tab and waits for its labels. */
  public static TabLayout merchantLabels(MainActivity main) {
    ((TabLayout) main.findViewById(R.id.tab_discover)).getTabAt(1).select();
    TabLayout tabs = pageView(main, 1).findViewById(R.id.tabs);
    // Waits for all five label tabs; index 4 must be 我关注的, which the follow test selects.
    TestHost.waitFor(() -> tabs.getTabCount() == 5);
    assertEquals("我关注的", tabs.getTabAt(4).getText().toString());
    return tabs;
  }

  /** The list of the label page now shown under the label tabs. */
  public static RecyclerView shownFeed(TabLayout labels) {
    // Lets the label switch settle before the visible page is looked up.
    TestHost.idle(2);
    // Label pages are children of fl_content next to the tabs; the first VISIBLE one is taken as
    // current, and if none is visible the test fails.
    ViewGroup content = ((View) labels.getParent()).findViewById(R.id.fl_content);
    for (int i = 0; i < content.getChildCount(); i++) {
      if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
        return content.getChildAt(i).findViewById(R.id.rv_caregory_cate);
      }
    }
    throw new AssertionError("no label page shown");
  }

}
