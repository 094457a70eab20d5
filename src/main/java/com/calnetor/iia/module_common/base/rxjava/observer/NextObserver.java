/*
 * Lets subclasses handle only onNext; an error is just printed as a stack trace and completion is
 * ignored.
 */
package com.calnetor.iia.module_common.base.rxjava.observer;

import io.reactivex.observers.DisposableObserver;

/**
 * 只关心 onNext 的观察者：错误只打印，完成不做事。
 */
public abstract class NextObserver<T> extends DisposableObserver<T> {

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
