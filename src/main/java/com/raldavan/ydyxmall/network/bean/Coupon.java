/*
 * One coupon record held as plain fields with getters and setters and no logic of its own.
 * Identifiers, status, type, and start and end times are kept as strings and are never parsed or
 * compared here, so this class performs no validity or expiry check. Review data, evaluateContent
 * and evaluateNum, sits alongside the coupon data in the same object.
 */
package com.raldavan.ydyxmall.network.bean;

public class Coupon {
    /**
     * shopCouponsId is an int while couponsId is a String, and BalanceDetail holds couponsId as a
     * long, so matching a Coupon against a bill entry needs a conversion.
     */
    private int shopCouponsId;
    private String couponsId;
    private String shopName;
    private String couponsName;
    /**
     * Price is a float, so decimal amounts are approximate and print as raw floats unless
     * formatted.
     */
    private float couponsPrice;
    private String couponsInstructions;//使用规则
    private String couponsPicture;
    private String couponsType;
    private String couponsStartTime;
    private String couponsEndTime;
    private String couponsStatus;
    private String userCouponsId;//优惠券用户id
    /**
     * userId is an int here, whereas BalanceDetail and GoldUser hold userId as a String, so
     * comparing owners across these classes needs a conversion.
     */
    private int userId;//优惠券拥有人
    private String evaluateContent;
    /**
     * Reads 0 when never set, since it is a primitive int, while evaluateContent stays null in the
     * same case.
     */
    private int evaluateNum;

    public int getEvaluateNum() {
        return evaluateNum;
    }

    public void setEvaluateNum(int evaluateNum) {
        this.evaluateNum = evaluateNum;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public String getCouponsType() {
        return couponsType;
    }

    public void setCouponsType(String couponsType) {
        this.couponsType = couponsType;
    }

    public String getCouponsPicture() {
        return couponsPicture;
    }

    public void setCouponsPicture(String couponsPicture) {
        this.couponsPicture = couponsPicture;
    }

    public int getShopCouponsId() {
        return shopCouponsId;
    }

    public void setShopCouponsId(int shopCouponsId) {
        this.shopCouponsId = shopCouponsId;
    }

    public String getCouponsId() {
        return couponsId;
    }

    public void setCouponsId(String couponsId) {
        this.couponsId = couponsId;
    }

    public String getCouponsStatus() {
        return couponsStatus;
    }

    public void setCouponsStatus(String couponsStatus) {
        this.couponsStatus = couponsStatus;
    }

    public float getCouponsPrice() {
        return couponsPrice;
    }

    public void setCouponsPrice(float couponsPrice) {
        this.couponsPrice = couponsPrice;
    }

    public String getCouponsInstructions() {
        return couponsInstructions;
    }

    public void setCouponsInstructions(String couponsInstructions) {
        this.couponsInstructions = couponsInstructions;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getUserCouponsId() {
        return userCouponsId;
    }

    public void setUserCouponsId(String userCouponsId) {
        this.userCouponsId = userCouponsId;
    }

    public String getCouponsName() {
        return couponsName;
    }

    public void setCouponsName(String couponsName) {
        this.couponsName = couponsName;
    }

    public String getCouponsEndTime() {
        return couponsEndTime;
    }

    public void setCouponsEndTime(String couponsEndTime) {
        this.couponsEndTime = couponsEndTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getCouponsStartTime() {
        return couponsStartTime;
    }

    public void setCouponsStartTime(String couponsStartTime) {
        this.couponsStartTime = couponsStartTime;
    }
}
