/*
 * Holds the wallet balance, kept as a String rather than a number.
 */
package com.raldavan.ydyxmall.network.bean;

/**
 * 钱包余额
 */
public class Wallet {

    private String balance;

    public String getBalance() {
        return balance;
    }
}
