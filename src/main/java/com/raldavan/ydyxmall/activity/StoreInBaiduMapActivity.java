/*
 * Shows one store on a map from coordinates passed as Intent extras, and offers a route to it
 * through an installed external map app. start() writes four extras under keys that initData reads
 * back. initData fills an info-window view with the store name and address, adds a marker, centres
 * the map at zoom 16 and shows that window above the point. Tapping the window opens a bottom
 * dialog that lists only the installed map apps, and each entry launches a route URI to the store.
 * The map view's resume, pause and destroy calls are forwarded from the activity lifecycle.
 */
package com.raldavan.ydyxmall.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.widget.BottomDialog;

/**
 * 百度地图
 */

public class StoreInBaiduMapActivity extends BaseActivity  {
    /**
     * Bound by the generated binding class during ButterKnife.bind; it must not be used before
     * onCreate binds it.
     */
    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    /**
     * These views live in the info-window layout rather than the activity layout, so they are
     * looked up through msgView.
     */
    private TextView shopNameView , shopAddressView;
    private RelativeLayout goShopLayout;
    /**
     * Assigned in initData; the lifecycle overrides call into it and rely on onCreate having run.
     */
    private MapView mapView = null;
    private BaiduMap baiduMap = null;
    /**
     * Read from the extras; each falls back to 0 when its extra is absent.
     */
    private double latitude, longitude;
    private String shopName, shopAddress;
    /**
     * Inflated without a parent because the map's InfoWindow, not the activity, displays it.
     */
    private View msgView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_in_baidu_map);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Runs from onCreate after ButterKnife.bind, which is why tvTitleBarTitle is already bound
     * when its text is set below.
     */
    @Override
    protected void initData() {
        //提示框布局
        msgView = LayoutInflater.from(this).inflate(R.layout.activity_store_in_baidu_map_msg, null);
        goShopLayout = msgView.findViewById(R.id.go_shop_layout);
        goShopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //去商铺
                if (latitude >= 0 && longitude >= 0){
                    showMapChooser();
                }
            }
        });
        shopNameView = msgView.findViewById(R.id.shop_name);
        shopAddressView = msgView.findViewById(R.id.shop_add);

        //商铺信息
        latitude = getIntent().getDoubleExtra("shopLan", 0);
        longitude = getIntent().getDoubleExtra("shopLon", 0);
        shopName = getIntent().getStringExtra("shopName");
        shopAddress = getIntent().getStringExtra("shopSite");
        shopNameView.setText(shopName);
        shopAddressView.setText(shopAddress);
        tvTitleBarTitle.setText(shopName);
        //显示地图
        mapView = findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);//设置地图显示模式
        // When either coordinate is negative, nothing is drawn and the map keeps its default view.
        if (latitude >= 0 && longitude >= 0) {
            //定义Maker坐标点
            LatLng point = new LatLng(latitude, longitude);
// 构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.map_address_2x);
// 构建MarkerOption，用于在地图上添加Marker
            MarkerOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmap);
// 在地图上添加Marker，并显示
            Marker marker = (Marker) baiduMap.addOverlay(option);
            // The camera target is the same point as the marker, so the store is centred at zoom
            // level 16.
            LatLng cenpt = new LatLng(latitude, longitude);
            //定义地图状态
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(cenpt)
                    .zoom(16)
                    .build();
            //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            //改变地图状态
            baiduMap.setMapStatus(mMapStatusUpdate);

            // The x60 dimension is converted to pixels and negated, so the window is drawn above
            // the point and does not cover the marker icon.
            int yOffset = (int) -getResources().getDimension(R.dimen.x60);
            //创建InfoWindow,传入view，地理坐标，y 轴偏移量
            InfoWindow mInfoWindow = new InfoWindow(msgView, point, yOffset);
            // 显示InfoWindow
            baiduMap.showInfoWindow(mInfoWindow);
        }

    }

    /**
     * Entry point for callers; it packs the coordinates, name and address into the extras read by
     * initData.
     */
    public static void start(Context context, double latitude, double longitude, String shopName, String shopAddress) {
        Intent intent = new Intent(context, StoreInBaiduMapActivity.class);
        intent.putExtra("shopLan", latitude);
        intent.putExtra("shopLon", longitude);
        intent.putExtra("shopName", shopName);
        intent.putExtra("shopSite", shopAddress);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mapView is assigned in initData, so this assumes onCreate completed.
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause()，实现地图生命周期管理
        mapView.onPause();
    }

    @OnClick(R.id.iv_title_bar_back)
    public void onViewClicked(View view) {
        // Only the back arrow is routed here by the binding, and it just closes the screen.
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
        }
    }

    /**
     * Shows a toast when none of the three map packages is present; otherwise it builds the bottom
     * dialog, whose rows are set up in bindView.
     */
    private void showMapChooser() {
        // Navigation is offered only if at least one of the three map packages is installed.
        if (!isAppInstalled("com.autonavi.minimap") && !isAppInstalled("com.tencent.map") && !isAppInstalled("com.baidu.BaiduMap")) {
            ToastUtils.showShort( "请安装地图为您导航");

        }else{
            final BottomDialog dialog = BottomDialog.create(getSupportFragmentManager());
            dialog.setInitializer(new BottomDialog.BottomDialogInitializer() {
                @Override
                public void bindView(View v) {
                    // One Intent is created per dialog binding, and a row's click handler fills in
                    // its data and starts it.
                    final Intent intent = new Intent();
                    TextView tvTitle = v.findViewById(R.id.tv_dialog_title);
                    tvTitle.setText("选择地图");
                    RelativeLayout rlGaode = v.findViewById(R.id.rl_gaode);
                    // Each row is visible only when its package is installed and is hidden with
                    // GONE otherwise, so the dialog lists only apps that can be launched.
                    if (isAppInstalled("com.autonavi.minimap")) {
                        rlGaode.setVisibility(View.VISIBLE);
                        rlGaode.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 设备导航等相关参数
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setPackage("com.autonavi.minimap");
                                intent.addCategory("android.intent.category.DEFAULT");
                                // The shop name is URI-encoded because it goes into a query
                                // parameter, while the coordinates are appended as decimal
                                // strings.
                                intent.setData(Uri.parse("androidamap://route?sourceApplication=BaiduNavi&" + "dlat=" + latitude + "&dlon=" + longitude
                                        + "&dname=" + Uri.encode(shopName) + "&dev=0" + "&t=0"));
                                startActivity(intent);
                               dialog.dismiss();
                            }
                        });
                    } else {
                        rlGaode.setVisibility(View.GONE);
                    }
                    RelativeLayout rlTengxun = v.findViewById(R.id.rl_tengxun);
                    if (isAppInstalled("com.tencent.map")) {
                        rlTengxun.setVisibility(View.VISIBLE);
                        rlTengxun.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                intent.setData(
                                        Uri.parse("qqmap://map/routeplan?type=drive" + "&to=" + Uri.encode(shopName) + "&tocoord=" + latitude + "," + longitude + "&policy=1&referer=myapp"));
                                startActivity(intent);
                              dialog.dismiss();
                            }
                        });
                    } else {
                        rlTengxun.setVisibility(View.GONE);
                    }
                    RelativeLayout rlBaidu = v.findViewById(R.id.rl_baidu);
                    if (isAppInstalled("com.baidu.BaiduMap")) {
                        rlBaidu.setVisibility(View.VISIBLE);
                        rlBaidu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                intent.setData(Uri.parse(
                                        "baidumap://map/direction?" + "region=" + 0 + "" + "&destination=" + latitude + ","+ longitude + "&mode=driving"));
                                startActivity(intent);
                             dialog.dismiss();
                            }
                        });
                    } else {
                        rlBaidu.setVisibility(View.GONE);
                    }
                }
            }).setLayoutRes(R.layout.map_select_dialog)
                    .setDimAmount(0.6f)
                    .setCancelOutside(true)
                    .setTag("BottomDialog")
                    .show();


        }


       }

    // 判断应用是否安装
    private boolean isAppInstalled(String uri) {
        //通过包管理器检测是否安装了此应用
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which is turned into false.
            getPackageManager().getPackageInfo(uri, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
