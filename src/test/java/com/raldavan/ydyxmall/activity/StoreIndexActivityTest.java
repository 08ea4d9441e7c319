/*
 * Walks from the main screen's shop list into a shop's home page, then on to the map screen and
 * its navigation choice, checking what the stub server's first shop shows. TestHost supplies the
 * server and a device position before MainActivity is built. The first test checks the shop texts,
 * both coupon rows, the map centre and marker, and that only the installed map package is offered.
 * The second test denies location and checks that the page still loads, and that early taps start
 * nothing but one permission request.
 */
package com.raldavan.ydyxmall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.raldavan.ydyxmall.MainActivity;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreIndexActivityTest {

  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void shopHomeShowsTheShopAndItsCouponsAndTheMapMarksTheShop() {
    // Both are set before MainActivity is built, so its shop list loads from the stub server with
    // a device position.
    TestHost.server();
    TestHost.placeDevice();
    RecyclerView shops = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.recyclerView);
    TestHost.waitFor(() -> shops.getChildCount() > 0);
    shops.findViewHolderForAdapterPosition(0).itemView.performClick();

    StoreIndexActivity shop = TestHost.next(StoreIndexActivity.class);
    View page = shop.getWindow().getDecorView();
    ViewGroup coupons = shop.findViewById(R.id.layout);
    // Waits for the title and both coupons together, since either may show later than the other.
    TestHost.waitFor(() -> text(page, R.id.tv_title).equals("湖畔咖啡（西湖店）") && coupons.getChildCount() == 2);
    assertEquals("营业时间：工作日 8:00-22:00", text(page, R.id.tv_time));
    assertEquals("西湖区北山街12号", text(page, R.id.tv_address));
    assertEquals("距你53m", text(page, R.id.tv_rate));
    // The first coupon is one to buy, so it has a price. The second is one to claim, so its name
    // sits in a different text view.
    assertEquals("满50减10", text(coupons.getChildAt(0), R.id.tv_name));
    assertEquals("5.0", text(coupons.getChildAt(0), R.id.tv_price));
    assertEquals("购买", text(coupons.getChildAt(0), R.id.tv_show));
    assertEquals("新客免费美式", text(coupons.getChildAt(1), R.id.tv_coupon));
    assertEquals("领取", text(coupons.getChildAt(1), R.id.tv_show));

    shop.findViewById(R.id.layout_position).performClick();
    StoreInBaiduMapActivity map = TestHost.next(StoreInBaiduMapActivity.class);
    MapView mapView = map.findViewById(R.id.bmapView);
    TestHost.idle(5);
    // The map opens centred on the shop's coordinates, to within 1e-9 degrees.
    assertEquals(30.2592, mapView.getMap().getMapStatus().target.latitude, 1e-9);
    assertEquals(120.1420, mapView.getMap().getMapStatus().target.longitude, 1e-9);
    View marker = mapView.getChildAt(0);
    // The marker view is centred horizontally to within 1 pixel, and its bottom edge sits on the
    // map's vertical centre, so its lower tip marks the shop.
    assertEquals(mapView.getWidth() / 2, (marker.getLeft() + marker.getRight()) / 2, 1);
    assertEquals(mapView.getHeight() / 2, marker.getBottom());
    assertEquals("湖畔咖啡（西湖店）", text(mapView, R.id.shop_name));

    // Installing only this package makes the bottom dialog show its row and hide the other map
    // row.
    PackageInfo gaode = new PackageInfo();
    gaode.packageName = "com.autonavi.minimap";
    gaode.applicationInfo = new ApplicationInfo();
    gaode.applicationInfo.packageName = gaode.packageName;
    shadowOf(app.getPackageManager()).installPackage(gaode);
    mapView.findViewById(R.id.go_shop_layout).performClick();
    TestHost.idle(2);
    View maps = ((DialogFragment) map.getSupportFragmentManager().findFragmentByTag("BottomDialog")).getDialog().getWindow().getDecorView();
    assertEquals(View.VISIBLE, maps.findViewById(R.id.rl_gaode).getVisibility());
    assertEquals(View.GONE, maps.findViewById(R.id.rl_baidu).getVisibility());
    maps.findViewById(R.id.rl_gaode).performClick();
    // Tapping the row starts an intent aimed at the installed package.
    assertEquals("com.autonavi.minimap", shadowOf(app).getNextStartedActivity().getPackage());
  }

  @Test
  public void withLocationDeniedTheShopStillShowsAndTapsBeforeItHasLoadedDoNothing() {
    TestHost.server();
    TestHost.placeDevice();
    RecyclerView shops = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.recyclerView);
    TestHost.waitFor(() -> shops.getChildCount() > 0);
    // Location is denied only after the shop list has loaded, so the list still had its position
    // and only the shop page runs without it.
    shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
    shops.findViewHolderForAdapterPosition(0).itemView.performClick();
    StoreIndexActivity shop = TestHost.next(StoreIndexActivity.class);

    // Neither tap, made before the page has loaded, starts anything but one permission request;
    // the assertNull below proves nothing else was started.
    shop.findViewById(R.id.layout_position).performClick();
    TestHost.idle(1);
    shop.findViewById(R.id.layout_call).performClick();
    Intent ask = shadowOf(app).getNextStartedActivity();
    assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
    assertNull(shadowOf(app).getNextStartedActivity());

    String[] asked = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
    // Answering that request with both permissions denied must still let the shop page load its
    // title.
    shadowOf(shop).receiveResult(ask, Activity.RESULT_OK, new Intent()
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED}));
    TestHost.waitFor(() -> text(shop.getWindow().getDecorView(), R.id.tv_title).equals("湖畔咖啡（西湖店）"));
  }

  /**
   * Fails with a ClassCastException if the id is not a TextView, and with a NullPointerException
   * if no view has that id.
   */
  private static String text(View parent, int id) {
    return ((TextView) parent.findViewById(id)).getText().toString();
  }
}
