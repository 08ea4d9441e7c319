/*
 * Exercises the dynamic detail screen: sending a comment, toggling a comment's praise across two
 * openings, reporting with a required reason, and opening a merchant dynamic's web link through a
 * chooser. Users are registered through TestHost and dynamics are posted through the publish
 * screen. The package-visible helpers post, circleFeed and open are shared with other tests. open
 * and circleFeed first clear the queue of started activities, so leftovers from earlier steps are
 * not taken for the screen their own tap opens.
 */
package com.raldavan.ydyxmall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.raldavan.ydyxmall.MainActivity;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.TestHost;
import com.raldavan.ydyxmall.adapter.CommentAdapter;
import com.raldavan.ydyxmall.base.FragmentListAdapter;
import com.raldavan.ydyxmall.fragment.DiscoverFragmentTest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TopicDetailActivityTest {

  private final StubServer server = TestHost.server();

  @Test
  public void aCommentIsSentAndShown() {
    // A distinct phone number per test keeps the users, and so their posts, apart.
    TestHost.register("13712000101");
    TopicDetailActivity detail = open(myPosts(post("等评论的动态")), "等评论的动态");
    assertEquals("等评论的动态", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    comment(detail, "说得好");
    assertEquals("评论发送成功", ShadowToast.getTextOfLatestToast());
    assertEquals("说得好", TestHost.texts(detail.findViewById(R.id.recyclerView_comment), R.id.tv_content).get(0));
  }

  @Test
  public void aCommentsPraiseToggles() {
    TestHost.register("13712000102");
    RecyclerView posts = myPosts(post("等点赞的动态"));
    RecyclerView comments = open(posts, "等点赞的动态").findViewById(R.id.recyclerView_comment);
    // The comment list's context is the detail activity, which is how comment gets hold of it
    // here.
    comment((TopicDetailActivity) comments.getContext(), "赞我");
    comments.getChildAt(0).findViewById(R.id.tv_ok).performClick();
    // The praise count goes from 0 to 1 on the first tap.
    TestHost.waitFor(() -> TestHost.texts(comments, R.id.tv_ok).equals(List.of("1")));

    // Reopening from the same list builds a new detail. Seeing 1 there shows that the count was
    // stored on the server, and a second tap brings it back to 0.
    RecyclerView again = open(posts, "等点赞的动态").findViewById(R.id.recyclerView_comment);
    TestHost.waitFor(() -> again.getChildCount() > 0);
    assertEquals(List.of("1"), TestHost.texts(again, R.id.tv_ok));
    again.getChildAt(0).findViewById(R.id.tv_ok).performClick();
    TestHost.waitFor(() -> TestHost.texts(again, R.id.tv_ok).equals(List.of("0")));
  }

  @Test
  public void aReportNeedsAReasonAndTakesTheDynamicOutOfTheReportersFeed() {
    TestHost.register("13712000103");
    post("要被举报的动态");
    // The second registration switches users, so the dynamic is reported by someone other than its
    // author.
    TestHost.register("13712000104");
    RecyclerView feed = circleFeed();
    assertEquals("要被举报的动态", TestHost.texts(feed, R.id.tv_content).get(0));
    TopicDetailActivity detail = open(feed, "要被举报的动态");
    // tv_jb switches the comment list to a list of reasons, and tv_title_right then sends the
    // report.
    detail.findViewById(R.id.tv_jb).performClick();
    TestHost.idle(2);
    // The hit count shows that sending without a reason makes no request at all.
    int reports = server.hits("dynamicUser/reportDynamic");
    detail.findViewById(R.id.tv_title_right).performClick();
    assertEquals("请选择举报理由", ShadowToast.getTextOfLatestToast());
    assertEquals(reports, server.hits("dynamicUser/reportDynamic"));

    RecyclerView reasons = detail.findViewById(R.id.recyclerView_comment);
    TestHost.idle(2);
    // Picks the second reason; which reason it is does not matter to the test.
    reasons.getChildAt(1).performClick();
    TestHost.idle(2);
    detail.findViewById(R.id.tv_title_right).performClick();
    // After the report, the list goes back to a CommentAdapter and the two buttons return to their
    // first state.
    TestHost.waitFor(() -> reasons.getAdapter() instanceof CommentAdapter);
    assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_jb).getVisibility());
    assertEquals(View.GONE, detail.findViewById(R.id.tv_title_right).getVisibility());
    // The reporter's feed no longer lists the reported dynamic.
    assertFalse(TestHost.texts(circleFeed(), R.id.tv_content).contains("要被举报的动态"));
  }

  @Test
  public void aMerchantDynamicsWebLinkOpensInTheBrowser() {
    TabLayout labels = DiscoverFragmentTest.merchantLabels(DiscoverFragmentTest.discover());
    labels.getTabAt(3).select();
    RecyclerView feed = DiscoverFragmentTest.shownFeed(labels);
    TestHost.waitFor(() -> TestHost.texts(feed, R.id.tv_content).size() > 0);
    TopicDetailActivity detail = open(feed, "滨江店双人下午茶券，限量30张。");
    assertEquals("下午茶券上线", ((TextView) detail.findViewById(R.id.tv_link)).getText().toString());

    Uri link = Uri.parse("https://tea.shop.example/");
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new ActivityInfo();
    browser.activityInfo.packageName = "com.android.browser";
    browser.activityInfo.name = "BrowserActivity";
    // A browser is registered for the link so the view intent can resolve. The tap then starts a
    // chooser that wraps a view intent for the link.
    shadowOf(detail.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, link), browser);
    detail.findViewById(R.id.layout_link).performClick();
    Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    assertEquals(link, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());
  }

  /** Posts the text in the first circle on the publish screen and waits until it is sent. */
  static String post(String text) {
    SendDynamicActivity send = Robolectric.buildActivity(SendDynamicActivity.class).setup().get();
    ((EditText) send.findViewById(R.id.edt_content)).setText(text);
    ViewGroup tags = send.findViewById(R.id.flow_layout);
    // Waits for the circle tags to load, then picks the first one.
    TestHost.waitFor(() -> tags.getChildCount() > 0);
    tags.getChildAt(0).performClick();
    send.findViewById(R.id.btn_send).performClick();
    // The screen finishing is the signal that the post was accepted.
    TestHost.waitFor(send::isFinishing);
    return text;
  }

  /** The list 我发布的 of the user's dynamics screen, once it shows the text first. */
  private static RecyclerView myPosts(String first) {
    DynamicActivity dynamics = Robolectric.buildActivity(DynamicActivity.class).setup().get();
    // Page 0 of the pager is the my-posts list, and its fragment view must already exist for this
    // lookup to work.
    RecyclerView list = ((FragmentListAdapter) ((ViewPager) dynamics.findViewById(R.id.vp_dynamic)).getAdapter())
        .getItem(0).getView().findViewById(R.id.rv_caregory_cate);
    TestHost.waitFor(() -> TestHost.texts(list, R.id.tv_content).size() > 0);
    assertEquals(first, TestHost.texts(list, R.id.tv_content).get(0));
    return list;
  }

  /** The dynamics of the discover tab's circle feed, below its hot circles. */
  static RecyclerView circleFeed() {
    // Clears started activities before the main screen is built, so that later calls to
    // TestHost.next do not pick up leftovers.
    drain();
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.findViewById(R.id.rb_main_discover).performClick();
    TestHost.idle(5);
    RecyclerView feed = ((FragmentListAdapter) ((ViewPager) main.findViewById(R.id.vp_discover)).getAdapter())
        .getItem(0).getView().findViewById(R.id.rv_caregory_cate);
    // Item 0 is the hot circles row, so the feed needs more than one item. Scrolling to position 1
    // brings the first dynamic into view.
    TestHost.waitFor(() -> feed.getAdapter().getItemCount() > 1 && feed.getChildCount() > 0);
    feed.scrollToPosition(1);
    TestHost.waitFor(() -> TestHost.texts(feed, R.id.tv_content).size() > 0);
    return feed;
  }

  /** Taps the dynamic of the list that shows the text and waits for its detail. */
  static TopicDetailActivity open(RecyclerView list, String text) {
    drain();
    // Only rows that are laid out are searched. If none matches, no tap is made.
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView content = list.getChildAt(i).findViewById(R.id.tv_content);
      if (content != null && text.equals(content.getText().toString())) {
        list.getChildAt(i).performClick();
        break;
      }
    }
    TopicDetailActivity detail = TestHost.next(TopicDetailActivity.class);
    // The content arrives from the server, so the detail counts as ready once its text is
    // non-empty.
    TestHost.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_content)).getText().length() > 0);
    return detail;
  }

  /** Writes the comment in the detail's comment dialog and waits until it shows in the list. */
  private static void comment(TopicDetailActivity detail, String text) {
    detail.findViewById(R.id.edt_comment).performClick();
    // Lets the comment dialog show before it is looked up.
    TestHost.idle(1);
    ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edt_comment)).setText(text);
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_comment).performClick();
    RecyclerView comments = detail.findViewById(R.id.recyclerView_comment);
    TestHost.waitFor(() -> TestHost.texts(comments, R.id.tv_content).contains(text));
    // Sending must also close the comment dialog.
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  private static void drain() {
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
  }
}
