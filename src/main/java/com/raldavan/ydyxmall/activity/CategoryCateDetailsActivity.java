/*
 * Shows a vertical list, filled by a BaseTypeTwoAdapter, under a title bar whose layout comes from
 * getLayoutId. initViews has to run before initContent, because initContent uses the RecyclerView
 * that initViews looks up. onMessage and initData do nothing here.
 */
package com.raldavan.ydyxmall.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.adapter.BaseTypeTwoAdapter;
import com.raldavan.ydyxmall.base.BaseTitleActivity;

public class CategoryCateDetailsActivity extends BaseTitleActivity{

    private RecyclerView recyclerView;
    private BaseTypeTwoAdapter adapter;

    @Override
    public void onMessage(String res) {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        recyclerView = findViewById(R.id.rv_category_cate_details);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_cate_details;
    }

    @Override
    protected void initContent() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BaseTypeTwoAdapter(context);
        recyclerView.setAdapter(adapter);
    }
}
