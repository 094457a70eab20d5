/*
 * Supplies reusable transformers that move subscription work to the io scheduler and deliver
 * results either on Android's main thread or on io. It also provides a click stream that lets
 * through only the first click in each time window. Callers apply the transformers with compose
 * and own the Disposable that viewClick returns.
 */
package com.calnetor.baseapp.utils;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

import io.reactivex.CompletableTransformer;
import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Scheduler transformers (work on io, results on the main thread) and throttled clicks.
 */
public class RxJavaUtils {

    public static <T> ObservableTransformer<T, T> observableIoToMain() {
        // subscribeOn sets where the upstream work runs, and observeOn moves only the emissions
        // that follow it to the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> observableIo() {
        // Results arrive on an io thread here, so subscribers must not touch views directly.
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    public static <T> SingleTransformer<T, T> singleIoToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static CompletableTransformer completableIoToMain() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes on the first click of each windowMillis window and drops the repeats inside it.
     */
    public static Disposable viewClick(final View view, long windowMillis, final View.OnClickListener listener) {
        // With windowMillis 500, clicks at 0, 200 and 600 ms pass at 0 and 600, and the click at
        // 200 is dropped.
        return RxView.clicks(view).throttleFirst(windowMillis, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // Disposing the returned Disposable ends the RxView click stream. Until
                        // then, the view and the listener stay referenced.
                        listener.onClick(view);
                    }
                });
    }
}
