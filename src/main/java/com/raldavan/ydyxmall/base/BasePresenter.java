/*
 * Contract between a presenter and its view: attachView binds the view, detachView releases it.
 */
package com.raldavan.ydyxmall.base;

public interface BasePresenter<T extends BaseView> {
  void attachView(T view);

  void detachView();
}
