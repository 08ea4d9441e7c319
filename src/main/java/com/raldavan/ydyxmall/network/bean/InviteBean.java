/*
 * Invite data: a share link, the user's referral code and the friends already invited, as UserInfo
 * entries.
 */
package com.raldavan.ydyxmall.network.bean;

import java.util.List;

/**
 * 邀请信息：邀请链接、邀请码和已邀请的好友
 */
public class InviteBean {

    private String url;
    private String recommendCode;
    private List<UserInfo> lists;

    public String getUrl() {
        return url;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public List<UserInfo> getLists() {
        return lists;
    }
}
