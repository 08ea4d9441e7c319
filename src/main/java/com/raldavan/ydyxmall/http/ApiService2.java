package com.raldavan.ydyxmall.http;

import com.raldavan.ydyxmall.network.bean.Coupon;
import com.raldavan.ydyxmall.network.bean.CouponOrder;
import com.raldavan.ydyxmall.network.bean.HttpResult;
import com.raldavan.ydyxmall.network.bean.ListBean;
import com.raldavan.ydyxmall.network.bean.MsgObj;
import com.raldavan.ydyxmall.network.bean.Shop;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * API调用的声明
 */
public interface ApiService2 {

    /**
     * 根据用户经纬度查询商家信息，并分页
     *
     * @param params 参数：lat纬度，lon经度，pageNum第几页，pageSize每页条数
     */
    @FormUrlEncoded
    @POST("shopInfoController/selectShop")
    Observable<HttpResult<ListBean<Shop>>> selectShop(@FieldMap Map<String, String> params);

    /**
     * @param params 参数：userId用户id，shopCouponsId
     */
    @FormUrlEncoded
    @POST("UserCoupons/buyFreeContacts")
    Observable<HttpResult<MsgObj>> buyFreeContacts(@FieldMap Map<String, String> params);

    /**
     * 买单人查询优惠券列表
     */
    @FormUrlEncoded
    @POST("UserCoupons/selectMyCoupons")
    Observable<HttpResult<List<Coupon>>> selectMyCoupons(@FieldMap Map<String, String> params);

    // ------------------------------优惠券详情（用户的）---------------------------
    /**
     * 买单人查询指定优惠券详情
     */
    @FormUrlEncoded
    @POST("UserCoupons/userContactsDetails")
    Observable<HttpResult<Coupon>> userContactsDetails(@FieldMap Map<String, String> params);

    /**
     * 购买优惠券
     */
    @FormUrlEncoded
    @POST("UserCoupons/buyCoupon")
    Observable<HttpResult<CouponOrder>> buyCoupon(@FieldMap Map<String, String> params);

    // ------------------------------评价---------------------------------
    /**
     * 提交评论
     */
    @FormUrlEncoded
    @POST("shopInfoController/insterShopEvaluate")
    Observable<HttpResult<String>> insertShopEvaluate(@FieldMap Map<String, String> params);

    // -------------------------------根据shopId查询某家商家-------------
    @FormUrlEncoded
    @POST("shopInfoController/selectByShopId")
    Observable<HttpResult<Shop>> selectByShopId(@FieldMap Map<String, String> params);


    // -------------------------------搜索商家-------------
    @FormUrlEncoded
    @POST("shopInfoController/searchShop")
    Observable<HttpResult<ListBean<Shop>>> searchShop(@FieldMap Map<String, String> params);

    // ----------------------根据商家类型获取商家信息---------
    @FormUrlEncoded
    @POST("shopInfoController/findByMerchantType")
    Observable<HttpResult<ListBean<Shop>>> findByMerchantType(@FieldMap Map<String, String> params);

    /**
     *
     * 根据couponsId取消优惠券订单
     */
    @FormUrlEncoded
    @POST("UserCoupons/cancelCoupons")
    Observable<HttpResult<MsgObj>> cancelCoupons(@FieldMap Map<String, String> params);

}
