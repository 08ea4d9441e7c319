/*
 * Declares the backend calls for Retrofit. Every method is a form-encoded POST whose body fields
 * come from the caller's String map. Each reply is an RxJava Observable of HttpResult wrapping the
 * payload type in the signature. Paths are relative to the Retrofit base URL and are sent exactly
 * as written, including any .htm suffix. Retrofit rejects a null map, or a null key or value, when
 * it builds the request. Nothing is sent until the Observable is subscribed.
 */
package com.raldavan.ydyxmall.http;

import com.raldavan.ydyxmall.network.bean.BalanceDetail;
import com.raldavan.ydyxmall.network.bean.Bank;
import com.raldavan.ydyxmall.network.bean.CircleBean;
import com.raldavan.ydyxmall.network.bean.CircleDy;
import com.raldavan.ydyxmall.network.bean.Comment;
import com.raldavan.ydyxmall.network.bean.Coupon;
import com.raldavan.ydyxmall.network.bean.CouponOrder;
import com.raldavan.ydyxmall.network.bean.Dynamic;
import com.raldavan.ydyxmall.network.bean.FriendGold;
import com.raldavan.ydyxmall.network.bean.GoldBean;
import com.raldavan.ydyxmall.network.bean.GoldUser;
import com.raldavan.ydyxmall.network.bean.HttpResult;
import com.raldavan.ydyxmall.network.bean.Interactive;
import com.raldavan.ydyxmall.network.bean.InviteBean;
import com.raldavan.ydyxmall.network.bean.LabelBean;
import com.raldavan.ydyxmall.network.bean.ListBean;
import com.raldavan.ydyxmall.network.bean.LoginResult;
import com.raldavan.ydyxmall.network.bean.Merchant;
import com.raldavan.ydyxmall.network.bean.MerchantList;
import com.raldavan.ydyxmall.network.bean.MineInfo;
import com.raldavan.ydyxmall.network.bean.MsgObj;
import com.raldavan.ydyxmall.network.bean.OrderNumBean;
import com.raldavan.ydyxmall.network.bean.SearchCircleResult;
import com.raldavan.ydyxmall.network.bean.Shop;
import com.raldavan.ydyxmall.network.bean.ShopCoupon;
import com.raldavan.ydyxmall.network.bean.UpdateInfo;
import com.raldavan.ydyxmall.network.bean.UserInfo;
import com.raldavan.ydyxmall.network.bean.VipType;
import com.raldavan.ydyxmall.network.bean.Wallet;
import com.raldavan.ydyxmall.network.bean.WalletGold;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Api 接口
 */

public interface ApiService {

    /**
     * Returns one Merchant bean, while selectShop and selectByShopId under the same
     * shopInfoController prefix return the Shop bean instead.
     */
    @FormUrlEncoded
    @POST("shopInfoController/selectShopDetil")
    Observable<HttpResult<Merchant>> getShopDetail(@FieldMap Map<String, String>
                                                    map);

    /**
     * The Dynamic items arrive wrapped in ListBean, unlike the merchant dynamic lists further
     * down, which come back as CircleDy.
     */
    @FormUrlEncoded
    @POST("dynamicMerchant/selectMerDynByMer")
    Observable<HttpResult<ListBean<Dynamic>>> getMerchantDynamics(@FieldMap Map<String, String>
                                                                   map);

    /**
     * Also wrapped in ListBean, so callers unwrap it the same way as getMerchantDynamics and
     * getMyDynamics.
     */
    @FormUrlEncoded
    @POST("appraise/selectAppraiseToMe")
    Observable<HttpResult<ListBean<Comment>>> getCommentsToMe(@FieldMap Map<String, String>
                                                               map);
    /**
     * Only reads the balance; withdrawal, member recharge and account binding are separate calls
     * under the same wallet/ prefix.
     */
    @FormUrlEncoded
    @POST("wallet/balance")
    Observable<HttpResult<Wallet>> getWalletBalance(@FieldMap Map<String, String> map);

    /**
     * Yields MineInfo, whereas getPersonalData under the same friends/ prefix yields UserInfo, so
     * pick the call whose bean the screen needs.
     */
    @FormUrlEncoded
    @POST("friends/personal")
    Observable<HttpResult<MineInfo>> getPersonalInfo(@FieldMap Map<String, String> map);

    /**
     * Posts to the same path as getFriendGoldList; the same reply is decoded here as UserInfo and
     * there as FriendGold, so a change to that server list affects both.
     */
    @FormUrlEncoded
    @POST("friend/selectMyFriendList")
    Observable<HttpResult<List<UserInfo>>> getFriendList(@FieldMap Map<String, String>
                                                          map);

    /**
     * A plain List rather than ListBean, so no wrapper object has to be unwrapped before reading
     * the users.
     */
    @FormUrlEncoded
    @POST("friend/selectByUser")
    Observable<HttpResult<List<UserInfo>>> getUserList(@FieldMap Map<String, String> map);

    /**
     * Like most calls that change data here, the payload is a MsgObj rather than a domain bean;
     * updateFriendStatus and deleteFriend follow the same pattern.
     */
    @FormUrlEncoded
    @POST("friend/toBeFriend")
    Observable<HttpResult<MsgObj>> addFriend(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("friend/updateFriendStatus")
    Observable<HttpResult<MsgObj>> updateFriendStatus(@FieldMap Map<String, String>
                                                       map);

    /**
     * Decodes into InviteBean, a bean used by no other endpoint in this interface.
     */
    @FormUrlEncoded
    @POST("friends/enter")
    Observable<HttpResult<InviteBean>> getInviteInfo(@FieldMap Map<String, String> map);

    /**
     * Expects a single UserInfo, not a list, unlike the other user lookups above.
     */
    @FormUrlEncoded
    @POST("friends/search")
    Observable<HttpResult<UserInfo>> searchFriend(@FieldMap Map<String, String> map);

    /**
     * updatePassword uses the same passWord/ controller and also returns MsgObj.
     */
    @FormUrlEncoded
    @POST("passWord/addPassWordService.htm")
    Observable<HttpResult<MsgObj>> addPassword(@FieldMap Map<String, String> map);

    /**
     * The payload is a bare String, so any structure inside it is left to the caller.
     */
    @FormUrlEncoded
    @POST("message/telephone")
    Observable<HttpResult<String>> verifyTelephone(@FieldMap Map<String, String> map);

    /**
     * Returns a String payload, whereas rechargeMember returns an OrderNumBean.
     */
    @FormUrlEncoded
    @POST("pay/payVariousOrder.htm")
    Observable<HttpResult<String>> payOrder(@FieldMap Map<String, String> map);

    /**
     * This call returns Bank data; the separate wallet/submission call returns only a String.
     */
    @FormUrlEncoded
    @POST("wallet/putForward")
    Observable<HttpResult<Bank>> requestWithdraw(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wallet/submission")
    Observable<HttpResult<String>> submitWithdraw(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("passWord/getWordCould")
    Observable<HttpResult<String>> getPasswordHint(@FieldMap Map<String, String> map);

    /**
     * A plain List of BalanceDetail entries, with no ListBean wrapper.
     */
    @FormUrlEncoded
    @POST("pay/getBillInfoList.htm")
    Observable<HttpResult<List<BalanceDetail>>> getBillInfoList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("friend/addressBookFriends")
    Observable<HttpResult<List<UserInfo>>> getAddressBookFriends(@FieldMap Map<String,
            String> map);

    /**
     * Another MsgObj reply, handled like the other calls that change data.
     */
    @FormUrlEncoded
    @POST("dynamicUser/reportDynamic")
    Observable<HttpResult<MsgObj>> reportDynamic(@FieldMap Map<String, String> map);

    /**
     * Decodes into a SearchCircleResult bean rather than a list of CircleBean.
     */
    @FormUrlEncoded
    @POST("circle/selectBynameLike")
    Observable<HttpResult<SearchCircleResult>> searchCircles(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("passWord/updatePassWordService.htm")
    Observable<HttpResult<MsgObj>> updatePassword (@FieldMap Map<String, String> map);

    /**
     * UpdateInfo is the only bean this endpoint fills; the request fields are whatever the caller
     * puts in the map.
     */
    @FormUrlEncoded
    @POST("version/getVersionInfo.htm")
    Observable<HttpResult<UpdateInfo>> getVersionInfo(@FieldMap Map<String, String> map);

    /**
     * Returns a List of Interactive, while getBean and stealBean under the same beanActivity
     * prefix return GoldUser and Integer.
     */
    @FormUrlEncoded
    @POST("beanActivity/getBeanList.htm")
    Observable<HttpResult<List<Interactive>>> getBeanList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("wallet/showMember")
    Observable<HttpResult<List<VipType>>> getVipTypes(@FieldMap Map<String, String> map);

    /**
     * Yields an OrderNumBean, unlike payOrder, whose payload is a plain String.
     */
    @FormUrlEncoded
    @POST("wallet/memberRecharge")
    Observable<HttpResult<OrderNumBean>> rechargeMember(@FieldMap Map<String, String> map);

    /**
     * login, registerAccount and registerWithDetails all decode into LoginResult, so one result
     * handler can serve all three.
     */
    @FormUrlEncoded
    @POST("login/enter")
    Observable<HttpResult<LoginResult>> login(@FieldMap  Map<String, String> map);

    @FormUrlEncoded
    @POST("friends/goldBean")
    Observable<HttpResult<List<GoldBean>>> getGoldBeanList(@FieldMap  Map<String, String> map);

    @FormUrlEncoded
    @POST("beanActivity/getBean.htm")
    Observable<HttpResult<GoldUser>> getBean(@FieldMap  Map<String, String> map);

    /**
     * The payload is a boxed Integer, as with sendSms, so a missing value arrives as null rather
     * than zero.
     */
    @FormUrlEncoded
    @POST("beanActivity/stealingBean.htm")
    Observable<HttpResult<Integer>> stealBean(@FieldMap  Map<String, String> map);

    @FormUrlEncoded
    @POST("friend/selectMyFriendList")
    Observable<HttpResult<List<FriendGold>>> getFriendGoldList(@FieldMap  Map<String,
            String> map);

    @FormUrlEncoded
    @POST("beanActivity/getBeanCollect.htm?")
    Observable<HttpResult<WalletGold>> getBeanCollect(@FieldMap  Map<String, String> map);

    /**
     * Binding reuses MsgObj as its reply, like the friend and circle updates.
     */
    @FormUrlEncoded
    @POST("wallet/account")
    Observable<HttpResult<MsgObj>> bindAccount(@FieldMap  Map<String, String> map);

    @FormUrlEncoded
    @POST("friend/deleteFriendStatus")
    Observable<HttpResult<MsgObj>> deleteFriend(@FieldMap  Map<String, String> map);

    @FormUrlEncoded
    @POST("register/zhuce")
    Observable<HttpResult<LoginResult>> registerAccount(@FieldMap  Map<String, String> map);

    @FormUrlEncoded
    @POST("message/sms")
    Observable<HttpResult<Integer>> sendSms(@FieldMap  Map<String, String> map);

    /**
     * getHotCircles and getMyCircles both return a List of CircleBean, while getCircleDetail
     * returns a single CircleBean.
     */
    @FormUrlEncoded
    @POST("circle/selectHot")
    Observable<HttpResult<List<CircleBean>>> getHotCircles(@FieldMap  Map<String, String> map);

    /**
     * CircleDy is shared by five dynamic-list endpoints (circle, hot, merchant list, merchant by
     * user, friends), so a change to that bean touches all of them.
     */
    @FormUrlEncoded
    @POST("dynamicUser/circleDynamic")
    Observable<HttpResult<CircleDy>> getCircleDynamics(@FieldMap  Map<String, String> map);

    @FormUrlEncoded
    @POST("circle/selectDeil")
    Observable<HttpResult<CircleBean>> getCircleDetail(@FieldMap  Map<String, String> map);

    @FormUrlEncoded
    @POST("dynamicUser/selectHotDynamic")
    Observable<HttpResult<CircleDy>> getHotDynamics(@FieldMap  Map<String, String> map);

    @FormUrlEncoded
    @POST("dynamicUser/selectDetails")
    Observable<HttpResult<Dynamic>> getDynamicDetail(@FieldMap  Map<String, String> map);

    @FormUrlEncoded
    @POST("userCircle/updateUserCircle")
    Observable<HttpResult<MsgObj>> updateUserCircle(@FieldMap  Map<String, String> map);

    /**
     * addComment and addPraise post to the same appraise/ controller and both return MsgObj.
     */
    @FormUrlEncoded
    @POST("appraise/addAppraise")
    Observable<HttpResult<MsgObj>> addComment(@FieldMap  Map<String, String> map);

    @FormUrlEncoded
    @POST("appraise/addPraise")
    Observable<HttpResult<MsgObj>> addPraise(@FieldMap  Map<String, String> map);

    /**
     * A plain List of LabelBean under the dynamicMerchant prefix.
     */
    @FormUrlEncoded
    @POST("dynamicMerchant/findLabels")
    Observable<HttpResult<List<LabelBean>>> getLabels(@FieldMap  Map<String, String> map);

    @FormUrlEncoded
    @POST("dynamicMerchant/selectListForApp")
    Observable<HttpResult<CircleDy>> getMerchantDynamicList(@FieldMap  Map<String, String> map);

    @FormUrlEncoded
    @POST("dynamicMerchant/selectMerchantByUser")
    Observable<HttpResult<MerchantList>> getMerchantsByUser(@FieldMap  Map<String, String> map);

    @FormUrlEncoded
    @POST("dynamicMerchant/selectMerDynListByUser")
    Observable<HttpResult<CircleDy>> getMerchantDynamicsByUser(@FieldMap  Map<String,
            String> map);

    @FormUrlEncoded
    @POST("userCircle/findMyCircle")
    Observable<HttpResult<List<CircleBean>>> getMyCircles(@FieldMap  Map<String, String> map);

    @FormUrlEncoded
    @POST("dynamicUser/selectMyFriendDyn")
    Observable<HttpResult<CircleDy>> getFriendDynamics(@FieldMap  Map<String, String> map);

    @FormUrlEncoded
    @POST("dynamicUser/addDynamic")
    Observable<HttpResult<MsgObj>> addDynamic(@FieldMap  Map<String, String> map);

    @FormUrlEncoded
    @POST("friend/selectUserInfo")
    Observable<HttpResult<UserInfo>> getUserInfo(@FieldMap  Map<String, String> map);

    @FormUrlEncoded
    @POST("friends/personalData")
    Observable<HttpResult<UserInfo>> getPersonalData(@FieldMap  Map<String, String> map);

    @FormUrlEncoded
    @POST("register/register")
    Observable<HttpResult<LoginResult>> registerWithDetails(@FieldMap  Map<String,
            String> map);

    /**
     * Returns a List of ShopCoupon; getShopContacts just below returns a single ShopCoupon.
     */
    @FormUrlEncoded
    @POST("ShopCoupons/findShopCoupons")
    Observable<HttpResult<List<ShopCoupon>>> getShopCoupons(@FieldMap  Map<String,
            String> map);

    @FormUrlEncoded
    @POST("shopInfoController/selectContacts")
    Observable<HttpResult<ShopCoupon>> getShopContacts(@FieldMap  Map<String, String> map);

    @FormUrlEncoded
    @POST("dynamicMerchant/selectDynDetilForApp")
    Observable<HttpResult<Dynamic>> getMerchantDynamicDetail(@FieldMap  Map<String,
            String> map);

    @FormUrlEncoded
    @POST("dynamicMerchant/updateUserMerchant")
    Observable<HttpResult<MsgObj>> updateUserMerchant(@FieldMap  Map<String, String> map);

    /**
     * Uses ListBean of Dynamic like getMerchantDynamics, not the CircleDy used by the other user
     * dynamic lists.
     */
    @FormUrlEncoded
    @POST("dynamicUser/selectMyDyn")
    Observable<HttpResult<ListBean<Dynamic>>> getMyDynamics(@FieldMap  Map<String,
            String> map);

    /**
     * The reply is a bare String payload, so the caller reads it directly.
     */
    @FormUrlEncoded
    @POST("shopInfoController/selectMallPicture")
    Observable<HttpResult<String>> getMallPicture(@FieldMap Map<String, String> map);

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
