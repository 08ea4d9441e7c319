package com.raldavan.ydyxmall.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.TestHost;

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
    TestHost.waitFor(() -> merchant.findViewById(R.id.follow_button).getVisibility() == View.VISIBLE);
    assertEquals("未关注", followText(merchant));
    merchant.findViewById(R.id.follow_button).performClick();
    TestHost.waitFor(() -> followText(merchant).equals("已关注"));

    RecyclerView followed = openFollowed();
    TestHost.waitFor(() -> followed.getChildCount() > 0);
    assertEquals(1, ((BaseQuickAdapter) followed.getAdapter()).getData().size());
    assertEquals("悦动健身", ((TextView) followed.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

    followed.getChildAt(0).performClick();
    MerChantIndexActivity again = TestHost.next(MerChantIndexActivity.class);
    TestHost.waitFor(() -> followText(again).equals("已关注"));
    again.findViewById(R.id.follow_button).performClick();
    TestHost.waitFor(() -> followText(again).equals("未关注"));

    int asked = TestHost.server().hits("dynamicMerchant/selectMerchantByUser");
    RecyclerView none = openFollowed();
    TestHost.waitFor(() -> TestHost.server().hits("dynamicMerchant/selectMerchantByUser") > asked);
    TestHost.idle(20);
    assertEquals(0, none.getAdapter().getItemCount());
  }

  private static RecyclerView openFollowed() {
    MallStoreActivity.start(RuntimeEnvironment.getApplication());
    return TestHost.next(MallStoreActivity.class).findViewById(R.id.recyclerView);
  }

  private static String followText(MerChantIndexActivity merchant) {
    return ((TextView) merchant.findViewById(R.id.follow_button).findViewById(R.id.text)).getText().toString();
  }
}
