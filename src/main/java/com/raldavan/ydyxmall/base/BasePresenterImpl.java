package com.raldavan.ydyxmall.base;

import rx.j;

/**
 * The subscription set is created on first add. detachView clears the view and then unsubscribes
 * everything added so far.
 */
public class BasePresenterImpl<T extends BaseView> implements BasePresenter<T> {

  protected T view;
  protected rx.subscriptions.b subscriptions;

  protected void unsubscribe(){
    if(subscriptions!=null){
      subscriptions.unsubscribe();
    }
  }


  protected void addSubscription(j s) {
    if (subscriptions == null) {
      subscriptions = new rx.subscriptions.b();
    }
    subscriptions.a(s);
  }

  @Override
  public void attachView(T view) {
    this.view = view;
  }

  @Override public void detachView() {
    this.view = null;
    unsubscribe();
  }
}
