/*
 * Holds the url of one uploaded file, read through getUrl.
 */
package com.raldavan.ydyxmall.network.bean;

/**
 * 上传的单个文件
 */
public class OneFile {

    private String url;

    public String getUrl() {
        return url;
    }
}
