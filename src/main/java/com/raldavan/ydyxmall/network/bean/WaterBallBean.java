/*
 * Holds a number, a name, a record id and a default flag as public fields, filled either one by
 * one or all at once by the four-argument constructor.
 */
package com.raldavan.ydyxmall.network.bean;

/**
 * 这是水球·摇一摇·封面头像列表图片展示类
 */

public class WaterBallBean {
    public String number;
    public String name;
    public String record_id;
    public boolean isDefault;

    public WaterBallBean() {
    }

    public WaterBallBean(String number, String name, String record_id, boolean isDefault) {
        this.number = number;
        this.name = name;
        this.record_id = record_id;
        this.isDefault = isDefault;
    }
}
