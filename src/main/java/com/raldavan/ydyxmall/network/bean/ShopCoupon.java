/*
 * Describes a coupon as plain fields with getters and setters that store and return values
 * unchanged. Counts such as circulation, sales, verifications and quantity are ints that read 0
 * until set. Price is a double. Dates, type and status are Strings that nothing here parses.
 */
package com.raldavan.ydyxmall.network.bean;

import java.util.List;

public class ShopCoupon {

    /**
     * id and shopId are separate ints; nothing here ties them together, and each reads 0 until
     * set.
     */
    private int id;
    private int shopId;
    private String couponsName;
    /**
     * Start and end times are Strings, so checking that either is a valid date, or that the start
     * comes before the end, is left to callers.
     */
    private String couponsStartTime;
    private String couponsEndTime;
    private String couponsType;
    private int couponsCirculation;//优惠券流通量
    /**
     * The three counts are set independently, so nothing here keeps sales at most circulation or
     * verifications at most sales.
     */
    private int couponsSales ;//优惠券售卖量
    private int couponsVerificationNum ;//优惠券核销量
    private String couponsDetails ;//优惠券详情
    private String couponsGetCondition;//优惠券领取条件
    private String couponsInstructions ;//优惠券使用说明
    /**
     * A double, so sums of prices can carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double couponsPrice;//优惠券价格
    private String couponsStatus;//优惠券使用状态
    private String couponsOrderNum;//优惠券订单号
    private String couponsAddTime;//优惠券购买时间
    /**
     * Kept as a String even though it holds a count of days, so parsing it and handling null or
     * non-numeric text falls to the caller.
     */
    private String couponsValidTime;//优惠券的有效时间 :购买之日起的天数
    /**
     * An int defaulting to 0, so an unset quantity and an explicit zero look the same.
     */
    private int couponsQuantity;//优惠券购买数量
    private String couponsPicture;//优惠券图片

    /**
     * Null until setDetailsPicture is called; the list is held as passed, not copied, so the
     * caller and this object share it.
     */
    private List<String> detailsPicture;//详情图以及说明图

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCouponsName() {
        return couponsName;
    }

    public void setCouponsName(String couponsName) {
        this.couponsName = couponsName;
    }

    public String getCouponsStartTime() {
        return couponsStartTime;
    }

    public void setCouponsStartTime(String couponsStartTime) {
        this.couponsStartTime = couponsStartTime;
    }

    public String getCouponsEndTime() {
        return couponsEndTime;
    }

    public void setCouponsEndTime(String couponsEndTime) {
        this.couponsEndTime = couponsEndTime;
    }

    public String getCouponsType() {
        return couponsType;
    }

    public void setCouponsType(String couponsType) {
        this.couponsType = couponsType;
    }

    public int getCouponsCirculation() {
        return couponsCirculation;
    }

    public void setCouponsCirculation(int couponsCirculation) {
        this.couponsCirculation = couponsCirculation;
    }

    public int getCouponsSales() {
        return couponsSales;
    }

    public void setCouponsSales(int couponsSales) {
        this.couponsSales = couponsSales;
    }

    public int getCouponsVerificationNum() {
        return couponsVerificationNum;
    }

    public void setCouponsVerificationNum(int couponsVerificationNum) {
        this.couponsVerificationNum = couponsVerificationNum;
    }

    public String getCouponsDetails() {
        return couponsDetails;
    }

    public void setCouponsDetails(String couponsDetails) {
        this.couponsDetails = couponsDetails;
    }

    public String getCouponsGetCondition() {
        return couponsGetCondition;
    }

    public void setCouponsGetCondition(String couponsGetCondition) {
        this.couponsGetCondition = couponsGetCondition;
    }

    public String getCouponsInstructions() {
        return couponsInstructions;
    }

    public void setCouponsInstructions(String couponsInstructions) {
        this.couponsInstructions = couponsInstructions;
    }

    public double getCouponsPrice() {
        return couponsPrice;
    }

    public void setCouponsPrice(double couponsPrice) {
        this.couponsPrice = couponsPrice;
    }

    public String getCouponsStatus() {
        return couponsStatus;
    }

    public void setCouponsStatus(String couponsStatus) {
        this.couponsStatus = couponsStatus;
    }

    public String getCouponsOrderNum() {
        return couponsOrderNum;
    }

    public void setCouponsOrderNum(String couponsOrderNum) {
        this.couponsOrderNum = couponsOrderNum;
    }

    public String getCouponsAddTime() {
        return couponsAddTime;
    }

    public void setCouponsAddTime(String couponsAddTime) {
        this.couponsAddTime = couponsAddTime;
    }

    public String getCouponsValidTime() {
        return couponsValidTime;
    }

    public void setCouponsValidTime(String couponsValidTime) {
        this.couponsValidTime = couponsValidTime;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getCouponsQuantity() {
        return couponsQuantity;
    }

    public void setCouponsQuantity(int couponsQuantity) {
        this.couponsQuantity = couponsQuantity;
    }

    public String getCouponsPicture() {
        return couponsPicture;
    }

    public void setCouponsPicture(String couponsPicture) {
        this.couponsPicture = couponsPicture;
    }

    /**
     * Returns the same list instance that was set, so changes made through it also change this
     * object, or null when none was set.
     */
    public List<String> getDetailsPicture() {
        return detailsPicture;
    }

    public void setDetailsPicture(List<String> detailsPicture) {
        this.detailsPicture = detailsPicture;
    }
}
