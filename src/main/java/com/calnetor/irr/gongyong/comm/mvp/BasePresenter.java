/*
 * Base presenter that holds its view, collects observers into one CompositeDisposable and keeps an
 * optional lifecycle transformer. clear runs the subclass's unSubscribe and then disposes every
 * collected observer.
 */
package com.calnetor.irr.gongyong.comm.mvp;

import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * 所有Presenter的基类
 */

@Deprecated
public abstract class BasePresenter<VIEW extends IBaseContract.IBaseView> implements IBaseContract.IBasePresenter {

    protected VIEW mView;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * This stays null with the one-argument constructor, so getLifecycleTransformer then returns
     * null.
     */
    private ObservableTransformer mLifecycleTransformer;

    public BasePresenter(VIEW view) {
        mView = view;
        // subscribe runs inside the constructor, before any subclass field initializers, so
        // overrides can't rely on subclass fields being set yet.
        subscribe(view);
    }

    public BasePresenter(VIEW view, LifecycleTransformer transformer) {
        mView = view;
        mLifecycleTransformer = transformer;
        subscribe(view);
    }

    public abstract void subscribe(VIEW view);

    /** Keeps observer until clear() disposes of it. */
    protected void addDisposableObserver(DisposableObserver observer) {
        mCompositeDisposable.add(observer);
    }

    public abstract void unSubscribe();

    @Override
    public void clear() {
        unSubscribe();
        mCompositeDisposable.clear();
    }

    protected <T> ObservableTransformer<T, T> getLifecycleTransformer() {
        return mLifecycleTransformer;
    }
}
