/*
 * One bill entry from a user's balance history, held as plain fields with getters and setters and
 * serializable through java.io.Serializable. Three methods turn the numeric codes billType,
 * payType and billBuss into Chinese display labels. Each of them returns an empty string for any
 * code it does not list. getAddOrFu derives a 0 or 1 flag from billBuss alone.
 */
package com.raldavan.ydyxmall.network.bean;

import java.io.Serializable;

public class BalanceDetail implements Serializable {

    private int billType;//0 支出 1收入
    //billBuss 0.卡券消费 1.充值 2.提现
    private int billBuss;//交易业务（0卡券消费，1充值，2提现，3商品消费，4退款）
    private String couponsName;//代金券名称
    /**
     * Stored as a float, so a decimal amount such as 0.1 is held only approximately and prints as
     * the raw float unless formatted.
     */
    private float billAmout;//账单金额
    private int payType;//支付方式（0余额1微信2支付宝）
    private String flowNum;
    private String billDate;
    private String shopName;
    private String billNum;
    private String billTime;
    private String orderNum;
    private String userId;
    private int shopCouponsId;
    private long couponsId;
    private String couponsPicture;
    private float avBalance;//账户余额

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public int getBillBuss() {
        return billBuss;
    }

    public void setBillBuss(int billBuss) {
        this.billBuss = billBuss;
    }

    public String getCouponsName() {
        return couponsName;
    }

    public void setCouponsName(String couponsName) {
        this.couponsName = couponsName;
    }

    public float getBillAmout() {
        return billAmout;
    }

    public void setBillAmout(float billAmout) {
        this.billAmout = billAmout;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getFlowNum() {
        return flowNum;
    }

    public void setFlowNum(String flowNum) {
        this.flowNum = flowNum;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getBillNum() {
        return billNum;
    }

    public void setBillNum(String billNum) {
        this.billNum = billNum;
    }

    public String getBillTime() {
        return billTime;
    }

    public void setBillTime(String billTime) {
        this.billTime = billTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getShopCouponsId() {
        return shopCouponsId;
    }

    public void setShopCouponsId(int shopCouponsId) {
        this.shopCouponsId = shopCouponsId;
    }

    public long getCouponsId() {
        return couponsId;
    }

    public void setCouponsId(long couponsId) {
        this.couponsId = couponsId;
    }

    public String getCouponsPicture() {
        return couponsPicture;
    }

    public void setCouponsPicture(String couponsPicture) {
        this.couponsPicture = couponsPicture;
    }

    public float getAvBalance() {
        return avBalance;
    }

    public void setAvBalance(float avBalance) {
        this.avBalance = avBalance;
    }

    /**
     * Maps billType so that 0 gives 支出 and 1 gives 收入; any other value, for example 2, matches no
     * case and returns the empty string set at the start.
     */
    public String getTypeString() {
        String s = "";
        switch (billType) {
            case 0:
                s = "支出";
                break;
            case 1:
                s = "收入";
                break;
        }
        return s;
    }

    /**
     * Maps payType codes 0, 1 and 2 to the labels listed on the field; any other code, including a
     * negative one, returns the empty string.
     */
    public String getPayTypeString() {
        String s = "";
        switch (payType) {
            case 0:
                s = "余额";
                break;
            case 1:
                s = "微信";
                break;
            case 2:
                s = "支付宝";
                break;
        }
        return s;
    }

    /**
     * Handles billBuss codes 0 to 4, which matches the wider list on the field: 3 gives 商品消费 and 4
     * gives 退款, and anything outside 0 to 4 returns the empty string.
     */
    public String getBillBussString() {
        String s="";
        switch (billBuss) {
            case 0:
                s = "卡券消费";
                break;
            case 1:
                s = "充值";
                break;
            case 2:
                s = "提现";
                break;
            case 3:
                s = "商品消费";
                break;
            case 4:
                s = "退款";
                break;
        }
        return s;
    }

    /**
     * Returns 1 only when billBuss is 1 (充值) or 4 (退款), and 0 for every other code, including 0, 2
     * and 3. billType is not consulted, so a record with billType 1 and billBuss 3 still yields 0.
     */
    public int getAddOrFu() {
        int colorType=0;
        switch (billBuss) {
            case 1:
            case 4:
                colorType=1;
                break;

        }
        return colorType;
    }


}
