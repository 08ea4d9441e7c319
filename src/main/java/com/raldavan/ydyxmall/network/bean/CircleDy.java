/*
 * Wrapper holding a list of Dynamic posts, read through getList.
 */
package com.raldavan.ydyxmall.network.bean;

import java.util.List;

/**
 * 动态列表
 */
public class CircleDy {

    private List<Dynamic> list;

    public List<Dynamic> getList() {
        return list;
    }
}
