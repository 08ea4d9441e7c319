/*
 * Circle data with id, name, image, follower and post counts, and a follow flag that is its only
 * mutable field.
 */
package com.raldavan.ydyxmall.network.bean;

/**
 * 圈子，isAtt为1时已关注
 */
public class CircleBean {

    private int circleId;
    private String circleName;
    private String img;
    private int attentionCount;
    private int dynCount;
    private int isAtt;

    public int getCircleId() {
        return circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public String getImg() {
        return img;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public int getDynCount() {
        return dynCount;
    }

    public int getIsAtt() {
        return isAtt;
    }

    /**
     * Lets the UI flip the follow state locally, with 1 meaning followed; attentionCount is not
     * changed by this setter.
     */
    public void setIsAtt(int isAtt) {
        this.isAtt = isAtt;
    }
}
