/*
 * Routes each emitted item to onSuccess and any error to doError, which does nothing unless
 * overridden; completion is ignored.
 */
package com.calnetor.iia.module_common.base;

import io.reactivex.observers.DisposableObserver;

/**
 * 网络请求的观察者：结果交给 {@link #onSuccess}，错误交给 {@link #doError}。
 */
public abstract class BaseIiaNetObserver<T> extends DisposableObserver<T> {

    public abstract void onSuccess(T bean);

    public void doError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        doError(e);
    }

    @Override
    public void onComplete() {
    }
}
