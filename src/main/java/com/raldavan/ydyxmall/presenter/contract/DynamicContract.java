/*
 * Groups the presenter and view contracts for the two dynamic lists. The view gets a set method
 * and an append method for each result type, which DynamicListPresenter calls on refresh and on
 * load-more respectively.
 */
package com.raldavan.ydyxmall.presenter.contract;

import com.raldavan.ydyxmall.base.BasePresenter;
import com.raldavan.ydyxmall.base.BaseView;
import com.raldavan.ydyxmall.network.bean.DynamicPublishBean;
import com.raldavan.ydyxmall.network.bean.EchoMeBean;

public interface DynamicContract  {
  interface DynamicPresenterContract extends BasePresenter<DynamicViewContract> {
  }

  interface DynamicViewContract extends BaseView {
    void setPublishData(DynamicPublishBean.ResultBean resultBean);
    void setEchoData(EchoMeBean.ResultBean resultBean);
    void appendPublishData(DynamicPublishBean.ResultBean resultBean);
    void appendEchoData(EchoMeBean.ResultBean resultBean);
  }
}
