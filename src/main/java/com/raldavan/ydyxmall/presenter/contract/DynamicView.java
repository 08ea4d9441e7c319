/*
 * Empty view contract; DynamicListPresenter is typed on DynamicContract.DynamicViewContract, not
 * on this.
 */
package com.raldavan.ydyxmall.presenter.contract;

import com.raldavan.ydyxmall.base.BaseView;

public interface DynamicView extends BaseView {
  
}
