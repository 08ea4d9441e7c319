/*
 * Presenter contract bound to EchoView, adding nothing to BasePresenter's attach and detach.
 */
package com.raldavan.ydyxmall.presenter.contract;

import com.raldavan.ydyxmall.base.BasePresenter;

public interface RequestPresenterContract extends BasePresenter<EchoView>{

}
