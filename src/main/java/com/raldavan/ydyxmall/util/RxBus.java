/*
 * Process-wide event bus. post pushes any object into one shared subject, and toObservable returns
 * a stream of only those events that are instances of the requested type. getDefault and
 * getInstance return the same object.
 */
package com.raldavan.ydyxmall.util;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 基于RxJava的事件总线（事件如RxBean）
 */
public class RxBus {

    private static final RxBus instance = new RxBus();

    /**
     * SerializedSubject lets post be called from several threads. PublishSubject delivers only the
     * events posted after a subscriber joins, with no replay.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        return instance;
    }

    public static RxBus getInstance() {
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
