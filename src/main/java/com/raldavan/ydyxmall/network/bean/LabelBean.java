/*
 * Tag for merchant posts: an id and its display name.
 */
package com.raldavan.ydyxmall.network.bean;

/**
 * 商家动态的标签
 */
public class LabelBean {

    private int labelId;
    private String labelName;

    public int getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }
}
