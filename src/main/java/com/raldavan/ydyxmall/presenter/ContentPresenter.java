/*
 * Presenter for a ContentView that holds the host activity and its own NetworkManager but adds no
 * methods. Attaching, detaching and subscription cleanup all come from BasePresenterImpl.
 */
package com.raldavan.ydyxmall.presenter;

import android.app.Activity;

import com.raldavan.ydyxmall.presenter.contract.ContentPresenterContract;
import com.raldavan.ydyxmall.presenter.contract.ContentView;
import com.raldavan.ydyxmall.base.BasePresenterImpl;
import com.raldavan.ydyxmall.network.NetworkManager;

public class ContentPresenter extends BasePresenterImpl<ContentView>
    implements ContentPresenterContract {

  private NetworkManager apiService;

  private String tag = getClass().getSimpleName();

  private Activity activity;

  public ContentPresenter(Activity activity) {
    this.activity= activity;
    apiService = new NetworkManager();
  }
}
