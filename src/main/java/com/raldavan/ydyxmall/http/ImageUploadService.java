/*
 * Retrofit interface for multipart image uploads: the options map goes into the URL query string
 * and the file parts form the request body. One endpoint takes a single part and returns a
 * OneFile; the other takes an array of parts and returns a List of String.
 */
package com.raldavan.ydyxmall.http;

import com.raldavan.ydyxmall.network.bean.HttpResult;
import com.raldavan.ydyxmall.network.bean.OneFile;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ImageUploadService {

    @Multipart
    @POST("img/addImg")
    Observable<HttpResult<OneFile>> uploadImage(@QueryMap Map<String, String> options, @Part
            MultipartBody.Part files);

    @Multipart
    @POST("img/addCircleImgs")
    Observable<HttpResult<List<String>>> uploadCircleImages(@QueryMap Map<String, String> options, @Part MultipartBody.Part[] files);
}
