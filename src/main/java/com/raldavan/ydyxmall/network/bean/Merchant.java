/*
 * Merchant profile with contact, location, business-license and counter fields, all plain values
 * behind getters and setters with no logic. Both id and merchantId are int fields set
 * independently, and nothing here keeps them equal. Every date and time is a String that is never
 * parsed here.
 */
package com.raldavan.ydyxmall.network.bean;

public class Merchant {
    /**
     * Distinct from merchantId further down: each has its own getter and setter and neither is
     * derived from the other, so setting one leaves the other at 0.
     */
    private int id;
    private String merchantType;
    /**
     * Creation and end times are kept as raw strings, so ordering or expiry comparisons need
     * parsing by the caller.
     */
    private String merchantCreateTime;
    private String merchantEndTime;
    /**
     * Status is a String rather than a numeric code, so any check on it compares text, and it is
     * null when unset.
     */
    private String merchantStaus;
    /**
     * The three functionary fields hold a name, phone and email as free-form strings with no
     * format checks here.
     */
    private String functionaryName;
    private String functionaryPhone;
    private String functionaryEmail;
    private String merchantName;
    /**
     * merchantHead and merchantUrl are plain strings; this class neither loads nor validates them.
     */
    private String merchantHead;
    private String merchantLocation;
    private String merchantUrl;
    private String merchantPhone;

    /**
     * License group covering number, location, start and end times, scope and picture, all strings
     * with no parsing or validation here.
     */
    private String merchantLicenseNum;
    private String merchantLicenseLocation;
    private String merchantLicenseStarttime;
    private String merchantLicenseEndtime;
    private String merchantLicenseScope;//经营范围
    private String merchantLicensePicture;
    /**
     * The three counters are primitive ints that read 0 when unset, so a missing count cannot be
     * told apart from a real zero.
     */
    private int dynamicCount;//动态数
    private int praiseCount;//点赞数
    private int attCount;//关注数
    private int merchantId;//商家Id
    /**
     * attFlag is an int with no value list in this class; it reads 0 when unset.
     */
    private int attFlag;

    private String merchantAttribute;

    public String getMerchantAttribute() {
        return merchantAttribute;
    }

    public void setMerchantAttribute(String merchantAttribute) {
        this.merchantAttribute = merchantAttribute;
    }

    public int getAttFlag() {
        return attFlag;
    }

    public void setAttFlag(int attFlag) {
        this.attFlag = attFlag;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public int getAttCount() {
        return attCount;
    }

    /**
     * Stores the given value alone and does not touch attFlag or any other counter.
     */
    public void setAttCount(int attCount) {
        this.attCount = attCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getDynamicCount() {
        return dynamicCount;
    }

    public void setDynamicCount(int dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public String getMerchantCreateTime() {
        return merchantCreateTime;
    }

    public void setMerchantCreateTime(String merchantCreateTime) {
        this.merchantCreateTime = merchantCreateTime;
    }

    public String getMerchantEndTime() {
        return merchantEndTime;
    }

    public void setMerchantEndTime(String merchantEndTime) {
        this.merchantEndTime = merchantEndTime;
    }

    public String getMerchantStaus() {
        return merchantStaus;
    }

    public void setMerchantStaus(String merchantStaus) {
        this.merchantStaus = merchantStaus;
    }

    public String getFunctionaryName() {
        return functionaryName;
    }

    public void setFunctionaryName(String functionaryName) {
        this.functionaryName = functionaryName;
    }

    public String getFunctionaryPhone() {
        return functionaryPhone;
    }

    public void setFunctionaryPhone(String functionaryPhone) {
        this.functionaryPhone = functionaryPhone;
    }

    public String getFunctionaryEmail() {
        return functionaryEmail;
    }

    public void setFunctionaryEmail(String functionaryEmail) {
        this.functionaryEmail = functionaryEmail;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantHead() {
        return merchantHead;
    }

    public void setMerchantHead(String merchantHead) {
        this.merchantHead = merchantHead;
    }

    public String getMerchantLocation() {
        return merchantLocation;
    }

    public void setMerchantLocation(String merchantLocation) {
        this.merchantLocation = merchantLocation;
    }

    public String getMerchantUrl() {
        return merchantUrl;
    }

    public void setMerchantUrl(String merchantUrl) {
        this.merchantUrl = merchantUrl;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    /**
     * The license number is a String, so leading zeros or letters are kept exactly as given.
     */
    public String getMerchantLicenseNum() {
        return merchantLicenseNum;
    }

    public void setMerchantLicenseNum(String merchantLicenseNum) {
        this.merchantLicenseNum = merchantLicenseNum;
    }

    public String getMerchantLicenseLocation() {
        return merchantLicenseLocation;
    }

    public void setMerchantLicenseLocation(String merchantLicenseLocation) {
        this.merchantLicenseLocation = merchantLicenseLocation;
    }

    public String getMerchantLicenseStarttime() {
        return merchantLicenseStarttime;
    }

    public void setMerchantLicenseStarttime(String merchantLicenseStarttime) {
        this.merchantLicenseStarttime = merchantLicenseStarttime;
    }

    public String getMerchantLicenseEndtime() {
        return merchantLicenseEndtime;
    }

    public void setMerchantLicenseEndtime(String merchantLicenseEndtime) {
        this.merchantLicenseEndtime = merchantLicenseEndtime;
    }

    public String getMerchantLicenseScope() {
        return merchantLicenseScope;
    }

    public void setMerchantLicenseScope(String merchantLicenseScope) {
        this.merchantLicenseScope = merchantLicenseScope;
    }

    public String getMerchantLicensePicture() {
        return merchantLicensePicture;
    }

    public void setMerchantLicensePicture(String merchantLicensePicture) {
        this.merchantLicensePicture = merchantLicensePicture;
    }
}
