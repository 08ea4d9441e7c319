/*
 * Wraps one int in a final public field, fixed at construction.
 */
package com.raldavan.ydyxmall.event;

/**
 * 携带一个整数值的事件
 */
public class ValueBox {

    public final int value;

    public ValueBox(int value) {
        this.value = value;
    }
}
