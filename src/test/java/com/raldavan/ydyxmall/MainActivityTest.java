/*
 * Robolectric tests of the main screen: switching bottom tabs, opening a merchant notification,
 * recreating the screen, and login leading to the pay password screen. Each test drives
 * MainActivity through its radio buttons or a broadcast, then polls with TestHost.waitFor until
 * the expected state appears. shown and collect gather the texts of visible TextViews under
 * fl_main_content, joined with |, so a hidden page adds nothing to the result. This is how the tab
 * test checks that switching tabs hides the previous page.
 */
package com.raldavan.ydyxmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.raldavan.ydyxmall.activity.ModificationPayPswActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void eachTabShowsItsPage() {
    TestHost.server();
    TestHost.placeDevice();
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Each step waits for a text from the newly chosen page, then asserts that the previous page's
    // text is no longer among the visible texts.
    TestHost.waitFor(() -> shown(main).contains("湖畔咖啡（西湖店）"));
    main.findViewById(R.id.rb_main_discover).performClick();
    TestHost.waitFor(() -> shown(main).contains("吃货联盟"));
    assertFalse(shown(main).contains("湖畔咖啡（西湖店）"));
    main.findViewById(R.id.rb_main_category).performClick();
    TestHost.waitFor(() -> shown(main).contains("小家电"));
    assertFalse(shown(main).contains("吃货联盟"));
    main.findViewById(R.id.rb_main_my).performClick();
    TestHost.waitFor(() -> shown(main).contains("立即登录"));
    assertFalse(shown(main).contains("小家电"));
  }

  @Test
  public void merchantNotificationOpensFollowedMerchantsOnANewMainScreen() {
    TestHost.server();
    openMerchantNotification();
    // TestHost.next is given MainActivity as the activity the notification broadcast is expected
    // to have started.
    MainActivity main = TestHost.next(MainActivity.class);
    assertFollowedMerchantsShow(main);
  }

  @Test
  public void merchantNotificationOpensFollowedMerchantsOnAnOpenMainScreenAfterAnEarlierOneWasDestroyed() {
    TestHost.server();
    ActivityController<MainActivity> earlier = Robolectric.buildActivity(MainActivity.class).setup();
    openDiscover(earlier.get());
    // The first screen goes through pause, stop and destroy, so the notification has to reach the
    // second screen, which is still open, and not the destroyed one.
    earlier.pause().stop().destroy();

    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
    openDiscover(main.get());
    // Switching back to home before the notification means the discover tab seen afterwards can
    // only come from handling the notification.
    main.get().findViewById(R.id.rb_main_home).performClick();
    openMerchantNotification();
    // Delivers the started intent to the existing activity through newIntent instead of building a
    // new activity.
    main.newIntent(shadowOf(app).getNextStartedActivity());
    assertFollowedMerchantsShow(main.get());
  }

  @Test
  public void recreatedMainScreenShowsOnlyTheChosenTabsPage() {
    TestHost.server();
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
    main.get().findViewById(R.id.rb_main_discover).performClick();
    TestHost.idle(10);
    main.recreate();
    TestHost.idle(10);
    ViewGroup content = main.get().findViewById(R.id.fl_main_content);
    // Counts the visible pages in the content container. After recreation exactly one must be
    // visible, and it must hold the discover page's tab_discover view.
    int showing = 0;
    for (int i = 0; i < content.getChildCount(); i++) {
      if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
        showing++;
        assertTrue(content.getChildAt(i).findViewById(R.id.tab_discover) != null);
      }
    }
    assertEquals(1, showing);
    assertEquals(R.id.rb_main_discover, ((RadioGroup) main.get().findViewById(R.id.rg_main_tab)).getCheckedRadioButtonId());
  }

  @Test
  public void loginWithoutPayPasswordOpensPayPasswordSetting() {
    TestHost.register("13709000001");
    Robolectric.buildActivity(MainActivity.class).setup();
    // Clears the queue of started activities, so the check below sees only what login starts.
    shadowOf(app).clearNextStartedActivities();
    TestHost.login("13709000001");
    TestHost.next(ModificationPayPswActivity.class);
  }

  /** Opens the discover tab and waits until its merchant page shows its labels. */
  private static void openDiscover(MainActivity main) {
    main.findViewById(R.id.rb_main_discover).performClick();
    // Waits until the tabs TabLayout exists and holds at least one tab, so the discover page has
    // filled its labels before the test goes on.
    TestHost.waitFor(() -> main.findViewById(R.id.tabs) != null
        && ((TabLayout) main.findViewById(R.id.tabs)).getTabCount() > 0);
  }

  /** The user taps a merchant notification: JPush hands it to the app's MyReceiver. */
  private void openMerchantNotification() {
    // The app package serves as both the category and the target package, which limits delivery to
    // the app's own receivers; the EXTRA JSON carries the type new_merchant_dynamic.
    app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
        .setPackage(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", "{\"type\":\"new_merchant_dynamic\"}"));
    TestHost.idle(1);
  }

  /** 发现 → 商家 → 我关注的 shows. */
  private static void assertFollowedMerchantsShow(MainActivity main) {
    // Three checks: the selected label of the tabs TabLayout must read 我关注的, the separate
    // tab_discover TabLayout must have position 1 selected, and the bottom bar must have the
    // discover button checked.
    TestHost.waitFor(() -> {
      TabLayout labels = main.findViewById(R.id.tabs);
      return labels != null && labels.getSelectedTabPosition() >= 0
          && "我关注的".equals(labels.getTabAt(labels.getSelectedTabPosition()).getText());
    });
    assertEquals(R.id.rb_main_discover, ((RadioGroup) main.findViewById(R.id.rg_main_tab)).getCheckedRadioButtonId());
    assertEquals(1, ((TabLayout) main.findViewById(R.id.tab_discover)).getSelectedTabPosition());
  }

  /** The texts of the shown TextViews of the main screen's pages. */
  private static String shown(MainActivity main) {
    StringBuilder texts = new StringBuilder();
    collect(main.findViewById(R.id.fl_main_content), texts);
    return texts.toString();
  }

  private static void collect(View view, StringBuilder texts) {
    // Visibility is checked on each view as the recursion descends, so everything inside a hidden
    // container is skipped.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      texts.append(((TextView) view).getText()).append('|');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }
}
