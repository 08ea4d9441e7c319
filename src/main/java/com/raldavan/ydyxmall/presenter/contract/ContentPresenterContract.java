/*
 * Presenter contract bound to ContentView, adding nothing to BasePresenter's attach and detach.
 */
package com.raldavan.ydyxmall.presenter.contract;

import com.raldavan.ydyxmall.base.BasePresenter;

public interface ContentPresenterContract extends BasePresenter<ContentView>{

}
