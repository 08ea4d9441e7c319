/*
 * Builds a tabbed category screen with one tab and one CategoryCollectDetailsFragment for each
 * entry in tabTitles. The fragments are paged through a FragmentListAdapter that is linked to the
 * TabLayout. The title is fixed text, and the back icon closes the activity through onClick.
 * initViews has to run before initContent, which uses the views it finds.
 */
package com.raldavan.ydyxmall.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseTitleActivity;
import com.raldavan.ydyxmall.base.FragmentListAdapter;
import com.raldavan.ydyxmall.fragment.CategoryCollectDetailsFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryCollectDetailsActivity extends BaseTitleActivity implements View.OnClickListener{

    private ImageView backIcon;
    private TextView titleView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentListAdapter pagerAdapter;
    String[] tabTitles = new String[]{"料理机","料理机","料理机","料理机","料理机","料理机"};
    // 用来存放Fragment
    List<Fragment> fragments = new ArrayList<Fragment>();
    @Override
    public void onMessage(String res) {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        tabLayout = findViewById(R.id.tab_category);
        viewPager = findViewById(R.id.vp_category);
        backIcon = findViewById(R.id.iv_title_bar_back);
        titleView = findViewById(R.id.tv_title_bar_title);
    }

    @Override
    protected int getLayoutId() {
        // Reuses the fragment_category layout, so that layout must contain every id that initViews
        // looks up.
        return R.layout.fragment_category;
    }

    @Override
    protected void initContent() {
        titleView.setText("小家电");
        backIcon.setOnClickListener(this);
        // Adds one fragment for each title, so the page count follows tabTitles.length, which is
        // six here.
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]));
            CategoryCollectDetailsFragment fragment = new CategoryCollectDetailsFragment();
            fragments.add(fragment);
        }
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager removes the tabs added above and rebuilds them from the adapter's
        // page titles, which is why the loop below sets each tab's text again.
        tabLayout.setupWithViewPager(viewPager);
        for (int i=0;i<tabTitles.length;i++){
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            // Index i runs over the same range as the fragments added above, one for each title.
            tab.setText(tabTitles[i]);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_title_bar_back:
                finish();
                break;
            default:
                break;
        }
    }
}
