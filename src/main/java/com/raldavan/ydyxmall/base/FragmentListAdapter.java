package com.raldavan.ydyxmall.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.l;
import android.support.v4.app.o;
import android.view.ViewGroup;

import java.util.List;

public class FragmentListAdapter extends o {
  private List<Fragment> fragments;

  /**
   * The given list is kept as is, so changes to it show up in the adapter.
   */
  public FragmentListAdapter(l fm, List<Fragment> fragments) {
    super(fm);
    this.fragments = fragments;
  }

  @Override
  public Fragment a(int position) {
    return fragments.get(position);
  }

  @Override
  public int b() {
    return this.fragments.size();
  }

  @Override
  public int a(Object object) {
    // POSITION_NONE: pages are always recreated
    return -2;
  }

  @Override
  public void a(ViewGroup container, int position, Object object) {
    // left empty so pages are never destroyed
  }
}
