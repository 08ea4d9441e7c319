/*
 * Generic server response envelope holding a code, a message and a typed result; code 200 means
 * success.
 */
package com.raldavan.ydyxmall.network.bean;

/**
 * 服务器响应：{"code":200,"msg":"...","result":...}，code为200时成功
 */
public class HttpResult<T> {

    /**
     * RequestMapper compares against this value; any other code becomes an ApiException.
     */
    public static final int SUCCESS = 200;

    private int code;
    private String msg;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
