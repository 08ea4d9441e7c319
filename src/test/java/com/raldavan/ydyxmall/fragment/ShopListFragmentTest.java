/*
 * Checks the nearby shop list on the home tab of MainActivity. Before each test the device is
 * placed by the West Lake and the test waits for the first rows. One test checks the nearest shop
 * and its distance, and that scrolling to the end asks the server for exactly one more page. The
 * other picks 上海 from the city dialog and expects the list to reload with that city's nearest
 * shop.
 */
package com.raldavan.ydyxmall.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.raldavan.ydyxmall.MainActivity;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.TestHost;
import com.raldavan.ydyxmall.activity.CityChooseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShopListFragmentTest {

  private final StubServer server = TestHost.server();
  private final Application app = RuntimeEnvironment.getApplication();
  private MainActivity main;
  private RecyclerView list;

  /** The device by the West Lake (next to 湖畔咖啡（西湖店）), location allowed; the home tab shows its first page. */
  @Before
  public void openHomeTabByTheLake() {
    // The device is placed before the activity is built, so the first load uses that location.
    TestHost.placeDevice();
    main = Robolectric.buildActivity(MainActivity.class).setup().get();
    list = main.findViewById(R.id.recyclerView);
    TestHost.waitFor(() -> list.getChildCount() > 0);
  }

  @Test
  public void nearbyShopsAreSortedByDistanceAndScrollingAppendsTheNextPage() {
    assertEquals("湖畔咖啡（西湖店）", text(0, R.id.tv_title));
    assertEquals("53m", text(0, R.id.tv_distance));
    // The adapter counts one item beyond the ten shops of the first page.
    assertEquals(10 + 1, list.getAdapter().getItemCount());

    int asked = server.hits("shopInfoController/selectShop");
    // Scrolling to position 10, the extra item, must request the next page exactly once; that page
    // brings one shop, so the count becomes 11 + 1.
    list.scrollToPosition(10);
    TestHost.waitFor(() -> list.getAdapter().getItemCount() == 11 + 1);
    assertEquals(asked + 1, server.hits("shopInfoController/selectShop"));
    // Scrolls again so row 10, now the eleventh shop, is laid out for text().
    list.scrollToPosition(10);
    TestHost.idle(5);
    assertEquals("邻里便利（南京路店）", text(10, R.id.tv_title));
  }

  @Test
  public void choosingAnotherCityReloadsTheNearbyShopsAtItsCoordinates() {
    main.findViewById(R.id.tv_city).performClick();
    CityChooseActivity choose = TestHost.next(CityChooseActivity.class);
    // The chooser receives the device's coordinates as extras; they are compared within 1e-9.
    assertEquals(30.2590, choose.getIntent().getDoubleExtra("latitude", 0), 1e-9);
    assertEquals(120.1425, choose.getIntent().getDoubleExtra("longitude", 0), 1e-9);
    // The city list comes up as an AlertDialog, so the test waits for it.
    TestHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
    ListView cities = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    int shanghai = position(cities, "上海");
    // performItemClick with the found position stands in for a tap on 上海.
    cities.performItemClick(null, shanghai, shanghai);
    TestHost.waitFor(() -> "邻里便利（南京路店）".equals(text(0, R.id.tv_title)));
    assertEquals("上海", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
    // The shop nearest to the 上海 coordinates is 864m away.
    assertEquals("864m", text(0, R.id.tv_distance));
  }

  /**
   * Matches each adapter item by its toString; a city that isn't listed fails the test with its
   * name.
   */
  private static int position(ListView view, String name) {
    for (int i = 0; i < view.getAdapter().getCount(); i++) {
      if (name.equals(view.getAdapter().getItem(i).toString())) {
        return i;
      }
    }
    throw new AssertionError(name + " not listed");
  }

  private String text(int position, int id) {
    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
    // Gives null when the row isn't laid out, so a waitFor on it keeps waiting instead of
    // throwing.
    return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
  }
}
