/*
 * Mutable holder for the three profile fields a user can edit. Each setter fills one field and
 * fields never set stay null, which matches the class comment that only set items are sent.
 */
package com.raldavan.ydyxmall.network.bean;

/**
 * 修改的用户资料，只发送设置了的项
 */
public class UserInfoBean {

    private String nickname;
    private String autograph;
    private String userHead;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }
}
