/*
 * Wraps an Observable so that any error is converted by ApiExceptionHelper into an ApiException.
 * The message is posted on the default EventBus as a PairInfo, and the stream then fails with that
 * same ApiException.
 */
package com.raldavan.ydyxmall.http;

import com.raldavan.ydyxmall.event.PairInfo;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

/**
 * 把错误转成ApiException，并通过EventBus发出提示信息（BaseActivity弹出）
 */
public class HttpResultTransformer<T> implements Observable.Transformer<T, T> {

    @Override
    public Observable<T> call(Observable<T> observable) {
        return observable.onErrorResumeNext(new Func1<Throwable, Observable<T>>() {
            @Override
            public Observable<T> call(Throwable e) {
                ApiException ex = ApiExceptionHelper.toApiException(e);
                // The post happens before the error is re-emitted, so the notice goes out even if
                // the subscriber's onError does nothing.
                EventBus.getDefault().post(new PairInfo(ex.getMessage()));
                return Observable.error(ex);
            }
        });
    }
}
