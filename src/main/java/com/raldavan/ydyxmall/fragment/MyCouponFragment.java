/*
 * Shows one filtered list of the user's coupons and keeps it current. The status from newInstance
 * picks which coupons the server returns, and loadCoupons fetches them into a CouponAdapter. The
 * list is fetched again on pull-to-refresh, on an EventBus MarkerEvent, and on an RxBus RxBean
 * whose command is refreshCouponList. Both bus registrations are made in onCreateView and undone
 * in onDestroyView, so each view lifetime holds exactly one of each.
 */
package com.raldavan.ydyxmall.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.adapter.CouponAdapter;
import com.raldavan.ydyxmall.base.QBaseFragment;
import com.raldavan.ydyxmall.event.MarkerEvent;
import com.raldavan.ydyxmall.http.ApiManager;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.Coupon;
import com.raldavan.ydyxmall.network.bean.RxBean;
import com.raldavan.ydyxmall.util.RxBus;
import com.raldavan.ydyxmall.util.ViewHelper;
import com.raldavan.ydyxmall.widget.EmptyView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 我的卡券中的一页，status为-1时全部，0：未使用，4：待评价，5：已使用；收到MarkerEvent或退款后的RxBus命令refreshCouponList时重新加载
 */
public class MyCouponFragment extends QBaseFragment {

    private SwipeRefreshLayout refreshLayout;
    private CouponAdapter adapter;
    private int status;
    private Subscription refreshSubscription;

    /**
     * status travels in the arguments Bundle, so it survives the system recreating the fragment.
     */
    public static MyCouponFragment newInstance(int status) {
        MyCouponFragment fragment = new MyCouponFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_cate, container, false);
        // It is read before any load, because loadCoupons sends it with every request.
        status = getArguments().getInt("status");
        refreshLayout = view.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = view.findViewById(R.id.rv_caregory_cate);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data and is also its own item click listener.
        adapter = new CouponAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadCoupons();
            }
        });
        // Registered here and unregistered in onDestroyView. EventBus rejects a second
        // registration of the same object, so this pairing must stay tied to the view lifecycle.
        EventBus.getDefault().register(this);
        // The Subscription is kept only so onDestroyView can end it. Any other command string is
        // ignored.
        refreshSubscription = RxBus.getDefault().toObservable(RxBean.class).subscribe(new Action1<RxBean>() {
            @Override
            public void call(RxBean rxBean) {
                if ("refreshCouponList".equals(rxBean.getCommand())) {
                    loadCoupons();
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Without this, the RxBus subscriber would still hold the fragment and reload coupons
        // after the view is gone.
        refreshSubscription.unsubscribe();
    }

    @Override
    protected void initData() {
        loadCoupons();
    }

    /**
     * ThreadMode.MAIN delivers on the main thread whatever thread posted the event, so the reload
     * starts from there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponChanged(MarkerEvent event) {
        loadCoupons();
    }

    private void loadCoupons() {
        // Each call sends a new request, and refreshLayout is handed to ProgressSubscriber.
        ApiManager.getInstance().getMyCoupons(status, new ProgressSubscriber<List<Coupon>>(refreshLayout) {
            @Override
            public void handleResult(List<Coupon> list) {
                super.handleResult(list);
                // super.handleResult runs first. Then the whole list goes to ViewHelper, with a
                // new EmptyView built on every call.
                ViewHelper.refreshAdapterWithEmptyView(adapter, list, 1, new EmptyView(context, R.drawable.ka_ticket_gray_2x, "暂无卡券"));
            }
        });
    }
}
