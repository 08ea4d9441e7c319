/*
 * Shows one shop's home page: the shop's details and picture, and up to two coupons, all fetched
 * for the mall id passed in the starting intent. initData starts the coupon and picture requests
 * directly. The shop request waits for the location permission result and any location fix, so it
 * sends either the located coordinates or 0.0. The shop field stays null until that response
 * arrives, and the call and map actions check it before use. Coupon rows are inflated and filled
 * through the nested ViewHolder.
 */
package com.raldavan.ydyxmall.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.raldavan.ydyxmall.R;
import com.raldavan.ydyxmall.base.BaseActivity;
import com.raldavan.ydyxmall.http.ApiClient;
import com.raldavan.ydyxmall.http.ApiManager;
import com.raldavan.ydyxmall.http.ProgressSubscriber;
import com.raldavan.ydyxmall.network.bean.Shop;
import com.raldavan.ydyxmall.network.bean.ShopCoupon;
import com.raldavan.ydyxmall.util.ImageLoader;
import com.raldavan.ydyxmall.util.LocationHelper;

import java.util.List;

public class StoreIndexActivity extends BaseActivity {

    /**
     * Entry point for other screens. The id goes under the key "mallId", which initData reads
     * back.
     */
    public static void start(Context context, int mallId) {
        Intent intent = new Intent(context, StoreIndexActivity.class);
        intent.putExtra("mallId", mallId);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_title_bar_back)
    ImageView ivTitleBarBack;
    @BindView(R.id.tv_title_bar_title)
    TextView tvTitleBarTitle;
    @BindView(R.id.img_store)
    ImageView imgStore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ratingBar)
    AppCompatRatingBar ratingBar;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.layout_call)
    RelativeLayout layoutCall;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.img_mall)
    ImageView imgMall;

    /**
     * Read from the starting intent. It is 0 when the extra is missing.
     */
    private int mallId;
    /**
     * Null until loadShopInfo's response arrives.
     */
    private Shop shop;
    /**
     * Sent with the shop request. They stay 0.0 unless a location fix is stored before that
     * request is made.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_index);
        // Binding must come before initData, which writes to tvTitleBarTitle and whose callbacks
        // fill the other bound views.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void initData() {
        mallId = getIntent().getIntExtra("mallId", 0);
        tvTitleBarTitle.setText("门店主页");
        // The shop request is not started here. The permission or location callbacks start it, so
        // it can carry coordinates when they exist.
        requestLocationPermission();
        loadCoupons();
        loadMallPicture();
    }

    private void requestLocationPermission() {
        PermissionUtils.permission(LocationHelper.LOCATION_PERMISSIONS)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        LogUtils.d(granted);
                        // Location is tried only when every requested location permission is
                        // granted. If just some are granted, the shop loads at once with 0.0
                        // coordinates.
                        if (granted.size() == LocationHelper.LOCATION_PERMISSIONS.length) {
                            locate();
                        } else {
                            loadShopInfo();
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // The toast appears only for permanent denials, but the dialog below is
                        // shown on every denial.
                        if (!deniedForever.isEmpty()) {
                            ToastUtils.showShort("请先打开相关权限");
                        }
                        LogUtils.d(deniedForever, denied);
                        // Without a location the shop still loads, with coordinates 0.0 (after a
                        // partial grant onGranted has loaded it).
                        if (denied.size() == LocationHelper.LOCATION_PERMISSIONS.length) {
                            loadShopInfo();
                        }
                        LocationHelper.showPermissionDialog(StoreIndexActivity.this);
                    }
                })
                .request();
    }

    /**
     * Asks LocationHelper for one location and loads the shop in the callback whether or not a fix
     * came back. A null fix leaves both coordinates at 0.0.
     */
    private void locate() {
        new LocationHelper().requestLocation(getApplication(), new LocationHelper.LocationCallback() {
            @Override
            public void onLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    latitude = bdLocation.getLatitude();
                    longitude = bdLocation.getLongitude();
                }
                loadShopInfo();
            }
        });
    }

    /**
     * Receives clicks from the listed views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.iv_title_bar_back, R.id.layout_position, R.id.tv_more, R.id.layout_call, R.id.img_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
            case R.id.tv_more:
                MoreCouponActivity.start(this, mallId);
                break;
            case R.id.layout_call:
                callShop();
                break;
            case R.id.layout_position:
                // Uses the shop fields set in loadShopInfo; does nothing until the shop has loaded.
                if (shop != null) {
                    StoreInBaiduMapActivity.start(this, shop.getShopLan(), shop.getShopLon(), shop.getShopName(), shop.getShopSite());
                }
                break;
        }
    }

    /**
     * The only permission dialing needs. Its length is compared with the granted list below.
     */
    private final String[] callPermissions = new String[]{Manifest.permission.CALL_PHONE};

    private void callShop() {
        PermissionUtils.permission(callPermissions)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        LogUtils.d(granted);
                        // Nothing is dialed unless every requested permission was granted and the
                        // shop has loaded.
                        if (granted.size() == callPermissions.length && shop != null) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            // ACTION_CALL dials the number directly rather than opening the
                            // dialer, which is why CALL_PHONE must be granted first.
                            intent.setData(Uri.parse("tel:" + shop.getShopPhone()));
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        if (!deniedForever.isEmpty()) {
                            ToastUtils.showShort("请先打开相关权限");
                        }
                        LogUtils.d(deniedForever, denied);
                    }
                })
                .request();
    }

    private void loadShopInfo() {
        // The coordinates are read when this call is made, so the location callback must store
        // them before calling here.
        ApiManager.getInstance().getShopById(latitude, longitude, mallId, new ProgressSubscriber<Shop>() {
            @Override
            public void handleResult(Shop bean) {
                super.handleResult(bean);
                // Stored so the call and map actions can reach the phone number, coordinates, name
                // and address.
                shop = bean;
                ImageLoader.loadImage(StoreIndexActivity.this, shop.getShopPicture(), R.drawable.icon_head_default, imgStore);
                tvTitle.setText(shop.getShopName());
                // Joins the start and end time fields with a hyphen after the fixed label.
                tvTime.setText("营业时间：工作日 " + shop.getShopAttackTime() + "-" + shop.getShopEndTime());
                tvAddress.setText(shop.getShopSite());
                tvDesc.setText(shop.getShopIntroduce());
                tvRate.setText("距你" + shop.getDistance());
                // The same evaluation number sets the star rating and is also shown as text beside
                // it.
                ratingBar.setRating(shop.getEvaluateNum());
                // Turned into a string first, because setText given an int treats it as a string
                // resource id.
                tvPoint.setText(shop.getEvaluateNum() + "");
            }
        });
    }

    private void loadMallPicture() {
        // Does not depend on location. The returned string is loaded into imgMall as the image
        // address, with a large default drawable.
        ApiClient.getInstance().getMallPicture(mallId, new ProgressSubscriber<String>() {
            @Override
            public void handleResult(String s) {
                super.handleResult(s);
                ImageLoader.loadImage(StoreIndexActivity.this, s, R.drawable.icon_default_big, imgMall);
            }
        });
    }

    private void loadCoupons() {
        ApiClient.getInstance().getShopCoupons(mallId, new ProgressSubscriber<List<ShopCoupon>>() {
            @Override
            public void handleResult(List<ShopCoupon> beans) {
                super.handleResult(beans);
                LayoutInflater inflater = LayoutInflater.from(StoreIndexActivity.this);
                // Only the first two coupons are shown on this page
                for (int i = 0; i < beans.size() && i <= 1; i++) {
                    ShopCoupon bean = beans.get(i);
                    View view = inflater.inflate(R.layout.item_quan_list, null);
                    ViewHolder holder = new ViewHolder(view);
                    // Rows are appended to the coupon container. A second successful response
                    // would add its rows after the existing ones.
                    layout.addView(view);
                    // Type "0" shows the name, the price and a purchase label. Any other type
                    // hides those and shows only the coupon text and a claim label. A null type
                    // would throw here, since equals is called on it.
                    if (bean.getCouponsType().equals("0")) {
                        holder.background.setBackgroundResource(R.drawable.bg_quan_red1);
                        holder.tvName.setVisibility(View.VISIBLE);
                        holder.layoutPrice.setVisibility(View.VISIBLE);
                        holder.tvName.setText(bean.getCouponsName());
                        // Turned into a string so setText receives text rather than a possible
                        // resource id.
                        holder.tvPrice.setText(bean.getCouponsPrice() + "");
                        holder.tvCoupon.setVisibility(View.GONE);
                        holder.tvShow.setText("购买");
                        holder.tvShowCount.setText("已购买" + bean.getCouponsSales());
                    } else {
                        holder.background.setBackgroundResource(R.drawable.bg_quan_red2);
                        holder.tvName.setVisibility(View.GONE);
                        holder.layoutPrice.setVisibility(View.GONE);
                        holder.tvCoupon.setVisibility(View.VISIBLE);
                        holder.tvCoupon.setText(bean.getCouponsName());
                        holder.tvShow.setText("领取");
                        holder.tvShowCount.setText("已领取" + bean.getCouponsSales());
                    }
                    ImageLoader.loadImage(StoreIndexActivity.this, bean.getCouponsPicture(), R.drawable.icon_default_small, holder.imageView);
                    // The coupon id is stored on the view's tag and read back in the listener, so
                    // each row opens its own coupon. The int cast depends on getId returning an
                    // int-compatible value.
                    holder.background.setTag(bean.getId());
                    holder.background.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int id = (int) v.getTag();
                            CouponDetailActivity.start(StoreIndexActivity.this, id);
                        }
                    });
                }
            }
        });
    }

    /**
     * Holds the views of one coupon row. Binding happens in the constructor, so the fields are
     * usable as soon as it returns.
     */
    static class ViewHolder {
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_coupon)
        TextView tvCoupon;
        @BindView(R.id.background)
        RelativeLayout background;
        @BindView(R.id.layout_price)
        LinearLayout layoutPrice;
        @BindView(R.id.tv_show)
        TextView tvShow;
        @BindView(R.id.tv_show_count)
        TextView tvShowCount;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
