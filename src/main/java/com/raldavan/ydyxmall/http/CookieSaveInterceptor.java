package com.raldavan.ydyxmall.http;

import com.raldavan.ydyxmall.util.UserManager;

import java.io.IOException;
import java.util.HashSet;

import okhttp3.s;
import okhttp3.z;

public class CookieSaveInterceptor implements s {
    @Override
    public z a(s.a_2 chain) throws IOException {
        z originalResponse = chain.proceed(chain.request());
        if (!originalResponse.a("Set-Cookie").isEmpty()) {
            HashSet<String> cookies = new HashSet<>();
            for (String str : originalResponse.a("Set-Cookie")) {
                cookies.add(str);
            }
            UserManager.getInstance().saveCookies(cookies);
        }
        return originalResponse;
    }
}
