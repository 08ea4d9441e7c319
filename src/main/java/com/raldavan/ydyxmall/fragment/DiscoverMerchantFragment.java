/*
 * Shows merchant labels as scrollable tabs, each backed by a CategoryCateFragment of type 5 for
 * that label's id. Tabs and pages are built only after ApiClient returns the label list. Pages are
 * swapped inside fl_content by hiding and showing child fragments, not by a pager. currentIndex is
 * the page on screen and selectedIndex the page requested, and switchTab moves from one to the
 * other. The "我关注的" tab is selected either from a notice argument when the tabs are built or from
 * a later bus command. onDestroyView releases the bindings, the bus subscription and a pending
 * label request.
 */
package com.raldavan.ydyxmall.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.QBaseFragment;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.LabelBean;
import com.raldavan.ydyxmall.network.bean.RxBean;
import com.raldavan.ydyxmall.util.RxBus;
import com.raldavan.ydyxmall.util.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

//发现首页商家 标签列表 + 单个标签下的商家动态列表
public class DiscoverMerchantFragment extends QBaseFragment {

    Unbinder unbinder;
    private List<LabelBean> labels;
    private Subscription rxBusSubscription;
    /**
     * Kept so onDestroyView can cancel a request that has not yet answered.
     */
    private ProgressSubscriber<List<LabelBean>> labelSubscriber;

    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.tabs)
    TabLayout tabs;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Both start at 0. On the first switchTab, page 0 is hidden, added and shown in a single
     * transaction, so it ends up visible.
     */
    private int currentIndex = 0, selectedIndex = 0;

    @Override
    protected void initData() {
        // The bus is registered before loading starts. A command that arrives before labels exist
        // is dropped by the labels != null check.
        registerRxBus();
        loadLabels();
    }

    private void initTabs() {
        // Tabs and pages are created in the same loop. A tab's position is therefore always its
        // page's index in fragments.
        for (LabelBean l : labels) {
            tabs.addTab(tabs.newTab().setText(l.getLabelName()));
            fragments.add(CategoryCateFragment.newInstance(5, l.getLabelId(), -1));
        }
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabs.setSelectedTabIndicatorColor(Color.WHITE);
        // The first page is shown before the listener is attached, so this first switch does not
        // come from a tab event. An empty label list has no page to show.
        if (!fragments.isEmpty()) {
            switchTab();
        }

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The position indexes fragments directly, because tabs and pages were added in
                // step.
                selectedIndex = tab.getPosition();
                switchTab();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // This runs after the listener is attached, so select() below goes through onTabSelected
        // and switchTab. If the followed tab is already at 0, it counts as a reselect, and page 0
        // is already shown.
        if (getArguments() != null) {
            String noticeType = getArguments().getString("Notification");
            if (!TextUtils.isEmpty(noticeType)) {
                if ("new_merchant_dynamic".equals(noticeType) && labels != null) {
                    for (int i = 0; i < labels.size(); i++) {
                        // The followed tab is matched by its label name. Only the first match is
                        // selected, and nothing happens when no label has that name.
                        if ("我关注的".equals(labels.get(i).getLabelName())) {
                            tabs.getTabAt(i).select();
                            break;
                        }
                    }
                }
            }
        }
    }

    private void registerRxBus() {
        rxBusSubscription = RxBus.getDefault().toObservable(RxBean.class)
                .compose(RxSchedulers.<RxBean>ioMain())
                .subscribe(new rx.functions.Action1<RxBean>() {
                    @Override
                    public void call(RxBean rxBean) {
                        // labels is set just before initTabs builds the tabs, so a non-null value
                        // means the tabs exist.
                        if (rxBean.getCommand().equals("new_merchant_dynamic_fragment") && labels != null) {
                            for (int i = 0; i < labels.size(); i++) {
                                if ("我关注的".equals(labels.get(i).getLabelName())) {
                                    tabs.getTabAt(i).select();
                                    break;
                                }
                            }
                        }
                    }
                });
    }

    //获取首页商家标签
    private void loadLabels() {
        labelSubscriber = new ProgressSubscriber<List<LabelBean>>() {
            @Override
            public void handleResult(List<LabelBean> result) {
                super.handleResult(result);
                // Stored before initTabs, which iterates it.
                labels = result;
                initTabs();
            }
        };
        ApiClient.getInstance().getLabelList(labelSubscriber);
    }


    private void switchTab() {
        // Example: page 0 is shown and tab 2 is chosen. The transaction hides page 0, adds page 2
        // to fl_content on its first visit, shows it, and sets currentIndex to 2. Returning to 0
        // only hides and shows.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.hide(fragments.get(currentIndex));
        // Each label page is added to the child manager only on its first visit. Later visits
        // reuse it.
        if (!fragments.get(selectedIndex).isAdded())
            ft.add(R.id.fl_content, fragments.get(selectedIndex));
        ft.show(fragments.get(selectedIndex)).commit();
        currentIndex = selectedIndex;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover_merchant, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        rxBusSubscription.unsubscribe();
        // A label answer after this would build tabs on the unbound views.
        labelSubscriber.unsubscribe();
    }
}
