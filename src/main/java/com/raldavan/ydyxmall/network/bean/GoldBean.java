/*
 * One gold bean in the forest: an id and the amount it yields, as text.
 */
package com.raldavan.ydyxmall.network.bean;

/**
 * 森林中的一颗金豆
 */
public class GoldBean {

    private int id;
    private String incomeJindou;

    public int getId() {
        return id;
    }

    public String getIncomeJindou() {
        return incomeJindou;
    }
}
