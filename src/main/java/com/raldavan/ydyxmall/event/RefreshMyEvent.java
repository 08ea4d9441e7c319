package com.raldavan.ydyxmall.event;

/**
 * 登录状态或用户资料变化后刷新"我的"页面
 */
public class RefreshMyEvent {
}
