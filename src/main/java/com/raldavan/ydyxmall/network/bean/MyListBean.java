/*
 * Empty class with no fields or methods; an instance holds no data.
 */
package com.raldavan.ydyxmall.network.bean;

public class MyListBean {
}
