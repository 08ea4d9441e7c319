/*
 * Captures the cookies a server sets. After the request proceeds, every Set-Cookie header value is
 * gathered into a set, which collapses duplicate values, and handed to UserManager.saveCookies.
 * The response is returned unchanged.
 */
package com.raldavan.ydyxmall.http;

import com.raldavan.ydyxmall.util.UserManager;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.Interceptor;
import okhttp3.Response;

public class CookieSaveInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        // Responses without Set-Cookie headers leave the stored cookies untouched.
        if (!originalResponse.headers("Set-Cookie").isEmpty()) {
            HashSet<String> cookies = new HashSet<>();
            for (String str : originalResponse.headers("Set-Cookie")) {
                cookies.add(str);
            }
            UserManager.getInstance().saveCookies(cookies);
        }
        return originalResponse;
    }
}
