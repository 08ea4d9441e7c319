package com.raldavan.ydyxmall.widget;

/**
 * Result of a request that sets a status: it was set to 1 (on) or to 0 (off), or the request failed.
 */
public interface StatusCallback {
    void onStatusOn();

    void onStatusOff();

    void onFailed();
}
