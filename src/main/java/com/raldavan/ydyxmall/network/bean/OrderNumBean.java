/*
 * Holds an order number and a transaction number as two independent strings, each read and written
 * with no checks.
 */
package com.raldavan.ydyxmall.network.bean;

public class OrderNumBean {
    private String orderNum;
    private String tranNo;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getTranNo() {
        return tranNo;
    }

    public void setTranNo(String tranNo) {
        this.tranNo = tranNo;
    }
}
