/*
 * Shows a vertical list driven by MyInterestAdapter, created with the "discover_friend_fragment"
 * string. The fragment sends no requests, has no presenter and ignores messages.
 */
package com.raldavan.ydyxmall.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.adapter.MyInterestAdapter;
import com.raldavan.ydyxmall.base.BaseFragment;

//发现-好友
public class DiscoverFriendFragment extends BaseFragment {

    @Override
    protected void initView(View view) {
        recyclerView = view.findViewById(R.id.rv_content);
    }

    @Override
    protected void initData() {
        // Runs after initView, which fills recyclerView from the fragment_discover_friend layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        MyInterestAdapter adapter = new MyInterestAdapter(activity, "discover_friend_fragment");
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initPresenter() {

    }

    private RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discover_friend;
    }

    @Override
    public void showMessage(String message) {

    }
}
