package com.raldavan.ydyxmall.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.raldavan.ydyxmall.app.App;
import com.raldavan.ydyxmall.network.bean.UpdateInfo;
import com.raldavan.ydyxmall.util.ParamsSigner;

import java.util.HashMap;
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
 * API调用（ApiService），会话cookie由拦截器带上和保存
 */
public class ApiClient {

    private ApiService apiService;

    private ApiClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(new CookieInterceptor())
                .addInterceptor(new CookieSaveInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder().client(client)
                .addConverterFactory(GsonResponseConverterFactory.createDefault())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(ServerConfig.url("https://api.shop.example/"))
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    public static ApiClient getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final ApiClient instance = new ApiClient();
    }

    private <T> void subscribe(Observable<T> observable, Subscriber<T> subscriber) {
        observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new HttpResultTransformer<T>())
                .subscribe(subscriber);
    }

    private Map<String, String> newParams() {
        return new HashMap<>();
    }

    /**
     * 检查版本更新，发送当前的versionCode和versionName
     */
    public void getUpdateInfo(Subscriber<UpdateInfo> subscriber) {
        Map<String, String> map = newParams();
        Context context = App.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            map.put("versionCode", info.versionCode + "");
            map.put("versionName", info.versionName + "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Map<String, String> params = ParamsSigner.sign(map);
        subscribe(apiService.getVersionInfo(params).map(new RequestMapper<UpdateInfo>()), subscriber);
    }
}
