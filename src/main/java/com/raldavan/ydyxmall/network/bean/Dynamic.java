/*
 * Post data shared by the user and merchant feeds. It holds the author or merchant identity,
 * circle, label, title and text, images, time, counts, a hyperlink and embedded comments. Only
 * attStatus and hyperlinkType can change after parsing.
 */
package com.raldavan.ydyxmall.network.bean;

import java.util.List;

/**
 * 动态（用户动态和商家动态共用）；attStatus为1时已关注商家，hyperlinkType 1：网址，2：门店id；appraiseCount为文字，直接显示
 */
public class Dynamic {

    private int dynamicId;
    private String userName;
    private String userHead;
    private String circleName;
    private int merchantId;
    private String merchantName;
    private String merchantHead;
    private String labelName;
    private String dynamicName;
    private String dynamicContent;
    private List<String> imgList;
    private String createTime;
    private int praiseCount;
    /**
     * A string rather than an int like praiseCount, so it is shown exactly as received and never
     * used in arithmetic.
     */
    private String appraiseCount;
    private int attStatus;
    /**
     * 1 means hyperlink holds a web address, 2 means it holds a store id.
     */
    private int hyperlinkType;
    private String hyperlink;
    /**
     * Comments that arrive with the post, each one a Comment with its own like state.
     */
    private List<Comment> appraiseList;

    public int getDynamicId() {
        return dynamicId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getCircleName() {
        return circleName;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantHead() {
        return merchantHead;
    }

    public String getLabelName() {
        return labelName;
    }

    public String getDynamicName() {
        return dynamicName;
    }

    public String getDynamicContent() {
        return dynamicContent;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getAppraiseCount() {
        return appraiseCount;
    }

    public int getAttStatus() {
        return attStatus;
    }

    /**
     * Set locally after following or unfollowing the merchant; 1 means followed.
     */
    public void setAttStatus(int attStatus) {
        this.attStatus = attStatus;
    }

    public int getHyperlinkType() {
        return hyperlinkType;
    }

    public void setHyperlinkType(int hyperlinkType) {
        this.hyperlinkType = hyperlinkType;
    }

    public String getHyperlink() {
        return hyperlink;
    }

    public List<Comment> getAppraiseList() {
        return appraiseList;
    }
}
