/*
 * Returns the ydyxmall.server system property if it is set, otherwise the default address passed
 * in.
 */
package com.raldavan.ydyxmall.http;

/**
 * 服务器地址：系统属性 ydyxmall.server（如 http://127.0.0.1:8080/）设置时替换所有默认地址
 */
public class ServerConfig {

    public static String url(String defaultUrl) {
        return System.getProperty("ydyxmall.server", defaultUrl);
    }
}
