/*
 * Base presenter that keeps the attached view and a composite of Rx subscriptions created on the
 * first addSubscription. detachView clears the view and unsubscribes them all.
 */
package com.raldavan.ydyxmall.base;

import rx.Subscription;

public class BasePresenterImpl<T extends BaseView> implements BasePresenter<T> {

  protected T view;
  protected rx.subscriptions.CompositeSubscription subscriptions;

  protected void unsubscribe(){
    if(subscriptions!=null){
      subscriptions.unsubscribe();
    }
  }


  protected void addSubscription(Subscription s) {
    if (subscriptions == null) {
      subscriptions = new rx.subscriptions.CompositeSubscription();
    }
    subscriptions.add(s);
  }

  @Override
  public void attachView(T view) {
    this.view = view;
  }

  @Override public void detachView() {
    this.view = null;
    // An unsubscribed CompositeSubscription stays that way, so subscriptions added after detach
    // are cancelled at once.
    unsubscribe();
  }
}
