/*
 * Read-only holder for one user's profile fields, including the relationStatus code whose values
 * the class comment lists. It exposes only getters, and nothing in the class sets its fields.
 */
package com.raldavan.ydyxmall.network.bean;

/**
 * 用户（好友），relationStatus：0 非好友，1 已送出，2 已是，3 待确认
 */
public class UserInfo {

    private int userId;
    private String userName;
    private String userHead;
    private String telephone;
    private String city;
    private String tag;
    private int relationStatus;
    private String autograph;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getCity() {
        return city;
    }

    public String getTag() {
        return tag;
    }

    public int getRelationStatus() {
        return relationStatus;
    }

    public String getAutograph() {
        return autograph;
    }
}
