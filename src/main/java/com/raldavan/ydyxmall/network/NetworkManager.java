/*
 * Builds a Retrofit SocialApi over a shared OkHttp client that logs full bodies and keeps a disk
 * cache, then returns its Observables unscheduled. The client and service are static. The client
 * is built once under a class lock, while every constructor call builds a new service against that
 * client. One interceptor, installed at both the application and network level, forces cache reads
 * when offline and rewrites Cache-Control on responses.
 */
package com.raldavan.ydyxmall.network;

import com.raldavan.ydyxmall.network.api.SocialApi;
import com.raldavan.ydyxmall.network.bean.DynamicPublishBean;
import com.raldavan.ydyxmall.network.bean.EchoMeBean;
import com.raldavan.ydyxmall.util.CachePaths;
import com.raldavan.ydyxmall.util.NetworkHelper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

/**
 * 网络请求管理类
 */
public class NetworkManager {

    /**
     * Shared by every NetworkManager instance; the latest constructor call determines which
     * service is used.
     */
    private static OkHttpClient okHttpClient = null;
    private static SocialApi service = null;

    /**
     * createClient must run first, because createService reads okHttpClient and would otherwise
     * hand Retrofit a null client.
     */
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
        // BODY logs the headers and bodies of every request and response. The interceptor is
        // created on each call and discarded once the client already exists.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // The check is repeated inside the lock, so two threads that both saw null build only one
        // client.
        if (okHttpClient == null) {
            synchronized (NetworkManager.class) {
                if (okHttpClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.addInterceptor(interceptor);

                    // 缓存
                    Cache cache = new Cache(new File(CachePaths.downloadDir), 50 * 1024 * 1024);
                    // The cache holds up to 50 * 1024 * 1024 = 52,428,800 bytes. Without a network
                    // the request is rewritten to FORCE_CACHE, which the cache can only answer
                    // from stored entries.
                    Interceptor cacheInterceptor=new Interceptor(){
                        @Override
                        public Response intercept(Interceptor.Chain chain) throws IOException {
                            // Get the request from the chain.
                            Request request = chain.request();

                            /*
                            *  Without a network connection the request is forced to be served from the cache.
                            */
                            request = NetworkHelper.isNetworkAvailable() ? request : request.newBuilder()
                                    .cacheControl(okhttp3.CacheControl.FORCE_CACHE)
                                    .build();

                            /*
                            *  Proceed with the possibly modified request.
                            */
                            Response response = chain.proceed(request);

                            // Connectivity is checked again after the response arrives, so it can
                            // differ from the check made before proceeding.
                            if (NetworkHelper.isNetworkAvailable()) {
                                    /*
                                    *  If there is Internet, the cached response is not reused ('max-age=0').
                                    */
                                int maxAge = 0;
                                // With max-age=0, a stored response must be revalidated before
                                // reuse while online.
                                response = response.newBuilder()
                                        .header("Cache-Control", "public, max-age=" + maxAge)
                                        .removeHeader("Pragma")
                                        .build();
                            } else{
                                /*
                                *  If there is no Internet, a cached response up to 4 weeks old is accepted.
                                *  The 'max-stale' attribute is responsible for this behavior.
                                *  The 'only-if-cached' attribute indicates to not retrieve new data; fetch the cache only instead.
                                */
                                int maxStale = 60 * 60 * 24 * 28; // tolerate 4-weeks stale
                                // maxStale is 60 * 60 * 24 * 28 = 2,419,200 seconds.
                                response = response.newBuilder()
                                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                                        .removeHeader("Pragma")
                                        .build();
                            }
                            /*
                            *  Return the response.
                            */
                            return response;
                        }
                    };
                    // As a network interceptor it rewrites responses from the server before the
                    // cache stores them, so the stored Cache-Control is the rewritten one. It does
                    // not run for cache hits.
                    builder.addNetworkInterceptor(cacheInterceptor);
                    // As an application interceptor it rewrites the outgoing request before the
                    // cache is consulted, and the final response returned to the caller.
                    builder.addInterceptor(cacheInterceptor);
                    builder.cache(cache);// 缓存
                    // 自定义超时时长
                    builder.connectTimeout(10, TimeUnit.SECONDS);
                    builder.readTimeout(20, TimeUnit.SECONDS);
                    builder.writeTimeout(20, TimeUnit.SECONDS);
                    // OkHttp may silently retry a request after a connection failure, so a request
                    // can reach the server more than once.
                    builder.retryOnConnectionFailure(true);
                    okHttpClient = builder.build();
                }
            }
        }
    }

    private static SocialApi createService(){
        // This client uses the standard Gson converter, not GsonResponseConverterFactory, and
        // builds a new Retrofit on every call.
        Retrofit restAdapter = new Retrofit.Builder().baseUrl(com.raldavan.ydyxmall.http.ServerConfig.url("http://192.168.7.155:8080/")).client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        return restAdapter.create(SocialApi.class);
    }

    /**
     * 获取我发布的动态
     */
    public Observable<DynamicPublishBean> fetchDynamicPublish(String userId, String pageNum) {
        // No schedulers are applied, so the call runs on whichever thread subscribes; callers must
        // choose threads themselves, unlike with ApiManager.subscribe.
        return service.getMyDynamics(userId,pageNum);
    }

    /**
     * 获取我的相关回响
     */
    public Observable<EchoMeBean> fetchEchoMe(String userId, String pageNum) {
        // Both arguments are passed to the service as strings, unchanged.
        return service.getAppraiseToMe(userId,pageNum);
    }

}
