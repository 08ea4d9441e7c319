/*
 * Turns any Throwable from a request into an ApiException with a user-facing message and a numeric
 * code. The checks run top to bottom and the first matching type wins. The final else branch means
 * the result is never null.
 */
package com.raldavan.ydyxmall.http;

import java.io.FileNotFoundException;
import java.net.ConnectException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

public class ApiExceptionHelper {
    public static ApiException toApiException(Throwable e) {
        ApiException ex = null;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // 403 404 401
            switch (httpException.code()) {
                // 401, 403 and 404 all get the same not-found text. Every HTTP status shares code
                // 1003, so only the message tells them apart.
                case 404:
                case 401:
                case 403:
                    ex = new ApiException("404 NOT FOUND", 1003);
                    break;
                default:
                    ex = new ApiException("网络异常", 1003);
                    break;

            }
        } else if (e instanceof RuntimeException) {
            // Keeps the exception's own message, but the code is the object's hash code, so it
            // differs from one instance to the next.
            ex = new ApiException(e.getMessage(), e.hashCode());
        } else if(e instanceof JSONException) {
            ex = new ApiException("解析错误", 1001);
        } else if(e instanceof ConnectException){
            ex = new ApiException("网络异常", 1002);
        } else if(e instanceof FileNotFoundException){
            ex = new ApiException("文件不存在", 1004);
        } else {
            ex = new  ApiException("服务器异常", 1000);
        }

        return ex;
    }
}
