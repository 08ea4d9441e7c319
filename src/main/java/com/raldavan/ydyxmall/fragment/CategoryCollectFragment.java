/*
 * Keeps six child pages in one container and switches among them with a column of tabs on the
 * left. initData creates or recovers the pages, attaches a click listener to each tab and selects
 * tab 0. Selecting a tab highlights it, records currentIndex and runs one transaction. That
 * transaction hides the page at lastIndex, adds the chosen page under its index as tag on its
 * first selection, and shows it. After a page is added it is only hidden and shown.
 */
package com.raldavan.ydyxmall.fragment;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseFragment;

public class CategoryCollectFragment extends BaseFragment {
    private FrameLayout container;
    private LinearLayout leftSwitcherContainer;
    private FragmentManager fragmentManager;
    private Fragment[] fragments;

    /**
     * lastIndex is the page shown now and the one the next switch hides; it starts at 0.
     */
    private int lastIndex;
    private int currentIndex;

    public CategoryCollectFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(View view) {
        container = view.findViewById(R.id.collect_fragment_container);
        leftSwitcherContainer = view.findViewById(R.id.ll_left_switcher_container);
    }

    @Override
    protected void initData() {
        initFragments();
        initSwitcherClicks();
        selectTab(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_collect;
    }

    @Override
    public void showMessage(String message) {

    }

    private void initFragments() {
        fragmentManager = getChildFragmentManager();
        // Each tab's position in the switcher container indexes this array, so the container must
        // hold at most six tabs.
        fragments = new Fragment[6];
        for (int i = 0; i < fragments.length; i++) {
            // On recreation the pages the child FragmentManager restores are reused (found by tag);
            // the one that was shown becomes lastIndex, so selectTab(0) hides it.
            fragments[i] = fragmentManager.findFragmentByTag(String.valueOf(i));
            if (fragments[i] == null) {
                fragments[i] = CategoryCollectGridFragment.newInstance();
            } else if (!fragments[i].isHidden()) {
                lastIndex = i;
            }
        }
    }

    /**
     * 左侧tab栏点击事件
     */
    private void initSwitcherClicks() {
        int childCount = leftSwitcherContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = leftSwitcherContainer.getChildAt(i);
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is read from the container when the click happens rather than
                    // taken from the loop variable.
                    int i = leftSwitcherContainer.indexOfChild(child);
                    selectTab(i);
                }
            });
        }
    }


    /**
     * 选中左侧tab
     */
    private void selectTab(int position) {
        int childCount = leftSwitcherContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each tab must be a LinearLayout whose first child is the TextView that gets the
            // highlight.
            LinearLayout layout = (LinearLayout) leftSwitcherContainer.getChildAt(i);
            TextView textView = (TextView) layout.getChildAt(0);
            if (i == position) {
                textView.setBackgroundColor(Color.parseColor("#F7F7F9"));
            } else {
                textView.setBackgroundColor(Color.WHITE);
            }
        }
        setCurrentIndex(position);
    }

    /**
     * 设置标记 切换fragment
     */
    private void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        switchFragment();
    }


    /**
     * 切换fragment
     */
    private void switchFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        //隐藏上个Fragment
        transaction.hide(fragments[lastIndex]);
        // A page is added only on its first selection, under its index as tag, which is what
        // initFragments looks up when the view is recreated.
        if (!fragments[currentIndex].isAdded()) {
            transaction.add(R.id.collect_fragment_container, fragments[currentIndex], String.valueOf(currentIndex));
        }
        // If the same tab is picked again, the hide and this show act on one page, and it stays
        // shown. Example: with lastIndex 0 and tab 2 tapped, page 0 is hidden, page 2 is added
        // with tag "2" and shown, and lastIndex becomes 2.
        transaction.show(fragments[currentIndex]).commit();
        lastIndex = currentIndex;

    }
}
