/*
 * Followed merchants: total is the overall count, and list holds the Merchant entries returned.
 */
package com.raldavan.ydyxmall.network.bean;

import java.util.List;

/**
 * 关注的商家列表，total为总数
 */
public class MerchantList {

    private int total;
    private List<Merchant> list;

    public int getTotal() {
        return total;
    }

    public List<Merchant> getList() {
        return list;
    }
}
