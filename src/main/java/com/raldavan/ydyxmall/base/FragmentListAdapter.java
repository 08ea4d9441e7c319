package com.raldavan.ydyxmall.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FragmentListAdapter extends FragmentStatePagerAdapter {
  private List<Fragment> fragments;

  /**
   * The given list is kept as is, so changes to it show up in the adapter.
   */
  public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
    super(fm);
    this.fragments = fragments;
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return this.fragments.size();
  }

  @Override
  public int getItemPosition(Object object) {
    // POSITION_NONE: pages are always recreated
    return POSITION_NONE;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // pages still in the list are never destroyed; a page taken out of the list (replaced) is, so its
    // position gets the list's new page
    if (!fragments.contains(object)) {
      super.destroyItem(container, position, object);
    }
  }
}
