/*
 * Shows recommended shops on two tabs, each a ShopListFragment built with its own arguments and
 * paged by a ViewPager tied to a TabLayout. onCreate binds the views and then fills in the title,
 * the pager and the tabs; the back icon closes the screen.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.raldavan.ydyxmall.fragment.ShopListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺推荐列表页面
 */

public class ShopListActivity extends BaseActivity {

    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Opens this screen from any context, with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ShopListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_list);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        tvTitleBarTitle.setText("店铺推荐");

        // Titles and fragments pair up by index, so both must keep the same length and order.
        String[] titles = {"综合排序", "离我最近"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ShopListFragment.newInstance(2, 0));
        fragments.add(ShopListFragment.newInstance(3, 0));
        PagerFragmentAdapter adapter =
                new PagerFragmentAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's titles, and fixed mode spreads the
        // two tabs across the full width.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // A limit of 2 keeps both pages alive, so switching tabs does not recreate either list.
        viewPager.setOffscreenPageLimit(2);
    }

    @OnClick(R.id.iv_title_bar_back)
    public void onViewClicked() {
        finish();
    }
}
