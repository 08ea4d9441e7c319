/*
 * Shows one circle: a header with its image, name, member and post counts and a follow button,
 * above two tabs of CategoryCateFragment lists for that circle. start passes the circle id as the
 * "id" extra, and onCreate reads it before calling initData. initData builds the tabs and then
 * asks ApiClient for the circle's details. The response handler fills the header and gives the
 * circle id and follow state to the FollowButton, which then handles its own clicks.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.adapter.PagerFragmentAdapter;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.fragment.CategoryCateFragment;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.CircleBean;
import com.raldavan.ydyxmall.util.ImageLoader;
import com.raldavan.ydyxmall.widget.FollowButton;

import java.util.ArrayList;
import java.util.List;

public class CircleDetailActivity extends BaseActivity {
    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count_man)
    TextView tvCountMan;
    @BindView(R.id.tv_count_dy)
    TextView tvCountDy;
    @BindView(R.id.follow_button)
    FollowButton followButton;
    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private int circleId;
    private PagerAdapter pagerAdapter;

    public static void start(Context context, int circleId) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra("id", circleId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_detail);
        ButterKnife.bind(this);
        // Must be read before initData, because both the fragments and the detail request use
        // circleId; a missing extra gives 0.
        circleId = getIntent().getIntExtra("id", 0);
        initData();
    }

    @Override
    protected void initData() {
        tvTitleBarTitle.setText("圈子");
        String[] titles = {"最新发表", "最多赞"};
        List<Fragment> fragmentList = new ArrayList<>();
        // The two tabs differ only in the last argument, 1 for the first title and 2 for the
        // second, matching the order of titles.
        fragmentList.add(CategoryCateFragment.newInstance(4, circleId, 1));
        fragmentList.add(CategoryCateFragment.newInstance(4, circleId, 2));
        pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), titles, fragmentList);
        viewpager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(viewpager);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // With only two pages, this limit keeps both fragments alive while the user switches tabs.
        viewpager.setOffscreenPageLimit(2);
        // The button is shown and reset before the response arrives, so it shows its reset state
        // until handleResult runs.
        followButton.setVisibility(View.VISIBLE);
        followButton.resetFollowState();
        loadCircleInfo();
    }

    private void loadCircleInfo() {
        ApiClient.getInstance().getCircleDetail(circleId, new ProgressSubscriber<CircleBean>() {
            @Override
            public void handleResult(CircleBean bean) {
                super.handleResult(bean);
                ImageLoader.loadImage(CircleDetailActivity.this, bean.getImg(), R.drawable.icon_default_small, imageView);
                tvTitle.setText(bean.getCircleName());
                // For an attention count of 12, the text becomes "12人在圈子中".
                tvCountMan.setText(bean.getAttentionCount()+"人在圈子中");
                tvCountDy.setText("共"+bean.getDynCount()+"条动态");
                // Replaces the button's layout id with the circle id, so the view now carries
                // circleId as its id.
                followButton.setId(circleId);
                // Only an isAtt value of 1 counts as followed; any other value shows the button as
                // not followed.
                followButton.setFollow(bean.getIsAtt() == 1);
                // The button becomes its own click listener only after its id and state are set
                // from the response.
                followButton.setOnClickListener(followButton);
            }
        });
    }

    @OnClick(R.id.iv_title_bar_back)
    public void onViewClicked() {
        finish();
    }
}
