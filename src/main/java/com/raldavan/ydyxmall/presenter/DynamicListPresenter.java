/*
 * Loads two paged lists for the current user through NetworkManager, published dynamics and
 * echoes, choosing one by tab position. Each request is composed with RxSchedulers.applySchedulers
 * and its result goes to the attached view. Its subscription joins the base composite, so
 * detachView cancels it. loadData restarts a list at page 1 and uses the view's set methods;
 * loadMore advances that list's counter and uses the append methods. The two counters never affect
 * each other.
 */
package com.raldavan.ydyxmall.presenter;

import android.app.Activity;

import com.raldavan.ydyxmall.presenter.contract.DynamicContract;
import com.raldavan.ydyxmall.base.BasePresenterImpl;
import com.raldavan.ydyxmall.network.NetworkManager;
import com.raldavan.ydyxmall.network.bean.DynamicPublishBean;
import com.raldavan.ydyxmall.network.bean.EchoMeBean;
import com.raldavan.ydyxmall.util.RxSchedulers;
import com.raldavan.ydyxmall.util.UserManager;

import rx.Subscription;

public class DynamicListPresenter extends BasePresenterImpl<DynamicContract.DynamicViewContract>
    implements DynamicContract.DynamicPresenterContract {

  private NetworkManager apiService;

  private String tag = getClass().getSimpleName();

  private Activity activity;

  /**
   * One-based page counters, one per list, sent as decimal strings.
   */
  private int publishPage = 1;
  private int echoPage = 1;

  public DynamicListPresenter(Activity activity) {
    this.activity= activity;
    apiService = new NetworkManager();
  }

  // position 0 loads published dynamics, any other position loads echoes
  public void loadData(int position) {
      // Read on every call, so a changed user id is used by the next request.
      final String userId = UserManager.getInstance().getUserId();
      // Both branches assign it, so addSubscription never receives null here.
      Subscription subscription = null;
      if(0 == position){
        // Reset before the request is built: after two loadMore calls publishPage is 3, and this
        // sets it back and asks for "1".
        publishPage = 1;
        subscription = apiService.fetchDynamicPublish(userId,publishPage+"").compose(RxSchedulers.applySchedulers())
            .subscribe(new rx.functions.Action1<DynamicPublishBean>() {
          @Override public void call(DynamicPublishBean dynamicPublishBean) {
            handleResult(dynamicPublishBean);
          }

          public void handleResult(DynamicPublishBean dynamicPublishBean) {
              DynamicPublishBean.ResultBean resultBean = dynamicPublishBean.getResult();
              // Hands the whole result to setPublishData; loadMore uses appendPublishData instead.
              view.setPublishData(resultBean);
          }

        },new rx.functions.Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            handleError(throwable);
          }

          public void handleError(Throwable e) {
            // No counter change on failure, since the page is already 1.
            view.showMessage("数据加载失败");
          }
        });
      }else {
        // The echo counter resets on its own; publishPage keeps its value.
        echoPage = 1;
        subscription = apiService.fetchEchoMe(userId, echoPage+"").compose(RxSchedulers.applySchedulers())
            .subscribe(new rx.functions.Action1<EchoMeBean>() {
              @Override public void call(EchoMeBean result) {
                handleResult(result);
              }

              public void handleResult(EchoMeBean echoMeBean) {
                EchoMeBean.ResultBean resultBean = echoMeBean.getResult();
                view.setEchoData(resultBean);
              }
            }, new rx.functions.Action1<Throwable>() {
              @Override public void call(Throwable throwable) {
                handleError(throwable);
              }

              public void handleError(Throwable e) {
                view.showMessage("数据加载失败");
              }
            });
      }
    // Each call adds one more subscription to the composite that detachView unsubscribes.
    addSubscription(subscription);
  }

  /**
   * The counter is incremented before the request is built, so after loadData the first call asks
   * for page 2. It is moved back if the request fails, so the next call asks for the same page.
   * Results go to the append methods, not the set ones.
   */
  public void loadMore(int position) {
    final String userId = UserManager.getInstance().getUserId();
    Subscription subscription = null;
    if(0==position){
      // The pre-increment runs while the argument is built: publishPage 1 becomes 2 and "2" is
      // requested. Two quick calls ask for 2 and 3.
      subscription = apiService.fetchDynamicPublish(userId,++publishPage+"").compose(RxSchedulers.applySchedulers())
          .subscribe(new rx.functions.Action1<DynamicPublishBean>() {
            @Override public void call(DynamicPublishBean dynamicPublishBean) {
              handleResult(dynamicPublishBean);
            }

            public void handleResult(DynamicPublishBean dynamicPublishBean) {
              DynamicPublishBean.ResultBean resultBean = dynamicPublishBean.getResult();
              view.appendPublishData(resultBean);
            }

          },new rx.functions.Action1<Throwable>() {
            @Override public void call(Throwable throwable) {
              handleError(throwable);
            }

            public void handleError(Throwable e) {
              // Example: a failed page 3 drops the counter to 2, so the next loadMore asks for 3
              // again.
              publishPage--;
              view.showMessage("数据加载失败");
            }
          });
    }else {
      // Same scheme with echoPage, which moves independently of publishPage.
      subscription = apiService.fetchEchoMe(userId, ++echoPage+"").compose(RxSchedulers.applySchedulers())
          .subscribe(new rx.functions.Action1<EchoMeBean>() {
            @Override public void call(EchoMeBean result) {
              handleResult(result);
            }

            public void handleResult(EchoMeBean echoMeBean) {
              EchoMeBean.ResultBean resultBean = echoMeBean.getResult();
              view.appendEchoData(resultBean);
            }
          }, new rx.functions.Action1<Throwable>() {
            @Override public void call(Throwable throwable) {
              handleError(throwable);
            }

            public void handleError(Throwable e) {
              echoPage--;
              view.showMessage("数据加载失败");
            }
          });
    }
    addSubscription(subscription);
  }
}
