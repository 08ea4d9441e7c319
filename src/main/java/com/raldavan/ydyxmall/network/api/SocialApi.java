package com.raldavan.ydyxmall.network.api;

import com.raldavan.ydyxmall.network.bean.DynamicPublishBean;
import com.raldavan.ydyxmall.network.bean.EchoMeBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Both calls are form-encoded POSTs that send userId and pageNum as strings. Each returns an Observable of
 * its response bean.
 */
public interface SocialApi {

    /**
     * 我的动态
     */
    @FormUrlEncoded
    @POST("dynamicUser/selectMyDyn")
    Observable<DynamicPublishBean> getMyDynamics(@Field("userId") String userId,@Field("pageNum") String pageNum);

    /**
     * 回响我的
     */
    @FormUrlEncoded
    @POST("appraise/selectAppraiseToMe")
    Observable<EchoMeBean> getAppraiseToMe(@Field("userId") String userId, @Field("pageNum") String pageNum);

}
