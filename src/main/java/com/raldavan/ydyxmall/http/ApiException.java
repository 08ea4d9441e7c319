/*
 * Runtime error that carries the server's message and numeric code, so a caller can read both
 * after a failure.
 */
package com.raldavan.ydyxmall.http;

/**
 * 接口错误：提示信息和错误码
 */
public class ApiException extends RuntimeException {

    private int code;

    public ApiException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
