package com.calnetor.common.net.rx;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of a network call: hands the result, the error and the end on to doNext, doError and
 * doComplete.
 */
public abstract class BaseNetObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        doNext(t);
    }

    @Override
    public void onError(Throwable e) {
        doError(e);
    }

    @Override
    public void onComplete() {
        doComplete();
    }

    public abstract void doNext(T t);

    public abstract void doError(Throwable e);

    public abstract void doComplete();
}
