package com.raldavan.ydyxmall.event;

/**
 * 已同意一个好友申请
 */
public class SpacerEvent {
}
