/*
 * Holds one record's status, opening, removal and update timestamps, available balance, and income
 * and expense totals as plain fields with getters and setters and no logic. The balance and both
 * totals are whole ints. Dates and times are strings that are not parsed here.
 */
package com.raldavan.ydyxmall.network.bean;

public class GoldUser {

    private int beanId;
    private String userId;
    /**
     * beanStatus is a primitive int, so it reads 0 when never set, which cannot be told apart from
     * a real 0 code.
     */
    private int beanStatus;
    private String openBeanDate;
    private String openBeanTime;
    /**
     * An int here, so fractional amounts cannot be held; BalanceDetail keeps the same-named field
     * as a float and MineInfo keeps it as a String.
     */
    private int avBalance;
    /**
     * Typed as Object, as is removeBeanTime, so any value can be stored and callers must check the
     * runtime type before use; both are null until set.
     */
    private Object removeBeanDate;
    private Object removeBeanTime;
    private String updateDate;
    private String updateTime;
    private int sumImp;//总收入
    private int sumExp;//总支出

    public int getBeanId() {
        return beanId;
    }

    public void setBeanId(int beanId) {
        this.beanId = beanId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getBeanStatus() {
        return beanStatus;
    }

    public void setBeanStatus(int beanStatus) {
        this.beanStatus = beanStatus;
    }

    public String getOpenBeanDate() {
        return openBeanDate;
    }

    public void setOpenBeanDate(String openBeanDate) {
        this.openBeanDate = openBeanDate;
    }

    public String getOpenBeanTime() {
        return openBeanTime;
    }

    public void setOpenBeanTime(String openBeanTime) {
        this.openBeanTime = openBeanTime;
    }

    public int getAvBalance() {
        return avBalance;
    }

    public void setAvBalance(int avBalance) {
        this.avBalance = avBalance;
    }

    public Object getRemoveBeanDate() {
        return removeBeanDate;
    }

    public void setRemoveBeanDate(Object removeBeanDate) {
        this.removeBeanDate = removeBeanDate;
    }

    public Object getRemoveBeanTime() {
        return removeBeanTime;
    }

    public void setRemoveBeanTime(Object removeBeanTime) {
        this.removeBeanTime = removeBeanTime;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getSumImp() {
        return sumImp;
    }

    public void setSumImp(int sumImp) {
        this.sumImp = sumImp;
    }

    public int getSumExp() {
        return sumExp;
    }

    public void setSumExp(int sumExp) {
        this.sumExp = sumExp;
    }
}
