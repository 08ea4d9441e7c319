/*
 * Lists Comment items fetched page by page from ApiClient.getEchoMeList into EchoMeAdapter2. The
 * page field is shared state: pull-to-refresh resets it to 1 and load-more advances it. loadData
 * reads it both for the request and again when the result arrives. The adapter acts as its own
 * item and child click listener.
 */
package com.raldavan.ydyxmall.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.adapter.EchoMeAdapter2;
import com.raldavan.ydyxmall.base.QBaseFragment;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.Comment;
import com.raldavan.ydyxmall.network.bean.ListBean;
import com.raldavan.ydyxmall.util.ViewHelper;

public class EchoMeFragment extends QBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    Unbinder unbinder;
    @BindView(R.id.rv_caregory_cate)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private EchoMeAdapter2 adapter;

    /**
     * Pages are counted from 1. Example: the first load asks for 1, a load-more asks for 2, and a
     * refresh goes back to 1.
     */
    private int page = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_cate, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        // The adapter starts with no data, and rows arrive through ViewHelper.refreshAdapterData.
        adapter = new EchoMeAdapter2(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(adapter);
        adapter.setOnItemChildClickListener(adapter);
        // Load-more is switched off, and setOnLoadMoreListener right after turns it on again.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, recyclerView);

        // The first load runs before the refresh listener is set, always for page 1.
        loadData();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls recyclerView and swipeRefreshLayout, so they must not be used after this.
        unbinder.unbind();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so loadData asks for the next page.
        page++;
        loadData();
    }

    private void loadData() {
        ApiClient.getInstance().getEchoMeList(page, new ProgressSubscriber<ListBean<Comment>>(swipeRefreshLayout) {
            @Override
            public void handleResult(ListBean<Comment> result) {
                super.handleResult(result);
                // The page value read here is the one current when the result arrives. It goes to
                // the helper together with the list.
                ViewHelper.refreshAdapterData(adapter, result.getList(), page);
            }
        });
    }

}
