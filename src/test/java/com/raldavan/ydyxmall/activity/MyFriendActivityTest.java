package com.raldavan.ydyxmall.activity;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldavan.ydyxmall.MainActivity;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyFriendActivityTest {

  @Test
  public void addingAUserFoundByPhoneSendsARequestTheOtherUserSees() {
    TestHost.register("13713000301");
    TestHost.register("13713000302");
    request("13713000301");

    TestHost.login("13713000301");
    RecyclerView notices = notices(friends());
    assertEquals("用户0302", text(notices, R.id.tv_name));
    assertEquals("接受", button(notices));
  }

  @Test
  public void acceptingARequestAddsTheFriendToTheList() {
    TestHost.register("13713000303");
    TestHost.register("13713000304");
    request("13713000303");

    TestHost.login("13713000303");
    MyFriendActivity friends = friends();
    accept(notices(friends));
    RecyclerView list = friends.findViewById(R.id.recyclerView);
    TestHost.waitFor(() -> shown(list));
    assertEquals("用户0304", text(list, R.id.tv_name));
  }

  /**
   * Makes the two registered users friends as they would: the logged-in user requests the phone's
   * user, who then logs in and accepts.
   */
  static void befriend(String phone) {
    request(phone);
    TestHost.login(phone);
    accept(notices(friends()));
  }

  /** On the discover tab the logged-in user searches the phone and taps 添加 on the user found. */
  private static void request(String phone) {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.findViewById(R.id.rb_main_discover).performClick();
    TestHost.idle(1);
    ((EditText) main.findViewById(R.id.et_search)).setText(phone);
    main.findViewById(R.id.tv_search_action).performClick();
    SearchOtherActivity search = TestHost.next(SearchOtherActivity.class);
    ((TabLayout) search.findViewById(R.id.tab_search)).getTabAt(1).select();
    RecyclerView users = search.findViewById(R.id.recyclerView);
    TestHost.waitFor(() -> shown(users) && button(users).equals("添加"));
    firstRow(users).findViewById(R.id.tv_btn).performClick();
    TestHost.waitFor(() -> "已发送请求".equals(ShadowToast.getTextOfLatestToast()));
  }

  /** Opens 我的好友 from the mine tab. */
  private static MyFriendActivity friends() {
    return TestHost.fromMyTab(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.ll_my_friend, MyFriendActivity.class);
  }

  /** Opens 好友通知 from 我的好友 and waits for the notices. */
  private static RecyclerView notices(MyFriendActivity friends) {
    friends.findViewById(R.id.tv_title_right).performClick();
    RecyclerView notices = TestHost.next(NoticeFriendActivity.class).findViewById(R.id.recyclerView);
    TestHost.waitFor(() -> shown(notices));
    return notices;
  }

  /** Taps 接受 on the first notice. */
  private static void accept(RecyclerView notices) {
    firstRow(notices).findViewById(R.id.tv_btn).performClick();
    TestHost.waitFor(() -> "已同意".equals(ShadowToast.getTextOfLatestToast()));
  }

  /** Whether the list's adapter holds data and its first row is laid out. */
  private static boolean shown(RecyclerView list) {
    return list.getAdapter() instanceof BaseQuickAdapter && !((BaseQuickAdapter) list.getAdapter()).getData().isEmpty()
        && firstRow(list) != null;
  }

  private static View firstRow(RecyclerView list) {
    return list.getLayoutManager().findViewByPosition(0);
  }

  private static String text(RecyclerView list, int id) {
    return ((TextView) firstRow(list).findViewById(id)).getText().toString();
  }

  /** The label of the first row's friend button. */
  private static String button(RecyclerView list) {
    return ((TextView) firstRow(list).findViewById(R.id.tv_btn).findViewById(R.id.text)).getText().toString();
  }
}
