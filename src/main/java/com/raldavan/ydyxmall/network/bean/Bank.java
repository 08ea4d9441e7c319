/*
 * Withdrawal bank card data: holder name, mobile, ID card number, card number, bank name and a
 * verification status, all read-only.
 */
package com.raldavan.ydyxmall.network.bean;

/**
 * 提现银行卡，status为"Y"时已通过验证
 */
public class Bank {

    private String name;
    private String mobile;
    private String idcardno;
    private String bankCardno;
    private String bankName;
    /**
     * A string, not a flag; "Y" marks a card that has passed verification.
     */
    private String status;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getIdcardno() {
        return idcardno;
    }

    public String getBankCardno() {
        return bankCardno;
    }

    public String getBankName() {
        return bankName;
    }

    public String getStatus() {
        return status;
    }
}
