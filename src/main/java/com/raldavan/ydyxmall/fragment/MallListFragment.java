/*
 * Always shows an EmptyView with the no-goods image and text. No layout is inflated and nothing is
 * loaded.
 */
package com.raldavan.ydyxmall.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.widget.EmptyView;

/**
 * 店铺专题中一类商品的列表；没有商品接口，只显示空页
 */
public class MallListFragment extends Fragment {

    /**
     * It takes no arguments, so every instance behaves the same.
     */
    public static MallListFragment newInstance() {
        return new MallListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new EmptyView(getContext(), R.drawable.image_no_mall, "暂无商品");
    }
}
