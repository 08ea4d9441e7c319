package com.raldavan.ydyxmall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldavan.ydyxmall.MainActivity;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.TestHost;
import com.raldavan.ydyxmall.base.FragmentListAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DynamicActivityTest {

  private final StubServer server = TestHost.server();

  @Test
  public void myPostsListTheUsersPosts() {
    TestHost.register("13712000401");
    TopicDetailActivityTest.post("第一条");
    TopicDetailActivityTest.post("第二条");
    RecyclerView mine = page(openFromMyTab(), 0);
    TestHost.waitFor(() -> TestHost.texts(mine, R.id.tv_content).size() == 2);
    assertEquals(List.of("第一条", "第二条"), TestHost.texts(mine, R.id.tv_content).stream().sorted().toList());
  }

  @Test
  public void repliesToMeListTheCommentsOthersLeftAndScrollingAsksForTheNextPage() {
    TestHost.register("13712000402");
    TopicDetailActivityTest.post("等回复的动态");
    TestHost.register("13712000403");
    TopicDetailActivity detail = openFirstOfCircleFeed();
    for (int i = 1; i <= 11; i++) {
      detail.findViewById(R.id.edt_comment).performClick();
      TestHost.idle(1);
      ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_comment)).setText("回复" + i);
      ShadowDialog.getLatestDialog().findViewById(R.id.btn_comment).performClick();
      TestHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    TestHost.login("13712000402");
    DynamicActivity dynamics = openFromMyTab();
    ((TabLayout) dynamics.findViewById(R.id.tab_dynamic)).getTabAt(1).select();
    RecyclerView replies = page(dynamics, 1);
    BaseQuickAdapter<?, ?> loaded = (BaseQuickAdapter<?, ?>) replies.getAdapter();
    TestHost.waitFor(() -> loaded.getData().size() == 10 && replies.getChildCount() > 0);
    assertEquals("等回复的动态", TestHost.texts(replies, R.id.tv_content).get(0));
    assertTrue(TestHost.texts(replies, R.id.tv_title).get(0).startsWith("回复"));
    int asked = server.hits("appraise/selectAppraiseToMe");
    replies.scrollToPosition(loaded.getItemCount() - 1);
    TestHost.waitFor(() -> loaded.getData().size() == 11);
    assertEquals(asked + 1, server.hits("appraise/selectAppraiseToMe"));
  }

  /** Opens 动态 from the 我的 tab, as the user does. */
  private static DynamicActivity openFromMyTab() {
    MainActivity main = main();
    main.findViewById(R.id.rb_main_my).performClick();
    TestHost.idle(5);
    drain();
    main.findViewById(R.id.ll_my_dynamic).performClick();
    return TestHost.next(DynamicActivity.class);
  }

  /** Taps the newest dynamic of the discover tab's circle feed and waits for its detail. */
  private static TopicDetailActivity openFirstOfCircleFeed() {
    RecyclerView feed = TopicDetailActivityTest.circleFeed();
    assertEquals("等回复的动态", TestHost.texts(feed, R.id.tv_content).get(0));
    return TopicDetailActivityTest.open(feed, "等回复的动态");
  }

  private static MainActivity main() {
    drain();
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  private static void drain() {
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
  }

  private static RecyclerView page(DynamicActivity dynamics, int index) {
    return ((FragmentListAdapter) ((ViewPager) dynamics.findViewById(R.id.vp_dynamic)).getAdapter())
        .getItem(index).getView().findViewById(R.id.rv_caregory_cate);
  }
}
