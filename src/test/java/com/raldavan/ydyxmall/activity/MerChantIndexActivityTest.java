/*
 * Drives the merchant home page and the followed-merchants list end to end against the stub
 * server, with Robolectric running the screens. The first test follows merchant 2 and checks that
 * the followed list shows it. It then reopens the merchant from that list, unfollows, and checks
 * the list is empty after a fresh request. The second test denies the location permission and
 * checks that the stores tab still lists the merchant's shop.
 */
package com.raldavan.ydyxmall.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.TestHost;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MerChantIndexActivityTest {

  @Test
  public void followingAndUnfollowingOnTheMerchantHomeChangesTheFollowedList() {
    TestHost.register("13711000101");
    MerChantIndexActivity.start(RuntimeEnvironment.getApplication(), 2);
    MerChantIndexActivity merchant = TestHost.next(MerChantIndexActivity.class);
    // The follow button is awaited until visible, since its label is only set once the merchant's
    // data has loaded.
    TestHost.waitFor(() -> merchant.findViewById(R.id.follow_button).getVisibility() == View.VISIBLE);
    assertEquals("未关注", followText(merchant));
    merchant.findViewById(R.id.follow_button).performClick();
    TestHost.waitFor(() -> followText(merchant).equals("已关注"));

    // Each call starts a new followed-list screen, so the second call later sees a fresh load
    // rather than the earlier list.
    RecyclerView followed = openFollowed();
    TestHost.waitFor(() -> followed.getChildCount() > 0);
    // Checks the adapter's data rather than the child count, so exactly one followed merchant is
    // asserted, not merely one row laid out.
    assertEquals(1, ((BaseQuickAdapter) followed.getAdapter()).getData().size());
    assertEquals("悦动健身", ((TextView) followed.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

    // Tapping the row starts the merchant home again, which must come up already marked as
    // followed.
    followed.getChildAt(0).performClick();
    MerChantIndexActivity again = TestHost.next(MerChantIndexActivity.class);
    TestHost.waitFor(() -> followText(again).equals("已关注"));
    again.findViewById(R.id.follow_button).performClick();
    TestHost.waitFor(() -> followText(again).equals("未关注"));

    // The request count is taken before opening the list, so the wait below ends only once the new
    // screen has actually asked the server; an empty adapter before that answer would pass without
    // proving anything.
    int asked = TestHost.server().hits("dynamicMerchant/selectMerchantByUser");
    RecyclerView none = openFollowed();
    TestHost.waitFor(() -> TestHost.server().hits("dynamicMerchant/selectMerchantByUser") > asked);
    // Lets the answer reach the adapter before the count is checked.
    TestHost.idle(20);
    assertEquals(0, none.getAdapter().getItemCount());
  }

  @Test
  public void theStoresTabListsTheMerchantsShopsWhenLocationIsDenied() {
    // Called for its side effect only; this test registers no user.
    TestHost.server();
    MerChantIndexActivity.start(RuntimeEnvironment.getApplication(), 2);
    MerChantIndexActivity merchant = TestHost.next(MerChantIndexActivity.class);
    // The system's location permission dialog, denied. Robolectric lists plain starts (request code -1, such as the
    // merchant's own) among the screens started for a result: they are passed over.
    TestHost.waitFor(() -> {
      while (shadowOf(merchant).peekNextStartedActivityForResult() != null
          && shadowOf(merchant).peekNextStartedActivityForResult().requestCode < 0) {
        shadowOf(merchant).getNextStartedActivityForResult();
      }
      return shadowOf(merchant).peekNextStartedActivityForResult() != null;
    });
    // The remaining for-result start is the system permission request, and its names extra lists
    // every permission asked for.
    Intent ask = shadowOf(merchant).getNextStartedActivityForResult().intent;
    String[] asked = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
    // One denial per asked name, in the same order, e.g. two names give {DENIED, DENIED}.
    int[] denied = new int[asked.length];
    Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
    // Answers the request as the system would, carrying the same names with one result each in
    // matching order.
    shadowOf(merchant).receiveResult(ask, Activity.RESULT_OK, new Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", denied));
    ((TabLayout) merchant.findViewById(R.id.tabs)).getTabAt(1).select();
    // Once the tab is selected, this list is expected to fill with the merchant's shops even
    // though no location was granted.
    RecyclerView shops = merchant.findViewById(R.id.recyclerView);
    TestHost.waitFor(() -> TestHost.texts(shops, R.id.tv_title).size() > 0);
    assertEquals(List.of("悦动健身（城西店）"), TestHost.texts(shops, R.id.tv_title));
  }

  /**
   * Starts the followed list from the application context and returns its recycler view; the data
   * loads asynchronously, so callers wait on it.
   */
  private static RecyclerView openFollowed() {
    MallStoreActivity.start(RuntimeEnvironment.getApplication());
    return TestHost.next(MallStoreActivity.class).findViewById(R.id.recyclerView);
  }

  /**
   * The follow button is a container, and its label is the child TextView with the text id.
   */
  private static String followText(MerChantIndexActivity merchant) {
    return ((TextView) merchant.findViewById(R.id.follow_button).findViewById(R.id.text)).getText().toString();
  }
}
