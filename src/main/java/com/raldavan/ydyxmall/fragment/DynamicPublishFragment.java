/*
 * Shows the user's published posts through DynamicListPresenter. loadData(0) fetches the first
 * page at start and on pull-to-refresh, and its result arrives in setPublishData. loadMore(0) is
 * requested when a downward scroll nears the end, and its result arrives in appendPublishData. An
 * empty first page replaces the refresh layout with an empty image. The echo callbacks of the
 * shared contract have no effect here.
 */
package com.raldavan.ydyxmall.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.adapter.DynamicPublishAdapter;
import com.raldavan.ydyxmall.presenter.contract.DynamicContract;
import com.raldavan.ydyxmall.presenter.DynamicListPresenter;
import com.raldavan.ydyxmall.base.BaseFragment;
import com.raldavan.ydyxmall.network.bean.DynamicPublishBean;
import com.raldavan.ydyxmall.network.bean.EchoMeBean;

/**
 * 已发布的动态列表
 */
public class DynamicPublishFragment extends BaseFragment<DynamicListPresenter> implements DynamicContract.DynamicViewContract {
    private DynamicPublishAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.rv_fragment_dynamic_publish);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The layout is set on recyclerView at lookup time, before initData attaches the adapter
        // and scroll listener.
        emptyView = view.findViewById(R.id.iv_null);
        refreshLayout = view.findViewById(R.id.swipe_refresh);
    }

    /**
     * This flag is set when a next-page request starts and cleared in appendPublishData or, when the
     * request fails, in showMessage, so scrolling starts at most one load-more at a time.
     */
    boolean loadingMore = false;

    @Override
    protected void initData() {
        refreshLayout.setColorSchemeResources(R.color.bg_red);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads the first page. The spinner is stopped in setPublishData
                // or showMessage.
                presenter.loadData(0);
            }
        });
        adapter = new DynamicPublishAdapter(activity);
        recyclerView.setAdapter(adapter);
        // The first load starts before the scroll listener is attached, so a scroll can only ask
        // for more after setup.
        presenter.loadData(0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // This triggers when a downward scroll shows one of the last two items. Example:
                // with 20 items, it fires once the last visible position is 18 or more and dy is
                // above 0. Upward scrolls and calls with dy of 0 never fire it.
                if (((LinearLayoutManager) DynamicPublishFragment.this.recyclerView.getLayoutManager()).findLastVisibleItemPosition() >= (DynamicPublishFragment.this.recyclerView.getLayoutManager().getItemCount() - 2) && dy > 0) {
                    if (!loadingMore) {
                        loadingMore = true;
                        presenter.loadMore(0);
                    }
                }
            }
        });
    }

    @Override
    protected void initPresenter() {
        presenter =new DynamicListPresenter(activity);
    }

    private ImageView emptyView;
    private SwipeRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic_publish;
    }

    @Override
    public void showMessage(String message) {
        refreshLayout.setRefreshing(false);
        loadingMore = false;
    }

    @Override
    public void setPublishData(DynamicPublishBean.ResultBean dynamics) {
        refreshLayout.setRefreshing(false);
        // With no result or no list, only the spinner stops and the current content stays.
        if (dynamics == null || dynamics.getList() == null) return;
        // Only an empty list shows the empty image. A non-empty one restores the list in case an
        // earlier load had hidden it.
        if (dynamics.getList().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            adapter.setData(dynamics);
        }
    }

    @Override
    public void setEchoData(EchoMeBean.ResultBean echo) {

    }

    @Override
    public void appendPublishData(DynamicPublishBean.ResultBean dynamics) {
        // Re-enables scroll-triggered loading. Appended data goes straight to the adapter, without
        // the empty check used in setPublishData.
        loadingMore = false;
        adapter.appendData(dynamics);
    }

    @Override
    public void appendEchoData(EchoMeBean.ResultBean echo) {

    }
}
