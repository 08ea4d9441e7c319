/*
 * Shows the items of a CategoryDetailsAdapter in a two-column vertical staggered grid.
 */
package com.raldavan.ydyxmall.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.adapter.CategoryDetailsAdapter;
import com.raldavan.ydyxmall.base.BaseFragment;

public class CategoryCollectDetailsFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private CategoryDetailsAdapter adapter;


    @Override
    protected void initPresenter() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.rv_caregory_collect);
    }

    @Override
    protected void initData() {
        // Uses recyclerView, so initView must have run first. The adapter gets only the activity;
        // this fragment gives it no data.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new CategoryDetailsAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_collect_details;
    }

}
