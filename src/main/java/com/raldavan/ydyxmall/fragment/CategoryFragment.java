/*
 * Shows the category screen: a title bar titled 分类 with its back button hidden, and a TabLayout
 * over a ViewPager with two pages, a CategoryCateFragment and a CategoryCollectFragment. Unlike
 * the other fragments here, it extends Fragment directly and builds its view in onCreateView.
 * There, initView finds the widgets before initTabs uses them.
 */
package com.raldavan.ydyxmall.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.FragmentListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends Fragment {

    /**
     * Tab labels by page position: index 0 labels the CategoryCateFragment page and index 1 the
     * CategoryCollectFragment page.
     */
    String[] titles = {"美食", "美物"};
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentListAdapter pagerAdapter;
    /**
     * Kept as a field so the pages outlive a rebuilt view; initTabs fills it only while it is
     * empty.
     */
    List<Fragment> fragments = new ArrayList<>();
    private ImageView backButton;
    private TextView titleView;

    public CategoryFragment() {
        // Required empty public constructor
    }

    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_category, null);
        initView(view);
        initTabs();
        return view;
    }

    private void initView(View view) {
        tabLayout = view.findViewById(R.id.tab_category);
        viewPager = view.findViewById(R.id.vp_category);
        backButton = view.findViewById(R.id.iv_title_bar_back);
        titleView = view.findViewById(R.id.tv_title_bar_title);
    }

    private void initTabs() {
        titleView.setText("分类");
        backButton.setVisibility(View.GONE);
        // The order of this list must match titles. The first page is created without arguments,
        // so it gets the page 0 case described in CategoryCateFragment. A recreated view keeps the
        // pages it already has, which its pager restores.
        if (fragments.isEmpty()) {
            fragments.add(new CategoryCateFragment());
            fragments.add(new CategoryCollectFragment());
        }
        // Uses the child fragment manager, so both pages are nested inside this fragment.
        pagerAdapter = new FragmentListAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.addTab(tabLayout.newTab().setText(titles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(titles[1]));
        // setupWithViewPager rebuilds the tabs from the pager adapter, so the labels are set again
        // below. getTabAt(1) relies on the adapter having two pages.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText(titles[0]);
        tabLayout.getTabAt(1).setText(titles[1]);
    }
}
