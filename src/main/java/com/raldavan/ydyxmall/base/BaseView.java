/*
 * Minimal view contract; presenters pass text back through showMessage.
 */
package com.raldavan.ydyxmall.base;

public interface BaseView {

  void showMessage(String msg);
}
