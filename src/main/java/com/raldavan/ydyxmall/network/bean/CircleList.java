/*
 * Wraps a list of CircleBean under the field obj, which stays null until set.
 */
package com.raldavan.ydyxmall.network.bean;

import java.util.List;

public class CircleList {

    private List<CircleBean> obj;

    public List<CircleBean> getObj() {
        return obj;
    }

    public void setObj(List<CircleBean> obj) {
        this.obj = obj;
    }
}
