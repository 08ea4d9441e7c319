/*
 * A friend's gold-bean row: id, name, avatar, a numeric flag and the text to show for that flag.
 */
package com.raldavan.ydyxmall.network.bean;

/**
 * 好友金豆，flag为0时有可领取的金豆，flagStr为显示的文字
 */
public class FriendGold {

    private int userId;
    private String userName;
    private String userHead;
    /**
     * 0 means this friend has beans to collect; flagStr is shown as is, whatever the value.
     */
    private int flag;
    private String flagStr;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHead() {
        return userHead;
    }

    public int getFlag() {
        return flag;
    }

    public String getFlagStr() {
        return flagStr;
    }
}
