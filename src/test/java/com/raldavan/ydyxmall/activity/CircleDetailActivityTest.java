/*
 * Tests that following a circle from its detail screen adds it to the list 我的圈子 shows, and that
 * unfollowing takes it out again. Each test registers a new user and builds a main screen to reach
 * the hot circles that head the discover tab's circle feed. It opens a circle by its title, taps
 * the follow button until the label reads the expected state, and then reads the loaded titles of
 * the circle list opened from the same header. Before each tap that starts a screen, the queue of
 * started screens is cleared, so TestHost.next builds the screen that tap started.
 */
package com.raldavan.ydyxmall.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldavan.ydyxmall.MainActivity;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.TestHost;
import com.raldavan.ydyxmall.base.FragmentListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CircleDetailActivityTest {

  /**
   * Fetched per instance, so the new application of each test makes TestHost reset the app's
   * static buses before this test does anything.
   */
  private final StubServer server = TestHost.server();

  @Test
  public void joiningACircleFromItsDetailListsItInMyCircles() {
    TestHost.register("13712000301");
    ViewGroup hot = hotCircles();
    CircleDetailActivity detail = open(hot, "读书会");
    tapFollow(detail, "已关注");
    assertEquals(List.of("读书会"), myCircles(hot));
  }

  @Test
  public void quittingACircleTakesItOutOfMyCircles() {
    TestHost.register("13712000302");
    ViewGroup hot = hotCircles();
    // The first circle is followed on a detail screen that is then left open, so two circles are
    // joined before the list is checked.
    tapFollow(open(hot, "随手拍"), "已关注");
    CircleDetailActivity detail = open(hot, "运动达人");
    tapFollow(detail, "已关注");
    // The circle joined last is expected first in the list.
    assertEquals(List.of("运动达人", "随手拍"), myCircles(hot));
    // Runs the looper two more steps before the same follow button is tapped a second time.
    TestHost.idle(2);
    // The label going back to 未关注 marks the quit, and the circle must then be gone from a newly
    // opened list.
    tapFollow(detail, "未关注");
    assertEquals(List.of("随手拍"), myCircles(hot));
  }

  /** The hot circles heading the discover tab's circle feed. */
  private static ViewGroup hotCircles() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.findViewById(R.id.rb_main_discover).performClick();
    // Gives the discover pager time to create its fragments, so that item 0 below has a view.
    TestHost.idle(2);
    RecyclerView feed = ((FragmentListAdapter) ((ViewPager) main.findViewById(R.id.vp_discover)).getAdapter())
        .getItem(0).getView().findViewById(R.id.rv_caregory_cate);
    // The first row of the feed is the header, and it counts as loaded once its layout holds four
    // circles.
    TestHost.waitFor(() -> feed.getChildCount() > 0 && ((ViewGroup) feed.getChildAt(0).findViewById(R.id.layout)).getChildCount() == 4);
    return (ViewGroup) feed.getChildAt(0);
  }

  /** Taps the hot circle of that name and waits for its detail. */
  private static CircleDetailActivity open(ViewGroup hot, String name) {
    drain();
    // Every child whose title matches is tapped; if none matches, nothing starts and next fails
    // with "no screen started".
    ViewGroup circles = hot.findViewById(R.id.layout);
    for (int i = 0; i < circles.getChildCount(); i++) {
      if (name.equals(((TextView) circles.getChildAt(i).findViewById(R.id.tv_title)).getText().toString())) {
        circles.getChildAt(i).performClick();
      }
    }
    CircleDetailActivity detail = TestHost.next(CircleDetailActivity.class);
    // Waits for the detail to load its circle, shown as the name in its title.
    TestHost.waitFor(() -> name.equals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString()));
    return detail;
  }

  /**
   * The label is expected to read then after the tap; waitFor fails if it doesn't within 5 s of
   * looper clock.
   */
  private static void tapFollow(CircleDetailActivity detail, String then) {
    View follow = detail.findViewById(R.id.follow_button);
    follow.performClick();
    TestHost.waitFor(() -> then.equals(((TextView) follow.findViewById(R.id.text)).getText().toString()));
  }

  /** The names that 我的圈子, opened from the hot circles, lists once loaded. */
  private static List<String> myCircles(ViewGroup hot) {
    drain();
    hot.findViewById(R.id.tv_my_circle).performClick();
    RecyclerView circles = TestHost.next(CircleListActivity.class).findViewById(R.id.recyclerView);
    List<String> names = new ArrayList<>();
    // The names are rebuilt on each try, and rows without a tv_title are skipped; the first
    // non-empty read is returned.
    TestHost.waitFor(() -> {
      names.clear();
      for (int i = 0; i < circles.getChildCount(); i++) {
        TextView name = circles.getChildAt(i).findViewById(R.id.tv_title);
        if (name != null) {
          names.add(name.getText().toString());
        }
      }
      return !names.isEmpty();
    });
    return names;
  }

  /**
   * Drops any started screens still queued, so the next call to TestHost.next sees only what comes
   * after.
   */
  private static void drain() {
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
  }
}
