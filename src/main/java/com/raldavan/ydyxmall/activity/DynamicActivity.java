/*
 * A two-tab screen whose pages are a CategoryCateFragment and an EchoMeFragment, shown in a
 * ViewPager that is linked to a TabLayout. The base class is expected to call initViews before
 * setupViews, because setupViews uses the views found there. When the intent carries the
 * Notification extra "new_appraise", the tab whose title matches the second entry of tabTitles is
 * selected at startup.
 */
package com.raldavan.ydyxmall.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ArrayUtils;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseTitleActivity;
import com.raldavan.ydyxmall.base.FragmentListAdapter;
import com.raldavan.ydyxmall.fragment.CategoryCateFragment;
import com.raldavan.ydyxmall.fragment.EchoMeFragment;

import java.util.ArrayList;
import java.util.List;

public class DynamicActivity extends BaseTitleActivity implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_activity;
    }

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TextView titleView;
    private ImageView backButton;

    @Override
    protected void initViews() {
        tabLayout = findViewById(R.id.tab_dynamic);
        viewPager = findViewById(R.id.vp_dynamic);
        titleView = findViewById(R.id.tv_title_bar_title);
        backButton = findViewById(R.id.iv_title_bar_back);
        // Only the back arrow gets this listener, so onClick handles just that id.
        backButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onExtraData(String key) {

    }

    /**
     * Tab titles are matched to pages by position, so their order must match the order in which
     * fragments are added.
     */
    String[] tabTitles  = {"我发布的","回复我的"};

    List<Fragment> fragments = new ArrayList<>();

    private FragmentListAdapter pagerAdapter;

    @Override
    protected void setupViews() {
        titleView.setText("动态");
        // Added first, so this fragment is page 0 under tabTitles[0].
        fragments.add(CategoryCateFragment.newInstance(6,-1,-1));
        fragments.add(new EchoMeFragment());
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[1]));
        // setupWithViewPager rebuilds the tabs from the adapter's pages, so the titles are set
        // again on the tabs it creates.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText(tabTitles[0]);
        tabLayout.getTabAt(1).setText(tabTitles[1]);

        if (getIntent()!=null){
            String value = getIntent().getStringExtra("Notification");
            if (!TextUtils.isEmpty(value)){
                if ("new_appraise".equals(value)){
                    // With the current titles this finds index 1, the second tab, which selects
                    // the EchoMeFragment page.
                    int index = ArrayUtils.indexOf(tabTitles, "回复我的");
                    tabLayout.getTabAt(index).select();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_title_bar_back:
                finish();
                break;
        }
    }
}
