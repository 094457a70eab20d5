package com.calnetor.baseapp.model.rxbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus: posted events reach the subscribers of their class.
 */
public enum RxBus {
    INSTANCE;

    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }
}
