package com.raldavan.ydyxmall.network.api;

import com.raldavan.ydyxmall.network.bean.DynamicPublishBean;
import com.raldavan.ydyxmall.network.bean.EchoMeBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.c_2;

/**
 * Both calls are form-encoded POSTs that send userId and pageNum as strings. Each returns a c_2 of
 * its response bean.
 */
public interface SocialApi {

    /**
     * 我的动态
     */
    @FormUrlEncoded
    @POST("dynamicUser/selectMyDyn")
    c_2<DynamicPublishBean> getMyDynamics(@Field("userId") String userId,@Field("pageNum") String pageNum);

    /**
     * 回响我的
     */
    @FormUrlEncoded
    @POST("appraise/selectAppraiseToMe")
    c_2<EchoMeBean> getAppraiseToMe(@Field("userId") String userId, @Field("pageNum") String pageNum);

}
