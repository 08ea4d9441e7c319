package com.raldavan.ydyxmall.network;

import com.raldavan.ydyxmall.network.api.SocialApi;
import com.raldavan.ydyxmall.network.bean.DynamicPublishBean;
import com.raldavan.ydyxmall.network.bean.EchoMeBean;
import com.raldavan.ydyxmall.util.CachePaths;
import com.raldavan.ydyxmall.util.NetworkHelper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.c;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.s;
import okhttp3.v;
import okhttp3.x;
import okhttp3.z;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.c_2;

/**
 * 网络请求管理类
 */
public class NetworkManager {

    private static v okHttpClient = null;
    private static SocialApi service = null;

    private void initService(){
        createClient();
        service = createService();
    }

    public NetworkManager() {
        initService();
    }

    private static void createClient(){
        //添加log拦截器
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.a(HttpLoggingInterceptor.Level.BODY);

        if (okHttpClient == null) {
            synchronized (NetworkManager.class) {
                if (okHttpClient == null) {
                    v.a_2 builder = new v.a_2();
                    builder.a(interceptor);

                    // 缓存
                    okhttp3.c cache = new c(new File(CachePaths.DOWNLOAD_CACHE), 50 * 1024 * 1024);
                    s interceptor2=new s(){
                        @Override
                        public z a(s.a_2 chain) throws IOException {
                            // Get the request from the chain.
                            x request = chain.request();

                            /*
                            *  Without a network connection the request is forced to be served from the cache.
                            */
                            request = NetworkHelper.isNetworkAvailable() ? request : request.e()
                                    .a(okhttp3.d.b)
                                    .a();

                            /*
                            *  Proceed with the possibly modified request.
                            */
                            z response = chain.proceed(request);

                            if (NetworkHelper.isNetworkAvailable()) {
                                    /*
                                    *  If there is Internet, the cached response is not reused ('max-age=0').
                                    */
                                int maxAge = 0;
                                response = response.i()
                                        .a("Cache-Control", "public, max-age=" + maxAge)
                                        .b("Pragma")
                                        .a();
                            } else{
                                /*
                                *  If there is no Internet, a cached response up to 4 weeks old is accepted.
                                *  The 'max-stale' attribute is responsible for this behavior.
                                *  The 'only-if-cached' attribute indicates to not retrieve new data; fetch the cache only instead.
                                */
                                int maxStale = 60 * 60 * 24 * 28; // tolerate 4-weeks stale
                                response = response.i()
                                        .a("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                                        .b("Pragma")
                                        .a();
                            }
                            /*
                            *  Return the response.
                            */
                            return response;
                        }
                    };
                    builder.b(interceptor2);
                    builder.a(interceptor2);
                    builder.a(cache);// 缓存
                    // 自定义超时时长
                    builder.a(10, TimeUnit.SECONDS);
                    builder.b(20, TimeUnit.SECONDS);
                    builder.c(20, TimeUnit.SECONDS);
                    builder.a(true);
                    okHttpClient = builder.a();
                }
            }
        }
    }

    private static SocialApi createService(){
        Retrofit restAdapter = new Retrofit.Builder().baseUrl(com.raldavan.ydyxmall.http.ServerConfig.url("http://192.168.7.155:8080/")).client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        return restAdapter.create(SocialApi.class);
    }

    /**
     * 获取我发布的动态
     */
    public c_2<DynamicPublishBean> fetchDynamicPublish(String userId, String status) {
        return service.getMyDynamics(userId,status);
    }

    /**
     * 获取我的相关回响
     */
    public c_2<EchoMeBean> fetchEchoMe(String userId, String status) {
        return service.getAppraiseToMe(userId,status);
    }

}
