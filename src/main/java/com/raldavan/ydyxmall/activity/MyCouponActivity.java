/*
 * Shows the user's coupons in four swipeable tabs, each backed by a MyCouponFragment created with
 * its own argument. onCreate runs initView, which finds the views with findViewById, and then
 * initViewPager, which builds the pager and tab titles and handles the launching intent. A
 * "Notification" extra, on the first intent or any later one, posts a MarkerEvent on the default
 * EventBus when it matches either of two known values.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.base.FragmentListAdapter;
import com.raldavan.ydyxmall.event.MarkerEvent;
import com.raldavan.ydyxmall.fragment.MyCouponFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCouponActivity extends BaseActivity implements View.OnClickListener {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentListAdapter pagerAdapter;
    private ImageView backButton;
    private TextView titleView;
    /**
     * Indexes line up with the fragment order in initViewPager.
     */
    String[] tabTitles = new String[]{"我的卡券", "未使用", "待评价", "已使用"};
    List<Fragment> fragments = new ArrayList<>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        initData();
    }

    @Override
    protected void initData() {
        initView();
        initViewPager();
    }

    /**
     * Must run before initViewPager, which uses titleView and tabLayout.
     */
    protected void initView() {
        tabLayout = findViewById(R.id.tab_indicator);
        viewPager = findViewById(R.id.vp_page);
        backButton = findViewById(R.id.iv_title_bar_back);
        titleView = findViewById(R.id.tv_title_bar_title);
        backButton.setOnClickListener(this);
    }

    protected void initViewPager() {
        titleView.setText("我的卡券");
        // Tab order follows this list, and each fragment is paired with the title at the same
        // index.
        fragments.add(MyCouponFragment.newInstance(-1));
        fragments.add(MyCouponFragment.newInstance(0));
        fragments.add(MyCouponFragment.newInstance(4));
        fragments.add(MyCouponFragment.newInstance(5));
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[1]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[2]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[3]));
        // setupWithViewPager rebuilds the tabs from the pager adapter and replaces those added
        // above. That is why the labels are set again on the new tabs below.
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt returns a tab for indexes 0 to 3 because the adapter holds exactly four
        // fragments; fewer pages would make it return null.
        tabLayout.getTabAt(0).setText(tabTitles[0]);
        tabLayout.getTabAt(1).setText(tabTitles[1]);
        tabLayout.getTabAt(2).setText(tabTitles[2]);
        tabLayout.getTabAt(3).setText(tabTitles[3]);

        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is passed in directly. Without a setIntent call, getIntent would still
        // return the intent that started the activity.
        handleIntent(intent);
    }

    private void handleIntent(Intent intent){
        String action = intent.getStringExtra("Notification");
        // Intents without the extra, or with any other value, post nothing.
        if (!TextUtils.isEmpty(action)){
            if ("coupon_c_verification".equals(action)){
                EventBus.getDefault().post(new MarkerEvent());
            }else if ("coupon_lost".equals(action)){
                EventBus.getDefault().post(new MarkerEvent());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered with this listener.
        switch (v.getId()) {
            default:
                break;
            case R.id.iv_title_bar_back:
                finish();
                break;
        }
    }
}
