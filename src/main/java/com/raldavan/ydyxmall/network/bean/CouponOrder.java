/*
 * Order created when buying coupons: order and serial numbers, coupon count, unit price and total
 * price.
 */
package com.raldavan.ydyxmall.network.bean;

import java.io.Serializable;

/**
 * 购买优惠券生成的订单
 */
public class CouponOrder implements Serializable {

    private String orderNum;
    private String serialNum;
    private int couponsNum;
    private double unitPrice;
    /**
     * Sent by the server as its own field; nothing here checks it against couponsNum × unitPrice,
     * for example 3 × 9.9 = 29.7.
     */
    private double totalPrice;

    public String getOrderNum() {
        return orderNum;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public int getCouponsNum() {
        return couponsNum;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }
}
