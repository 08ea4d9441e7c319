package com.raldavan.ydyxmall.network.bean;

/**
 * 操作结果，没有数据
 */
public class MsgObj {
}
