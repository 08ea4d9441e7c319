/*
 * One interaction record: an avatar, the message text and its creation time as a string.
 */
package com.raldavan.ydyxmall.network.bean;

/**
 * 互动记录
 */
public class Interactive {

    private String userHead;
    private String content;
    private String createTime;

    public String getUserHead() {
        return userHead;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}
