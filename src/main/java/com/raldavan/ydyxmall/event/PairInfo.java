/*
 * Holds one message string, fixed by the constructor and read through getValue.
 */
package com.raldavan.ydyxmall.event;

/**
 * 请求出错时的提示信息
 */
public class PairInfo {

    private String value;

    public PairInfo(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
