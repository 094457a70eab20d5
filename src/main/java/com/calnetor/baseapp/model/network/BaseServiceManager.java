/*
 * Generic base for holders of a network service, where subclasses supply the Retrofit instance and
 * the OkHttp client.
 */
package com.calnetor.baseapp.model.network;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class BaseServiceManager<SERVICE> {

    private SERVICE service;

    protected abstract Retrofit getRetrofit();

    protected abstract OkHttpClient getOkHttpClient();

    /**
     * Subscription work runs on RxJava's io scheduler, and emissions are delivered on the Android
     * main thread.
     */
    public <T> Observable<T> doIOThread(Observable<T> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public BaseServiceManager(Class<SERVICE> serviceClass) {

    }

    public SERVICE getService() {
        return service;
    }
}
