/*
 * Shows a CategoryCollectAdapter in a three-column vertical staggered grid and opens
 * CategoryCollectDetailsActivity when a category is clicked.
 */
package com.raldavan.ydyxmall.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.activity.CategoryCollectDetailsActivity;
import com.raldavan.ydyxmall.adapter.CategoryCollectAdapter;
import com.raldavan.ydyxmall.base.BaseFragment;

public class CategoryCollectGridFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private CategoryCollectAdapter adapter;


    /**
     * Takes no arguments; CategoryCollectFragment creates its six pages through this.
     */
    public static CategoryCollectGridFragment newInstance() {
        CategoryCollectGridFragment fragment = new CategoryCollectGridFragment();
        return fragment;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.rv_grid);
    }

    @Override
    protected void initData() {
        // initView must already have assigned recyclerView when this runs.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        adapter = new CategoryCollectAdapter(activity);
        recyclerView.setAdapter(adapter);
        adapter.setOnCategoryClickListener(new CategoryCollectAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(int position) {
                // The clicked position is not put into the Intent, so every category opens the
                // details screen in the same way.
                Intent intent = new Intent();
                intent.setClass(activity, CategoryCollectDetailsActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category_collect_grid;
    }

}
