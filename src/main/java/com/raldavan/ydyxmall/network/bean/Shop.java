/*
 * Carries one merchant's data as plain private fields with matching getters and setters, none of
 * which validate, convert or copy values. Times, phone numbers and status are kept as strings
 * exactly as assigned. Ids, the evaluation number and the two coordinates use numeric types that
 * read zero when never set.
 */
package com.raldavan.ydyxmall.network.bean;

/**
 * 商户
 */
public class Shop {

    private String couponsName;
    /**
     * Declared with a capital D, unlike the other fields; it is a String, so the unit and format
     * of the distance come from whoever sets it.
     */
    private String Distance;
    private String merchantType;
    /**
     * A float, so an unset shop reads 0.0 rather than null and cannot be told apart from a real
     * zero.
     */
    private float evaluateNum;
    private String shopType;
    /**
     * Kept apart from merchantId below; nothing in this class relates the two, and both read 0
     * until set.
     */
    private int id;
    private String shopName;
    private String shopPhone;
    private String shopSite;
    private String shopIntroduce;
    /**
     * shopAttackTime and shopEndTime are plain Strings, so checking that either is a valid time,
     * or that one comes before the other, is left to callers.
     */
    private String shopAttackTime;
    private String shopEndTime;
    private String shopPicture;
    private String shopAdmin;
    private String shopAdminPassword;
    private String shopAdminPhone;
    private String shopRegisterTime;
    private String shopLogoutTime;
    /**
     * Status is a String rather than a number or enum, so any value the setter receives is kept,
     * including null.
     */
    private String shopStatus;
    private int merchantId;
    /**
     * shopLan and shopLon are doubles defaulting to 0.0, so a shop whose coordinates were never
     * set looks like one placed at 0.0, 0.0.
     */
    private double  shopLan;
    private double shopLon;
    private String shopLicense;
    private String column19;

    public String getCouponsName() {
        return couponsName;
    }

    public void setCouponsName(String couponsName) {
        this.couponsName = couponsName;
    }

    public String getDistance() {
        return Distance;
    }

    public void setDistance(String distance) {
        // No this prefix is needed because the parameter distance and the field Distance differ
        // only in case, so the name on the left resolves to the field.
        Distance = distance;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public float getEvaluateNum() {
        return evaluateNum;
    }

    public void setEvaluateNum(float evaluateNum) {
        this.evaluateNum = evaluateNum;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public String getShopSite() {
        return shopSite;
    }

    public void setShopSite(String shopSite) {
        this.shopSite = shopSite;
    }

    public String getShopIntroduce() {
        return shopIntroduce;
    }

    public void setShopIntroduce(String shopIntroduce) {
        this.shopIntroduce = shopIntroduce;
    }

    public String getShopAttackTime() {
        return shopAttackTime;
    }

    public void setShopAttackTime(String shopAttackTime) {
        this.shopAttackTime = shopAttackTime;
    }

    public String getShopEndTime() {
        return shopEndTime;
    }

    public void setShopEndTime(String shopEndTime) {
        this.shopEndTime = shopEndTime;
    }

    public String getShopPicture() {
        return shopPicture;
    }

    public void setShopPicture(String shopPicture) {
        this.shopPicture = shopPicture;
    }

    public String getShopAdmin() {
        return shopAdmin;
    }

    public void setShopAdmin(String shopAdmin) {
        this.shopAdmin = shopAdmin;
    }

    public String getShopAdminPassword() {
        return shopAdminPassword;
    }

    public void setShopAdminPassword(String shopAdminPassword) {
        this.shopAdminPassword = shopAdminPassword;
    }

    public String getShopAdminPhone() {
        return shopAdminPhone;
    }

    public void setShopAdminPhone(String shopAdminPhone) {
        this.shopAdminPhone = shopAdminPhone;
    }

    public String getShopRegisterTime() {
        return shopRegisterTime;
    }

    public void setShopRegisterTime(String shopRegisterTime) {
        this.shopRegisterTime = shopRegisterTime;
    }

    public String getShopLogoutTime() {
        return shopLogoutTime;
    }

    public void setShopLogoutTime(String shopLogoutTime) {
        this.shopLogoutTime = shopLogoutTime;
    }

    public String getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(String shopStatus) {
        this.shopStatus = shopStatus;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public double  getShopLan() {
        return shopLan;
    }

    public void setShopLan(double shopLan) {
        this.shopLan = shopLan;
    }

    public double getShopLon() {
        return shopLon;
    }

    public void setShopLon(double shopLon) {
        this.shopLon = shopLon;
    }

    public String getShopLicense() {
        return shopLicense;
    }

    public void setShopLicense(String shopLicense) {
        this.shopLicense = shopLicense;
    }

    public String getColumn19() {
        return column19;
    }

    public void setColumn19(String column19) {
        this.column19 = column19;
    }
}
