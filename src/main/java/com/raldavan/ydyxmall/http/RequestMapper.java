/*
 * Unwraps an HttpResult: it returns the result when the code equals HttpResult.SUCCESS, and
 * otherwise throws an ApiException with the server's msg and code.
 */
package com.raldavan.ydyxmall.http;

import com.raldavan.ydyxmall.network.bean.HttpResult;

import rx.functions.Func1;

/**
 * 取出HttpResult中的result，code不是成功时抛出ApiException
 */
public class RequestMapper<T> implements Func1<HttpResult<T>, T> {

    @Override
    public T call(HttpResult<T> httpResult) {
        if (httpResult.getCode() != HttpResult.SUCCESS) {
            // Inside UploadClient's map step, this throw becomes onError, which
            // HttpResultTransformer then reports.
            throw new ApiException(httpResult.getMsg(), httpResult.getCode());
        }
        return httpResult.getResult();
    }
}
