/*
 * Generic single page of paged data; getList returns its items of type T.
 */
package com.raldavan.ydyxmall.network.bean;

import java.util.List;

/**
 * 分页数据的一页
 */
public class ListBean<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
