/*
 * Tests the 动态 screen opened from the 我的 tab. Its first page lists the user's own posts. Its
 * second lists replies that others left on them and loads another page on scroll. Recycled reply
 * rows must not keep another row's picture. The data is made through the app's own screens: one
 * user posts, a second registers and replies through a detail screen's comment dialog, then the
 * first logs back in. Pages are read from the fragments held by the ViewPager's adapter, by index,
 * and the started-screen queue is cleared before each screen is built or opened.
 */
package com.raldavan.ydyxmall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldavan.ydyxmall.MainActivity;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.TestHost;
import com.raldavan.ydyxmall.base.FragmentListAdapter;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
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
    // Sorted, so the test holds whatever order the page lists the posts in.
    assertEquals(List.of("第一条", "第二条"), TestHost.texts(mine, R.id.tv_content).stream().sorted().toList());
  }

  @Test
  public void repliesToMeListTheCommentsOthersLeftAndScrollingAsksForTheNextPage() {
    TestHost.register("13712000402");
    TopicDetailActivityTest.post("等回复的动态");
    // Registering logs the new user in, so the replies below come from a user other than the
    // poster.
    TestHost.register("13712000403");
    // Eleven replies, one more than the first page is expected to hold, so that scrolling must
    // fetch a second page.
    reply(openFirstOfCircleFeed(), 11);

    // Logs the poster back in, so the replies page lists what was left on that user's post.
    TestHost.login("13712000402");
    DynamicActivity dynamics = openFromMyTab();
    ((TabLayout) dynamics.findViewById(R.id.tab_dynamic)).getTabAt(1).select();
    // Index 1 is the replies page, the one the tab selected above shows.
    RecyclerView replies = page(dynamics, 1);
    BaseQuickAdapter<?, ?> loaded = (BaseQuickAdapter<?, ?>) replies.getAdapter();
    // The first page is expected to hold ten of the eleven replies.
    TestHost.waitFor(() -> loaded.getData().size() == 10 && replies.getChildCount() > 0);
    // Each reply row shows the replied post's text in tv_content and the reply itself, 回复1 and so
    // on, in tv_title.
    assertEquals("等回复的动态", TestHost.texts(replies, R.id.tv_content).get(0));
    assertTrue(TestHost.texts(replies, R.id.tv_title).get(0).startsWith("回复"));
    // The request count is taken before scrolling, so exactly one more request must follow. With
    // 11 replies, a first page of 10 plus one page on scroll gives 11.
    int asked = server.hits("appraise/selectAppraiseToMe");
    replies.scrollToPosition(loaded.getItemCount() - 1);
    TestHost.waitFor(() -> loaded.getData().size() == 11);
    assertEquals(asked + 1, server.hits("appraise/selectAppraiseToMe"));
  }

  /**
   * A reply to a dynamic with a picture among replies to one without: scrolled down and back up a row at a time, the
   * rows of the replies without a picture (the recycled row of the one with among them) never show the picture.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void aReplyToADynamicWithoutPicturesShowsNoEarlierRowsPicture() throws IOException {
    TestHost.register("13712000404");
    TopicDetailActivityTest.post("无图的动态");
    postWithPicture("有图的动态");
    TestHost.register("13712000405");
    // Nine replies without a picture and one with it make the ten rows the wait below expects,
    // more than fit on screen, so rows are recycled.
    reply(openInCircleFeed("无图的动态"), 9);
    reply(openInCircleFeed("有图的动态"), 1);

    TestHost.login("13712000404");
    DynamicActivity dynamics = openFromMyTab();
    ((TabLayout) dynamics.findViewById(R.id.tab_dynamic)).getTabAt(1).select();
    RecyclerView replies = page(dynamics, 1);
    TestHost.waitFor(() -> replies.getAdapter().getItemCount() >= 10 && replies.getChildCount() > 0);
    // The height of the first shown row sets each scroll step.
    int row = replies.getChildAt(0).getHeight();
    for (int step = 0; step < 20; step++) {
      assertNoPictureOnRowsWithout(replies);
      // Steps 0 to 9 scroll down one row each, and steps 10 to 19 scroll back up; the rows are
      // checked before every step.
      replies.scrollBy(0, step < 10 ? row : -row);
    }
  }

  /** Waits until the shown reply to the dynamic with a picture shows it; the other rows must not. */
  private static void assertNoPictureOnRowsWithout(RecyclerView replies) {
    // Lets the scroll's row bindings and any image loading run before the rows are read.
    TestHost.idle(5);
    for (int i = 0; i < replies.getChildCount(); i++) {
      View row = replies.getChildAt(i);
      TextView content = row.findViewById(R.id.tv_content);
      // Rows without a tv_content are skipped.
      if (content == null) {
        continue;
      }
      if ("有图的动态".equals(content.getText().toString())) {
        // Waited for rather than asserted, since the picture may show only after a later looper
        // step.
        TestHost.waitFor(() -> MyProfileActivityTest.shows(row.findViewById(R.id.img_dy)));
      } else {
        assertFalse(MyProfileActivityTest.shows(row.findViewById(R.id.img_dy)));
      }
    }
  }

  /** Scrolls the discover tab's circle feed until it shows the dynamic, and taps it. */
  private static TopicDetailActivity openInCircleFeed(String text) {
    RecyclerView feed = TopicDetailActivityTest.circleFeed();
    // Tries positions 2, 3 and 4 at most, a step apart, and stops as soon as a shown row has the
    // text.
    for (int position = 2; position < 5 && !TestHost.texts(feed, R.id.tv_content).contains(text); position++) {
      feed.scrollToPosition(position);
      TestHost.idle(1);
    }
    return TopicDetailActivityTest.open(feed, text);
  }

  /** Writes that many replies in the detail's comment dialog. */
  private static void reply(TopicDetailActivity detail, int count) {
    for (int i = 1; i <= count; i++) {
      // Each reply opens a new dialog through the edt_comment tap; the typed texts run 回复1 to
      // 回复count.
      detail.findViewById(R.id.edt_comment).performClick();
      TestHost.idle(1);
      ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_comment)).setText("回复" + i);
      ShadowDialog.getLatestDialog().findViewById(R.id.btn_comment).performClick();
      // Waits until the sent reply closes the dialog, so the next loop reads a new dialog.
      TestHost.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
  }

  /** Posts the text with a gallery picture of one colour, as the system's picker would hand it. */
  private static void postWithPicture(String text) throws IOException {
    File file = MyProfileActivityTest.picture();
    SendDynamicActivity send = Robolectric.buildActivity(SendDynamicActivity.class).setup().get();
    ((EditText) send.findViewById(R.id.edt_content)).setText(text);
    ViewGroup tags = send.findViewById(R.id.flow_layout);
    // The tag list loads from the server, and its first tag is chosen before sending.
    TestHost.waitFor(() -> tags.getChildCount() > 0);
    tags.getChildAt(0).performClick();
    // The album tap's intent is answered with the file's URI, as the system's picker would return
    // it.
    Intent gallery = SendDynamicActivityTest.choose(send, R.id.tv_album);
    shadowOf(send).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    RecyclerView photos = send.findViewById(R.id.image_recycler);
    // Two items in the photo list mark the picture as added.
    TestHost.waitFor(() -> photos.getAdapter().getItemCount() == 2);
    send.findViewById(R.id.btn_send).performClick();
    TestHost.waitFor(send::isFinishing);
  }

  /** Opens 动态 from the 我的 tab, as the user does. */
  private static DynamicActivity openFromMyTab() {
    MainActivity main = main();
    main.findViewById(R.id.rb_main_my).performClick();
    // Lets the 我的 tab show before its entry is tapped.
    TestHost.idle(5);
    drain();
    main.findViewById(R.id.ll_my_dynamic).performClick();
    return TestHost.next(DynamicActivity.class);
  }

  /** Taps the newest dynamic of the discover tab's circle feed and waits for its detail. */
  private static TopicDetailActivity openFirstOfCircleFeed() {
    RecyclerView feed = TopicDetailActivityTest.circleFeed();
    // The newest row must be the post awaiting replies before it is opened.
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
