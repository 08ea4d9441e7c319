/*
 * Feeds a ViewPager with fragments from a list and tab titles from an array, paired by index.
 */
package com.raldavan.ydyxmall.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class PagerFragmentAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    private String[] titles;
    private List<Fragment> fragments;

    public PagerFragmentAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from titles, so fragments must hold at least as many entries, or
        // getItem throws IndexOutOfBoundsException.
        return titles.length;
    }
}
