/*
 * Supplies thread-switching transformers for compose() on Observable, Single, Flowable and
 * Completable, and a throttled click subscription. Each transformer moves the upstream work onto
 * the io scheduler and delivers results either on the Android main thread or again on io.
 * viewClick turns a view's clicks into a stream that lets through only the first click of each
 * interval. It calls the listener on the main thread.
 */
package com.calnetor.iia.module_common.utils;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import io.reactivex.CompletableTransformer;
import io.reactivex.FlowableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * RxJava 线程切换，以及防重复点击。
 */
public class RxJavaUtils {

    /** 连续点击时，这段时间内只响应第一次 */
    public static final long CLICK_INTERVAL_MS = 500;

    /** 在 io 线程订阅，在主线程观察 */
    public static <T> ObservableTransformer<T, T> observableIoToMain() {
        // subscribeOn runs the upstream work on io, and observeOn hands each item and the terminal
        // event to the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** 在 io 线程订阅并观察 */
    public static <T> ObservableTransformer<T, T> observableIo() {
        // observeOn schedules a fresh io worker, so downstream code may run on a different io
        // thread than the upstream did.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    public static <T> SingleTransformer<T, T> singleIoToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> SingleTransformer<T, T> singleIo() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    public static <T> FlowableTransformer<T, T> flowableIoToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static CompletableTransformer completableIoToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** 点击 view 时调用 listener，{@link #CLICK_INTERVAL_MS} 内的重复点击被忽略 */
    public static Disposable viewClick(View view, View.OnClickListener listener) {
        return viewClick(view, CLICK_INTERVAL_MS, listener);
    }

    /** 点击 view 时调用 listener，intervalMs 毫秒内的重复点击被忽略；view 为空时什么都不做 */
    public static Disposable viewClick(View view, long intervalMs, View.OnClickListener listener) {
        if (view == null) {
            return null;
        }
        // throttleFirst keeps the first click and drops the rest for intervalMs: with 500 ms,
        // clicks at 0, 300 and 600 ms fire at 0 and 600. Keep the returned Disposable and dispose
        // it to end the subscription.
        return RxView.clicks(view)
                .throttleFirst(intervalMs, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // A null listener still throttles the clicks but calls nothing.
                    if (listener != null) {
                        listener.onClick(view);
                    }
                }, Throwable::printStackTrace);
    }
}
