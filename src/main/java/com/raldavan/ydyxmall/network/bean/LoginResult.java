/*
 * Login or sign-up result: the user id, the token, and pwd telling whether a trade password is
 * set.
 */
package com.raldavan.ydyxmall.network.bean;

/**
 * 登录/注册结果，pwd为是否已设置交易密码（"Y"或"N"）
 */
public class LoginResult {

    private String userId;
    private String token;
    /**
     * A "Y" or "N" string rather than a boolean.
     */
    private String pwd;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getPwd() {
        return pwd;
    }
}
