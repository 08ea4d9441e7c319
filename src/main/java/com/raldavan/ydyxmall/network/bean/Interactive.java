package com.raldavan.ydyxmall.network.bean;

/**
 * 互动记录
 */
public class Interactive {
}
