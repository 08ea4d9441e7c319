/*
 * Wraps the list of CircleBean items that a circle search by name returns.
 */
package com.raldavan.ydyxmall.network.bean;

import java.util.List;

/**
 * 按名称搜索圈子的结果
 */
public class SearchCircleResult {

    private List<CircleBean> list;

    public List<CircleBean> getList() {
        return list;
    }
}
