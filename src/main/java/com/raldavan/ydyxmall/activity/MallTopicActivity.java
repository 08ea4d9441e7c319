/*
 * Builds a screen with a collapsing header and three tabs backed by a ViewPager, each page a fresh
 * MallListFragment. onCreate sets the layout and binds the views before calling initData, which
 * writes to those bound fields. The tab labels are fixed strings and are not loaded from a
 * request. The class is marked deprecated.
 */
package com.raldavan.ydyxmall.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.adapter.PagerFragmentAdapter;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.fragment.MallListFragment;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MallTopicActivity extends BaseActivity {


    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    /**
     * Bound to the title bar back button; it closes the screen.
     */
    @OnClick(R.id.iv_title_bar_back)
    public void onclick() {
        finish();
    }

    @Override
    protected void initData() {
        tvTitleBarTitle.setText("店铺名称");
        // Titles and fragments pair by index, so both lists must keep the same length and order;
        // here three labels pair with three pages.
        String[] titles = new String[]{"挂耳咖啡", "坚果套餐", "燕麦片"};
        List<Fragment> fragments = new ArrayList();
        fragments.add(MallListFragment.newInstance());
        fragments.add(MallListFragment.newInstance());
        fragments.add(MallListFragment.newInstance());
        PagerFragmentAdapter pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), titles, fragments);
        viewpager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(viewpager);
        tabs.setTabMode(TabLayout.MODE_FIXED);
        // A limit of 3 is larger than the two neighbours any of the three pages can have, so all
        // pages stay alive while swiping.
        viewpager.setOffscreenPageLimit(3);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_topic);
        // Binding must come before initData, since initData sets text and adapters on the bound
        // views.
        ButterKnife.bind(this);
        initData();
    }


}
