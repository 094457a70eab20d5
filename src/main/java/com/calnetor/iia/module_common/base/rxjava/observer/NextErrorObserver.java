/*
 * Leaves subclasses to handle onNext and onError, while completion does nothing.
 */
package com.calnetor.iia.module_common.base.rxjava.observer;

import io.reactivex.observers.DisposableObserver;

/**
 * 处理 onNext 与 onError 的观察者，完成不做事。
 */
public abstract class NextErrorObserver<T> extends DisposableObserver<T> {

    /**
     * Redeclared abstract so every subclass must handle errors itself.
     */
    @Override
    public abstract void onError(Throwable e);

    @Override
    public void onComplete() {
    }
}
