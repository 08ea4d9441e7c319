/*
 * Builds the discover screen: a three-page pager with matching tabs, a search bar and a floating
 * post button. initData uses the views that initView looks up, so initView must run first. The
 * pages are a type-1 category list, the merchant page and a type-2 category list. A
 * merchant-dynamic notice can arrive as a fragment argument at setup or as an RxBus command while
 * the view lives. Both select the merchant tab and hand the merchant page a "new_merchant_dynamic"
 * argument. The bus path also re-posts "new_merchant_dynamic_fragment", which
 * DiscoverMerchantFragment listens for. The bus subscription made in initData is cancelled in
 * onDestroyView.
 */
package com.raldavan.ydyxmall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ArrayUtils;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.activity.SearchOtherActivity;
import com.raldavan.ydyxmall.activity.SendDynamicActivity;
import com.raldavan.ydyxmall.presenter.contract.EchoView;
import com.raldavan.ydyxmall.presenter.RequestPresenter;
import com.raldavan.ydyxmall.base.BaseFragment;
import com.raldavan.ydyxmall.base.FragmentListAdapter;
import com.raldavan.ydyxmall.network.bean.RxBean;
import com.raldavan.ydyxmall.util.RxBus;
import com.raldavan.ydyxmall.util.RxSchedulers;
import com.raldavan.ydyxmall.util.ViewHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/*
* 发现：圈子、商家、好友
* */
public class DiscoverFragment extends BaseFragment<RequestPresenter> implements View.OnClickListener, EchoView {

    @Override
    protected void initView(View view) {
        searchEditText = view.findViewById(R.id.et_search);
        searchAction = view.findViewById(R.id.tv_search_action);
        tabLayout = view.findViewById(R.id.tab_discover);
        viewPager = view.findViewById(R.id.vp_discover);
        floatButton = view.findViewById(R.id.float_button);
        floatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The posting screen opens only when ViewHelper.isUserIdValid() returns true.
                // Otherwise this handler does nothing.
                if (ViewHelper.isUserIdValid()) {
                    startActivity(new Intent(activity, SendDynamicActivity.class));
                }
            }
        });
        // The fragment is the click listener only for the search action, which is why onClick
        // handles a single id.
        searchAction.setOnClickListener(this);
    }

    /**
     * Positions here must match the order of fragments. The merchant page is found by looking up
     * "商家", which is index 1.
     */
    String[] tabTitles = {"圈子", "商家", "好友"};
    /**
     * Lives on the fragment instance rather than the view, so it outlasts a destroyed view.
     */
    List<Fragment> fragments = new ArrayList<>();
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private FragmentListAdapter pagerAdapter;
    private EditText searchEditText;
    private TextView searchAction;
    private FloatingActionButton floatButton;
    /**
     * Set only when initData fills an empty fragments list. It is the same object as
     * fragments.get(1).
     */
    private DiscoverMerchantFragment merchantFragment;
    /**
     * Created in registerRxBus and released in onDestroyView.
     */
    private Subscription rxBusSubscription;

    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    @Override
    protected void initData() {
        // Pages are added in the same order as tabTitles: type 1, merchant, type 2. The merchant
        // page is kept in a field so notifications can pass it arguments. A recreated view keeps
        // the pages it already has, which its pager restores.
        if (fragments.isEmpty()) {
            fragments.add(CategoryCateFragment.newInstance(1, -1, -1));
            merchantFragment = new DiscoverMerchantFragment();
            fragments.add(merchantFragment);
            fragments.add(CategoryCateFragment.newInstance(2, -1, -1));
        }
        pagerAdapter = new FragmentListAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[1]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[2]));
        // setupWithViewPager rebuilds the tab list from the pager adapter. For that reason the
        // titles are set again below by position. This requires the adapter to hold exactly three
        // pages.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.getTabAt(0).setText(tabTitles[0]);
        tabLayout.getTabAt(1).setText(tabTitles[1]);
        tabLayout.getTabAt(2).setText(tabTitles[2]);

        if (getArguments() != null) {
            String noticeType = getArguments().getString("Notification");
            if (!TextUtils.isEmpty(noticeType)) {
                if ("new_merchant_dynamic".equals(noticeType)) {
                    // Selecting the tab moves the pager to page 1 through the link made by
                    // setupWithViewPager.
                    tabLayout.getTabAt(ArrayUtils.indexOf(tabTitles, "商家")).select();
                    Bundle args = new Bundle();
                    args.putString("Notification", "new_merchant_dynamic");
                    // DiscoverMerchantFragment reads this argument in initTabs, after its labels
                    // arrive. A notice set here before loading is finished still takes effect.
                    merchantFragment.setArguments(args);
                }
            }
        }

        registerRxBus();
    }

    private void registerRxBus() {
        rxBusSubscription = RxBus.getDefault().toObservable(RxBean.class)
                .compose(RxSchedulers.<RxBean>ioMain())
                .subscribe(new rx.functions.Action1<RxBean>() {
                    @Override
                    public void call(RxBean rxBean) {
                        // Events with any other command are ignored.
                        if (rxBean.getCommand().equals("jump_merchant")) {
                            // Page 1 is the merchant page, the same index the "商家" lookup gives.
                            viewPager.setCurrentItem(1);
                        } else if (rxBean.getCommand().equals("new_merchant_dynamic")) {
                            tabLayout.getTabAt(ArrayUtils.indexOf(tabTitles, "商家")).select();
                            Bundle args = new Bundle();
                            args.putString("Notification", "new_merchant_dynamic");
                            merchantFragment.setArguments(args);
                            // The re-post reaches a merchant page whose tabs already exist, since
                            // it read its arguments only once. This subscriber receives the post
                            // too but does not act on that command, so no loop starts.
                            RxBus.getDefault().post(new RxBean("new_merchant_dynamic_fragment", -1));
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rxBusSubscription.unsubscribe();
    }

    @Override
    protected void initPresenter() {
        presenter = new RequestPresenter(activity);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_action:
                String keyword = searchEditText.getText().toString().trim();
                // The keyword is trimmed first. An all-space entry is therefore passed on as an
                // empty string.
                SearchOtherActivity.start(activity, keyword);
                break;
        }
    }
}
