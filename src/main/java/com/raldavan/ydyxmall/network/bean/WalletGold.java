/*
 * Wraps a single int income value that reads 0 until set.
 */
package com.raldavan.ydyxmall.network.bean;

public class WalletGold {
    private int inCome;

    public int getInCome() {
        return inCome;
    }

    public void setInCome(int inCome) {
        this.inCome = inCome;
    }
}
