/*
 * OkHttp interceptor that adds each cookie held by UserManager as its own Cookie header on every
 * outgoing request, then passes the rebuilt request on. With no stored cookies, the request goes
 * out unchanged.
 */
package com.raldavan.ydyxmall.http;

import android.util.Log;

import com.raldavan.ydyxmall.util.UserManager;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 添加sessionId的拦截器
 */
public class CookieInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        HashSet<String> cookies = UserManager.getInstance().getCookies();
        if(cookies != null) {
            for(String cookie : cookies) {
                // addHeader rather than header, so several cookies become repeated Cookie headers
                // instead of overwriting one another.
                builder.addHeader("Cookie", cookie);
                Log.v("OkHttp", "Adding Header: Cookie");
            }
        }
        return chain.proceed(builder.build());
    }
}
