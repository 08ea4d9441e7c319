package com.raldavan.ydyxmall.event;

/**
 * 选中的城市已改变，新城市已存入 UserManager
 */
public class CityChangeEvent {
}
