/*
 * Shop data flows from the permission request to one of two loaders. A full grant first asks
 * LocationHelper for a location fix and stores it; any other answer loads with the current
 * coordinates, which are 0,0 until a fix or a city choice sets them. Both loaders read the shared
 * page, latitude and longitude fields and hand results to HomeAdapter, and onLoadMoreRequested
 * advances page before calling the same loader again. ButterKnife binds the views in onCreateView.
 * The EventBus registration made in initData for listType 0 is undone in onDestroyView under the
 * same test.
 */
package com.raldavan.ydyxmall.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.activity.CityChooseActivity;
import com.raldavan.ydyxmall.adapter.HomeAdapter;
import com.raldavan.ydyxmall.base.QBaseFragment;
import com.raldavan.ydyxmall.event.CityChangeEvent;
import com.raldavan.ydyxmall.http.ApiManager;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.ListBean;
import com.raldavan.ydyxmall.network.bean.Shop;
import com.raldavan.ydyxmall.util.DividerItemDecoration;
import com.raldavan.ydyxmall.util.LocationHelper;
import com.raldavan.ydyxmall.util.UserManager;
import com.raldavan.ydyxmall.util.ViewHelper;
import com.raldavan.ydyxmall.widget.EmptyView;
import com.zaaach.citypicker.model.HotCity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Paged list of shops. With listType 1 it shows the shops of merchant merchantId, otherwise the nearby
 * shops, sorted from the device location when location permission is granted; the home tab's nearby
 * list (listType 0) shows the city, whose choice reloads the list at the chosen city.
 */
public class ShopListFragment extends QBaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Handle returned by ButterKnife.bind; it is released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private HomeAdapter adapter;
    /**
     * One-based page for the next request: onLoadMoreRequested increments it and onCityChange
     * resets it to 1.
     */
    private int page = 1;
    /**
     * Coordinates sent with every request. They start at 0 and are overwritten by a location fix
     * or a chosen city.
     */
    private double latitude = 0.00;
    private double longitude = 0.00;
    /**
     * 定位结果，选择城市时带给CityChooseActivity
     */
    private String locatedCity;
    /**
     * Coordinates of the last fix, kept apart from latitude and longitude so that choosing a city
     * does not overwrite them.
     */
    private double locatedLatitude;
    private double locatedLongitude;


    private int merchantId;//大后台类别id
    private int listType;//1 按类别展示

    /**
     * The "id" and "type" keys written here are the ones onCreate reads back.
     */
    public static ShopListFragment newInstance(int listType, int id) {
        ShopListFragment fragment = new ShopListFragment();
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("type", listType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, merchantId and listType stay 0, which selects the nearby list.
        if (getArguments() != null) {
            merchantId = getArguments().getInt("id");
            listType = getArguments().getInt("type");
        }
    }

    @Override
    protected void initData() {
        // The adapter starts with no data and load-more disabled. The listener is attached to
        // recyclerView so that onLoadMoreRequested fires once load-more is on.
        adapter = new HomeAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(this, recyclerView);
        // The adapter acts as its own item click listener.
        adapter.setOnItemClickListener(adapter);
        recyclerView.addItemDecoration(
                new DividerItemDecoration(context, 3));
        // Only listType 0 shows the city and listens for CityChangeEvent. onDestroyView repeats
        // this test, so register and unregister stay paired.
        if (listType == 0) {
            tvCity.setVisibility(View.VISIBLE);
            EventBus.getDefault().register(this);
        }
        requestPermissions();
    }

    private void requestPermissions() {
        PermissionUtils.permission(LocationHelper.LOCATION_PERMISSIONS)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        LogUtils.d(granted);
                        // Only a full grant triggers locating. For example, if
                        // LOCATION_PERMISSIONS had two entries and only one were granted, the list
                        // would load without a fix.
                        if (granted.size() == LocationHelper.LOCATION_PERMISSIONS.length) {
                            locateAndLoad();
                        } else {
                            // listType 1 selects the category loader; any other value selects the
                            // nearby loader.
                            if (listType == 1) {
                                loadCategoryShops();
                            } else {
                                loadNearbyShops();//附近店铺
                            }
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // With every permission denied onGranted is not called, so the list is
                        // loaded here, with the current coordinates as on a partial grant; the
                        // message and the permission dialog are shown too.
                        if (denied.size() == LocationHelper.LOCATION_PERMISSIONS.length) {
                            if (listType == 1) {
                                loadCategoryShops();
                            } else {
                                loadNearbyShops();//附近店铺
                            }
                        }
                        // The toast appears only when some permission is denied forever, while the
                        // permission dialog below is shown on every denial.
                        if (!deniedForever.isEmpty()) {
                            ToastUtils.showShort("请先打开相关权限");
                        }
                        LogUtils.d(deniedForever, denied);
                        LocationHelper.showPermissionDialog(getActivity());
                    }
                })
                .request();
    }

    private void locateAndLoad() {
        // A null fix leaves the previous coordinates, the located values and the city label
        // unchanged.
        new LocationHelper().requestLocation(getActivity().getApplication(), new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(BDLocation info) {
                if (info != null) {
                    latitude = info.getLatitude();
                    longitude = info.getLongitude();
                    locatedLatitude = latitude;
                    locatedLongitude = longitude;
                    locatedCity = info.getCity();
                    // The city label keeps its text when the fix carries no city name.
                    if (locatedCity != null) {
                        tvCity.setText(locatedCity);
                    }
                }
                // The list loads whether or not the fix succeeded, using whatever coordinates are
                // set.
                if (listType == 1) {
                    loadCategoryShops();
                } else {
                    loadNearbyShops();//附近店铺
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_store_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listType == 0) {
            EventBus.getDefault().unregister(this);
        }
        // After unbind, tvCity and recyclerView are null, so no view work should follow here.
        unbinder.unbind();
    }

    @OnClick(R.id.tv_city)
    public void onViewClicked() {
        // Before any fix, locatedCity is null and the located coordinates are 0.
        CityChooseActivity.start(context, locatedCity, locatedLatitude, locatedLongitude);
    }

    /**
     * 选择了城市：附近店铺按该城市的坐标从第一页重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChange(CityChangeEvent event) {
        // Nothing from the event itself is used; the chosen city is read back from UserManager.
        HotCity city = UserManager.getInstance().getSelectedCity();
        tvCity.setText(city.getName());
        latitude = city.getLatitude();
        longitude = city.getLongitude();
        // A city change restarts paging at the first page with the new coordinates.
        page = 1;
        loadNearbyShops();
    }

    private void loadCategoryShops() {
        // Unlike the nearby loader, this request sends no page size.
        ApiManager.getInstance().getShopsByMerchantType(latitude, longitude, merchantId, page, new ProgressSubscriber<ListBean<Shop>>() {
            @Override
            public void handleResult(ListBean<Shop> result) {
                super.handleResult(result);
                // A null or empty page ends load-more; an empty first page shows the empty view.
                if (result == null || result.getList() == null || result.getList().size() <= 0) {
                    if (page == 1) {
                        adapter.setEmptyView(new EmptyView(context, R.drawable.image_no_shop, "没有相关门店"));
                    }
                    adapter.loadMoreEnd();
                } else {
                    // When the page has data, ViewHelper receives the page number together with
                    // the empty view.
                    ViewHelper.refreshAdapterWithEmptyView(adapter,
                            result.getList(), page,
                            new EmptyView(context, R.drawable.image_no_shop, "没有相关门店"));
                }
            }
        });
    }

    private void loadNearbyShops() {
        // Nearby shops are requested 10 per page.
        ApiManager.getInstance().getShopList(latitude, longitude, page, 10, new ProgressSubscriber<ListBean<Shop>>() {
            @Override
            public void handleResult(ListBean<Shop> result) {
                super.handleResult(result);
                // Unlike the category loader, an empty first page here sets no empty view; it only
                // ends load-more.
                if (result == null || result.getList() == null || result.getList().size() <= 0) {
                    adapter.loadMoreEnd();
                } else {
                    ViewHelper.refreshAdapterData(adapter, result.getList(), page);
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request; only a city change moves it back to 1.
        page++;
        // The same listType choice as on the first load decides which loader fetches the next
        // page.
        if (listType == 1) {
            loadCategoryShops();
        } else {
            loadNearbyShops();//附近店铺
        }
    }
}
