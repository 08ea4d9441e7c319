package com.raldavan.ydyxmall.event;

/**
 * 登录用户还没有设置交易密码
 */
public class PaymentPasswordEvent {
}
