/*
 * Comment data on a post: the author, the text, the time, the like state and like count, plus the
 * parent post's id, content and images.
 */
package com.raldavan.ydyxmall.network.bean;

import java.util.List;

/**
 * 评论（回响），isPraise为1时已点赞
 */
public class Comment {

    private int appraiseId;
    private int userId;
    private String userName;
    private String userHead;
    /**
     * The comment text itself, shown as received.
     */
    private String appraiseContext;
    private String createTime;
    private int isPraise;
    private int praiseCount;
    private int dynamicId;
    private String dynamicContent;
    private List<String> imgList;

    public int getAppraiseId() {
        return appraiseId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getAppraiseContext() {
        return appraiseContext;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getIsPraise() {
        return isPraise;
    }

    /**
     * Changes only the flag, with 1 meaning liked; praiseCount is not touched.
     */
    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    /**
     * Neither like setter updates the other field, so toggling a like locally takes one call to
     * each.
     */
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getDynamicId() {
        return dynamicId;
    }

    public String getDynamicContent() {
        return dynamicContent;
    }

    public List<String> getImgList() {
        return imgList;
    }
}
