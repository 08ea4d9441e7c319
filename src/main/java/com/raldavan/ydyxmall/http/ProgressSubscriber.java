/*
 * Base subscriber that ties one request to an optional ProgressDialog or SwipeRefreshLayout. The
 * dialog is shown in onStart and dismissed on a result, on completion or on error, while the
 * refresh indicator is stopped on completion or error. Each item goes through handleResult, which
 * subclasses override.
 */
package com.raldavan.ydyxmall.http;

import android.app.ProgressDialog;
import android.support.v4.widget.SwipeRefreshLayout;

import rx.Subscriber;

public abstract class ProgressSubscriber<T> extends Subscriber<T> {

    private ProgressDialog progressDialog;
    private SwipeRefreshLayout swipeRefreshLayout;

    public ProgressSubscriber(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    /**
     * With no dialog or refresh layout, the lifecycle callbacks only forward items to
     * handleResult.
     */
    public ProgressSubscriber() {
    }

    public ProgressSubscriber(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }


    @Override
    public void onCompleted() {
        if (progressDialog != null)
            progressDialog.dismiss();
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onError(Throwable e) {
        if (progressDialog != null)
            progressDialog.dismiss();
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onNext(T t) {
        handleResult(t);
    }

    /**
     * Overrides that skip super leave the dialog open until onCompleted or onError dismisses it.
     */
    public void handleResult(T t) {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (progressDialog != null)
            progressDialog.show();
    }
}
