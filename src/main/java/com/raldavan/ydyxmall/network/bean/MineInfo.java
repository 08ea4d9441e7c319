/*
 * Summary of a user's profile: head, name, friend and dynamic counts, balances, and the strings
 * expire, coiling and member. All are plain fields with getters and setters.
 */
package com.raldavan.ydyxmall.network.bean;

public class MineInfo {

    private String userHead;
    private String userName;
    /**
     * friendCount and dynamicCount are primitive ints and read 0 when unset.
     */
    private int friendCount;
    /**
     * sumBalance and avBalance are Strings here, unlike the float in BalanceDetail and the int in
     * GoldUser, so arithmetic on them needs parsing first and keeps whatever formatting the string
     * carries.
     */
    private String sumBalance;
    private int dynamicCount;
    private String avBalance;
    private String expire;
    private String coiling;
    private String member;

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    public String getSumBalance() {
        return sumBalance;
    }

    public void setSumBalance(String sumBalance) {
        this.sumBalance = sumBalance;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public int getDynamicCount() {
        return dynamicCount;
    }

    public void setDynamicCount(int dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public String getAvBalance() {
        return avBalance;
    }

    public void setAvBalance(String avBalance) {
        this.avBalance = avBalance;
    }

    public String getCoiling() {
        return coiling;
    }

    public void setCoiling(String coiling) {
        this.coiling = coiling;
    }
}
