/*
 * Sends the app's shop and coupon requests through one shared Retrofit client and hands each
 * result to a caller-supplied Subscriber. Each public method fills a fresh string map, passes it
 * through ParamsSigner.sign, calls the matching ApiService method on the signed map, and maps the
 * reply with a RequestMapper. It then passes the result to subscribe, which sets the threads and
 * applies HttpResultTransformer. The Retrofit instance and service are built once, in the private
 * constructor, when the holder class first loads.
 */
package com.raldavan.ydyxmall.http;

import com.raldavan.ydyxmall.activity.LoginActivity;
import com.raldavan.ydyxmall.network.bean.Coupon;
import com.raldavan.ydyxmall.network.bean.CouponOrder;
import com.raldavan.ydyxmall.network.bean.ListBean;
import com.raldavan.ydyxmall.network.bean.MsgObj;
import com.raldavan.ydyxmall.network.bean.Shop;
import com.raldavan.ydyxmall.util.ParamsSigner;
import com.raldavan.ydyxmall.util.UserManager;
import com.raldavan.ydyxmall.util.ViewHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * API管理类
 */
public class ApiManager {

    /**
     * Only the connect timeout is set, so read and write timeouts stay at OkHttp's defaults.
     * Bodies are decoded by GsonResponseConverterFactory, and the RxJava adapter lets ApiService
     * methods return Observables.
     */
    private ApiManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(5, TimeUnit.SECONDS);
        retrofit = new Retrofit.Builder().client(builder.build())
                .addConverterFactory(GsonResponseConverterFactory.createDefault())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ServerConfig.url("https://api.shop.example/"))
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    /**
     * The holder class is initialized on the first call only, and the JVM runs class
     * initialization once, so concurrent first callers all get the same instance.
     */
    public static ApiManager getInstance() {
        return SingletonHolder.instance;
    }

    private Retrofit retrofit;
    private ApiService apiService;

    private static class SingletonHolder {
        private static final ApiManager instance = new ApiManager();
    }

    /**
     * Work is done on the io scheduler and items are delivered on the Android main thread. The
     * transformer is composed after observeOn, so anything it adds sees items already on the main
     * thread.
     */
    private <T> void subscribe(Observable<T> observable, Subscriber<T> subscriber) {
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new HttpResultTransformer())
                .subscribe(subscriber);
    }

    /**
     * A new map per request keeps keys from one call from leaking into the signed parameters of
     * the next.
     */
    private Map<String, String> newParams() {
        return new HashMap<>();
    }
    /**
     * Numbers become strings by concatenation, so lat 30.5 is sent as "30.5" and pageNum 2 as "2".
     */
    public void getShopList(double lat, double lon, int pageNum, int pageSize, Subscriber<ListBean<Shop>> subscriber) {
        Map<String, String> map = newParams();
        map.put("lat", lat + "");
        map.put("lon", lon + "");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        // Only the map returned by sign is sent to the service; the unsigned map is not used after
        // this.
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.selectShop(params).map(new RequestMapper<ListBean<Shop>>()), subscriber);
    }

    public void buyFreeContacts(int shopCouponsId, Subscriber<MsgObj> subscriber) {
        Map<String, String> map = newParams();
        // The user id is read from UserManager at call time, and no login check is made here.
        map.put("userId", UserManager.getInstance().getUserId());
        map.put("shopCouponsId", shopCouponsId + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.buyFreeContacts(params).map(new RequestMapper<MsgObj>()), subscriber);
    }

    /**
     * 买单人查询优惠券列表，status为-1时不按状态过滤
     */
    public void getMyCoupons(int status, Subscriber<List<Coupon>> subscriber) {
        Map<String, String> map = newParams();
        map.put("userId", UserManager.getInstance().getUserId());
        // With -1 the key is left out of the map entirely, rather than sent as "-1". Any other
        // value, such as 0, is sent as "0".
        if (status != -1)
            map.put("status", status + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.selectMyCoupons(params).map(new RequestMapper<List<Coupon>>()), subscriber);
    }

    /**
     * 买单人查询优惠券详情
     */
    public void getContactDetails(String couponsId, String status, Subscriber<Coupon> subscriber) {
        Map<String, String> map = newParams();
        // Concatenation turns a null status or couponsId into the text "null" instead of dropping
        // the key.
        map.put("status", status + "");
        map.put("couponsId", couponsId + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.userContactsDetails(params).map(new RequestMapper<Coupon>()), subscriber);
    }

    /**
     * 购买优惠券，未登录时提示并跳转到登录页
     */
    public void buyCoupon(int couponsId, int shopId, int couponsNum, double totalPrice, double unitPrice, Subscriber<CouponOrder> subscriber) {
        // When the user id is not valid, the method returns before subscribe is reached. The
        // subscriber's onStart, onNext, onCompleted and onError are then never called, so a
        // ProgressSubscriber neither shows nor dismisses its dialog.
        if (!ViewHelper.isUserIdValid()) {
            com.blankj.utilcode.util.ToastUtils.showShort("请先登录");
            com.blankj.utilcode.util.ActivityUtils.startActivity(LoginActivity.class);
            return;
        }
        Map<String, String> map = newParams();
        map.put("userId", UserManager.getInstance().getUserId());
        map.put("couponsId", couponsId + "");
        map.put("shopId", shopId + "");
        map.put("couponsNum", couponsNum + "");
        // Doubles are formatted by Java's string conversion, so a totalPrice of 10 is sent as
        // "10.0" and 12.5 as "12.5".
        map.put("totalPrice", totalPrice + "");
        map.put("unitPrice", unitPrice + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.buyCoupon(params).map(new RequestMapper<CouponOrder>()), subscriber);
    }

    /**
     * 提交评论
     */
    public void submitEvaluate(String couponsId, String evaluateNum, String evaluateContent, Subscriber<String> subscriber) {
        Map<String, String> map = newParams();
        map.put("userId", UserManager.getInstance().getUserId());
        map.put("couponsId", couponsId + "");
        // A null evaluateContent is sent as the text "null".
        map.put("evaluateContent", evaluateContent + "");
        map.put("evaluateNum", evaluateNum + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.insertShopEvaluate(params).map(new RequestMapper<String>()), subscriber);
    }

    /**
     * 根据shopId查询商家
     */
    public void getShopById(double lat, double lon, int shopId, Subscriber<Shop> subscriber) {
        Map<String, String> map = newParams();
        map.put("shopId", shopId + "");
        map.put("lat", lat + "");
        map.put("lon", lon + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.selectByShopId(params).map(new RequestMapper<Shop>()), subscriber);
    }

    /**
     * 搜索商家
     */
    public void searchShop(double lat, double lon, String shopName, int pageNum, int pageSize, Subscriber<ListBean<Shop>> subscriber) {
        Map<String, String> map = newParams();
        // shopName is stored as given, without concatenation, so a null name goes into the map as
        // null, unlike the other fields.
        map.put("shopName", shopName);
        map.put("lat", lat + "");
        map.put("lon", lon + "");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.searchShop(params).map(new RequestMapper<ListBean<Shop>>()), subscriber);
    }

    /**
     * 根据商家类型获取商家列表，每页10条
     */
    public void getShopsByMerchantType(double lat, double lon, int merchantId, int pageNum, Subscriber<ListBean<Shop>> subscriber) {
        Map<String, String> map = newParams();
        map.put("merchantId", merchantId + "");
        map.put("pageNum", pageNum + "");
        // The page size is fixed at "10" and cannot be chosen by the caller.
        map.put("pageSize", "10");
        map.put("lat", lat + "");
        map.put("lon", lon + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.findByMerchantType(params).map(new RequestMapper<ListBean<Shop>>()), subscriber);
    }

    /**
     * 根据couponsId取消订单
     */
    public void cancelCoupon(String couponsId, Subscriber<MsgObj> subscriber) {
        Map<String, String> map = newParams();
        // Only the coupon id is sent; no userId is added for this request.
        map.put("couponsId", couponsId + "");
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.cancelCoupons(params).map(new RequestMapper<MsgObj>()), subscriber);
    }

}
