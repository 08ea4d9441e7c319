/*
 * Shows one merchant's home page: a header with avatar, name and description, a follow toggle, and
 * two tabs for posts and stores. The merchant id comes from the launching Intent. loadMerchant
 * fetches the details, caches them in the merchant field, and only then fills the header and
 * builds the tabs. A tap on the follow button sends the opposite of the cached follow flag. When
 * the server reports the new state, the callback updates both the button and the cache.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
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
import com.raldavan.ydyxmall.fragment.ShopListFragment;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.Merchant;
import com.raldavan.ydyxmall.util.ImageLoader;
import com.raldavan.ydyxmall.widget.FollowButton;
import com.raldavan.ydyxmall.widget.StatusCallback;

import java.util.ArrayList;
import java.util.List;

public class MerChantIndexActivity extends BaseActivity {


    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count_follow)
    TextView tvCountFollow;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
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

    /**
     * Read from the "id" extra in initData, with 0 when the extra is absent. It is reused for the
     * detail request, follow requests and both tab fragments.
     */
    private int merchantId;
    /**
     * Null until the detail request succeeds. The follow branch of onViewClicked reads its flag,
     * so that path relies on this field having loaded.
     */
    private Merchant merchant;

    /**
     * Callers must pass the merchant id, which travels as the "id" Intent extra.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, MerChantIndexActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_index);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        merchantId = getIntent().getIntExtra("id", 0);
        tvTitleBarTitle.setText("商家首页");
        loadMerchant();
    }


    @OnClick({R.id.iv_title_bar_back, R.id.follow_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.follow_button:
                // Requests the opposite state: a cached flag of 1 gives 0, and any other value,
                // such as 0, gives 1.
                int flag = merchant.getAttFlag() == 1?0:1;
                ApiClient.getInstance().followMerchant(merchantId,flag,new StatusCallback() {
                    @Override
                    public void onStatusOn() {
                        // onStatusOn and onStatusOff update both the button and the cached merchant, so
                        // the next click computes the opposite flag.
                        followButton.setFollow(true);
                        merchant.setAttFlag(1);
                    }

                    @Override
                    public void onStatusOff() {
                        followButton.setFollow(false);
                        merchant.setAttFlag(0);
                    }

                    // Nothing changes on failure, so the button and the cached flag keep their
                    // previous state.
                    @Override
                    public void onFailed() {

                    }
                });
                break;
        }
    }

    private void loadMerchant() {
        ApiClient.getInstance().getMerchantDetail(merchantId, new ProgressSubscriber<Merchant>() {
            @Override
            public void handleResult(Merchant merchant) {
                super.handleResult(merchant);
                // Cached on the activity so later follow clicks can read the current flag. The
                // parameter shadows the field, hence the qualified name.
                MerChantIndexActivity.this.merchant = merchant;
                ImageLoader.loadImage(MerChantIndexActivity.this, merchant.getMerchantHead(), R.drawable.icon_head_default, imageView);
                tvTitle.setText(merchant.getMerchantName());
                // The follow button is made visible here, after the merchant has been cached.
                followButton.setVisibility(View.VISIBLE);
                followButton.setFollow(merchant.getAttFlag() == 1);
                tvDesc.setText(merchant.getMerchantAttribute());

                // The tabs are built inside the response handler because the first label includes
                // the post count; a count of 5 gives the label 动态（5）. Titles and fragments pair by
                // index.
                String[] titles = new String[]{"动态（"+ merchant.getDynamicCount() +"）", "门店"};
                List<Fragment> fragments = new ArrayList();
                fragments.add(CategoryCateFragment.newInstance(3, merchantId,-1));//动态
                fragments.add(ShopListFragment.newInstance(1, merchantId));//门店

                PagerFragmentAdapter pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), titles, fragments);
                viewpager.setAdapter(pagerAdapter);
                tabs.setupWithViewPager(viewpager);
                tabs.setTabMode(TabLayout.MODE_FIXED);
                // A limit of 2 covers both pages, so switching tabs keeps both fragments alive.
                viewpager.setOffscreenPageLimit(2);
            }

        });
    }
}
