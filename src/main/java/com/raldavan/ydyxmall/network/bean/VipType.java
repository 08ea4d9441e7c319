/*
 * Holds one rebate type as private fields with plain getters and setters. The rebate number, name,
 * proportion and state are Strings. The price and discountPrice fields are ints, so these amounts
 * carry no fractional part.
 */
package com.raldavan.ydyxmall.network.bean;

/**
 * 返利
 */
public class VipType {

    private String rebateNumber;
    private String rebateName;
    private String createTime;
    /**
     * Stored as text, so turning the proportion into a number for arithmetic, and handling null or
     * malformed values, is up to callers.
     */
    private String rebateProportion;
    private int price;
    private String rebateState;
    /**
     * Nothing here keeps discountPrice at or below price; both default to 0 when unset.
     */
    private int discountPrice;
    private int id;

    public String getRebateNumber() {
        return rebateNumber;
    }

    public void setRebateNumber(String rebateNumber) {
        this.rebateNumber = rebateNumber;
    }

    public String getRebateName() {
        return rebateName;
    }

    public void setRebateName(String rebateName) {
        this.rebateName = rebateName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRebateProportion() {
        return rebateProportion;
    }

    public void setRebateProportion(String rebateProportion) {
        this.rebateProportion = rebateProportion;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getRebateState() {
        return rebateState;
    }

    public void setRebateState(String rebateState) {
        this.rebateState = rebateState;
    }

    public int getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(int discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
