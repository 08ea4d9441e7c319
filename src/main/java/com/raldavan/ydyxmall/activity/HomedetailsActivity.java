/*
 * Screen whose layout holds a RecyclerView. initViews looks the view up, and initData attaches a
 * HomeDetailsAdapter with a vertical linear layout. initData reads the recyclerView field set in
 * initViews, so initViews has to run first or setAdapter is called on null. The click handler and
 * showMessage have empty bodies.
 */
package com.raldavan.ydyxmall.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.adapter.HomeDetailsAdapter;
import com.raldavan.ydyxmall.base.BaseTitleActivity;
import com.raldavan.ydyxmall.presenter.contract.PublishView;

public class HomedetailsActivity extends BaseTitleActivity<Object> implements View.OnClickListener, PublishView {

    private HomeDetailsAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_details;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initViews() {
        recyclerView = findViewById(R.id.rv_home_details);
    }

    @Override
    protected void initData() {

        adapter = new HomeDetailsAdapter(context);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onClick(View v) {

    }
}
