/*
 * Shop summary with an id, picture, name, coupon name, merchant type and evaluateNum. Some field
 * names are in snake_case, and the class has only getters and setters.
 */
package com.raldavan.ydyxmall.network.bean;

public class HotShop {

    private int id;
    private String shop_picture;

    private String shop_name;
    private String couponsName;
    private String merchant_type;
    /**
     * evaluateNum is a double here but an int in Coupon, so a fractional value survives in this
     * class but not there; it reads 0.0 when unset.
     */
    private double evaluateNum;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShop_picture() {
        return shop_picture;
    }

    public void setShop_picture(String shop_picture) {
        this.shop_picture = shop_picture;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getCouponsName() {
        return couponsName;
    }

    public void setCouponsName(String couponsName) {
        this.couponsName = couponsName;
    }

    public String getMerchant_type() {
        return merchant_type;
    }

    public void setMerchant_type(String merchant_type) {
        this.merchant_type = merchant_type;
    }

    public double getEvaluateNum() {
        return evaluateNum;
    }

    public void setEvaluateNum(double evaluateNum) {
        this.evaluateNum = evaluateNum;
    }

}
