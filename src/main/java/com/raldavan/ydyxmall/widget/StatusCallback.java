package com.raldavan.ydyxmall.widget;

/**
 * Start, stop and reset notifications; none of them takes arguments.
 */
public interface StatusCallback {
    void onStart();

    void onStop();

    void onReset();
}
