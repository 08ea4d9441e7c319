/*
 * Checks the app's JPush handling under Robolectric. One test reads the JPushAliasManager log to
 * see that login sets the user's id as the alias and logout deletes it. The other sends JPush's
 * notification-opened broadcast for several types and checks which screen each one starts, and
 * that an unknown type starts none.
 */
package com.raldavan.ydyxmall.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.raldavan.ydyxmall.MainActivity;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.TestHost;
import com.raldavan.ydyxmall.activity.ConuponDetailSrevocationActivity;
import com.raldavan.ydyxmall.activity.DynamicActivity;
import com.raldavan.ydyxmall.activity.MyCouponActivity;
import com.raldavan.ydyxmall.activity.SettingActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void loginSetsTheAliasAndLogoutDeletesIt() {
    String id = TestHost.register("13709000002");
    // The log is cleared so only entries from this login are read.
    ShadowLog.clear();
    TestHost.login("13709000002");
    TestHost.idle(1);
    // Exactly one alias result is expected after login; after logout the result's alias is null
    // while the logged bean still names the user's id.
    assertEquals(List.of("ok: alias " + id + ", action TagAliasBean{action=2, tags=null, alias='" + id
        + "', isAliasAction=true}"), aliasResults());

    ShadowLog.clear();
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    SettingActivity setting = TestHost.fromMyTab(main, R.id.rl_my_setting, SettingActivity.class);
    setting.findViewById(R.id.login_out).performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    TestHost.idle(1);
    assertEquals(List.of("ok: alias null, action TagAliasBean{action=3, tags=null, alias='" + id
        + "', isAliasAction=true}"), aliasResults());
  }

  @Test
  public void anOpenedNotificationOpensTheScreenOfItsType() {
    TestHost.register("13709000003");
    // The queue of started activities is cleared, so each next() below takes the screen started by
    // the notification just before it.
    shadowOf(app).clearNextStartedActivities();
    openNotification("coupon_lost");
    TestHost.next(MyCouponActivity.class);
    openNotification("coupon_c_verification");
    TestHost.next(MyCouponActivity.class);
    openNotification("new_appraise");
    TestHost.next(DynamicActivity.class);
    openNotification("new_merchant_dynamic");
    TestHost.next(MainActivity.class);
    openNotification("coupon_refund");
    TestHost.next(ConuponDetailSrevocationActivity.class);
    // After clearing, an unknown type must leave the queue empty, so it opens no screen.
    shadowOf(app).clearNextStartedActivities();
    openNotification("unknown_type");
    assertNull(shadowOf(app).getNextStartedActivity());
  }

  /** The user taps a notification of the type: JPush hands it to the app's MyReceiver. */
  private void openNotification(String type) {
    // The category and package address the broadcast to this app only; the extra holds the JSON
    // with the type that the receiver reads.
    app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.getPackageName())
        .setPackage(app.getPackageName()).putExtra("cn.jpush.android.EXTRA", "{\"type\":\"" + type + "\"}"));
    TestHost.idle(1);
  }

  /** What JPushAliasManager logged for the alias results MessageReceiver handed it. */
  private static List<String> aliasResults() {
    // Keeps only the message text of entries tagged JPushAliasManager, in the order they were
    // logged.
    return ShadowLog.getLogsForTag("JPushAliasManager").stream().map(log -> log.msg).collect(Collectors.toList());
  }
}
