/*
 * Presenter for an EchoView that holds the host activity and a NetworkManager but defines no
 * methods of its own. View attach, detach and subscription cleanup come from BasePresenterImpl.
 */
package com.raldavan.ydyxmall.presenter;

import android.app.Activity;

import com.raldavan.ydyxmall.presenter.contract.EchoView;
import com.raldavan.ydyxmall.presenter.contract.RequestPresenterContract;
import com.raldavan.ydyxmall.base.BasePresenterImpl;
import com.raldavan.ydyxmall.network.NetworkManager;

public class RequestPresenter extends BasePresenterImpl<EchoView>
    implements RequestPresenterContract {

  private NetworkManager apiService;

  private Activity activity;

  public RequestPresenter(Activity activity) {
    this.activity= activity;
    apiService = new NetworkManager();
  }
}
