/*
 * Supplies a Transformer for compose() that subscribes on the io scheduler and delivers results on
 * the Android main thread. applySchedulers returns the same transformer as ioMain.
 */
package com.raldavan.ydyxmall.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 在io线程订阅，在主线程接收
 */
public class RxSchedulers {

    public static <T> Observable.Transformer<T, T> ioMain() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return ioMain();
    }
}
