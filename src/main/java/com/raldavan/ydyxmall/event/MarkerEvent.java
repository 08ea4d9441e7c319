package com.raldavan.ydyxmall.event;

/**
 * 优惠券状态变化（核销、失效）的通知
 */
public class MarkerEvent {
}
