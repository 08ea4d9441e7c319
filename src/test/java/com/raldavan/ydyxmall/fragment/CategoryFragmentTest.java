/*
 * Drives the category tab of MainActivity under Robolectric and checks what the user sees there.
 * The first test reads the two tab titles and the empty text of the first page. It then switches
 * to the second page and clicks a grid cell, which must open CategoryCollectDetailsActivity with
 * its title and six tabs. The second test picks an entry on the 美物 page, recreates the activity
 * and counts how many grids are visible afterwards.
 */
package com.raldavan.ydyxmall.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldavan.ydyxmall.MainActivity;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.TestHost;
import com.raldavan.ydyxmall.activity.CategoryCollectDetailsActivity;
import com.raldavan.ydyxmall.base.FragmentListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryFragmentTest {

  private final StubServer server = TestHost.server();

  @Test
  public void theTabOpensBothPagesAndAGridCellOpensItsDetails() {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.findViewById(R.id.rb_main_category).performClick();
    TestHost.idle(5);
    TabLayout tabs = main.findViewById(R.id.tab_category);
    assertEquals("美食", tabs.getTabAt(0).getText().toString());
    assertEquals("美物", tabs.getTabAt(1).getText().toString());
    FragmentListAdapter pages = (FragmentListAdapter) ((ViewPager) main.findViewById(R.id.vp_category)).getAdapter();
    // The 美食 page shows its empty text 暂无动态 in the txt view.
    assertEquals("暂无动态", ((TextView) pages.getItem(0).getView().findViewById(R.id.txt)).getText().toString());

    tabs.getTabAt(1).select();
    TestHost.idle(5);
    RecyclerView grid = pages.getItem(1).getView().findViewById(R.id.rv_grid);
    // Selecting tab 1 must also move the pager to page 1.
    assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_category)).getCurrentItem());
    // getNextStartedActivity removes each recorded start from the queue, so this drains every
    // start so far and the next start found belongs to the grid click.
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
    }
    // The icon inside the grid's second child, index 1, is expected to open the 小家电 collection.
    grid.getChildAt(1).findViewById(R.id.iv_coolect_icon).performClick();
    CategoryCollectDetailsActivity details = TestHost.next(CategoryCollectDetailsActivity.class);
    assertEquals("小家电", ((TextView) details.findViewById(R.id.tv_title_bar_title)).getText().toString());
    assertEquals(6, ((TabLayout) details.findViewById(R.id.tab_category)).getTabCount());
  }

  /** 美物 with its third kind chosen, then the screen turned: one grid shows, not restored ones beside new ones. */
  @Test
  public void aRecreatedScreenShowsOneGridOfTheGoods() {
    ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
    main.get().findViewById(R.id.rb_main_category).performClick();
    TestHost.idle(5);
    ((TabLayout) main.get().findViewById(R.id.tab_category)).getTabAt(1).select();
    TestHost.idle(5);
    ((ViewGroup) main.get().findViewById(R.id.ll_left_switcher_container)).getChildAt(2).performClick();
    TestHost.idle(5);
    // recreate() destroys the activity and builds a new one from its saved state, as a
    // configuration change does; from here main.get() returns the new instance.
    main.recreate();
    TestHost.idle(10);
    ViewGroup grids = main.get().findViewById(R.id.collect_fragment_container);
    // Only VISIBLE children are counted, so a grid that is present but hidden doesn't fail the
    // test, while two shown grids give 2.
    int showing = 0;
    for (int i = 0; i < grids.getChildCount(); i++) {
      if (grids.getChildAt(i).getVisibility() == View.VISIBLE) {
        showing++;
      }
    }
    assertEquals(1, showing);
  }
}
