package com.calnetor.common.net;

import com.calnetor.common.net.interceptor.LoggingInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds a client of one's own; in debug mode requests are logged.
 */
public class ClientHelper {

    private boolean mDebug;
    private final List<Interceptor> mInterceptors = new ArrayList<>();

    public ClientHelper isDebug(boolean debug) {
        mDebug = debug;
        return this;
    }

    public ClientHelper addInterceptor(Interceptor interceptor) {
        mInterceptors.add(interceptor);
        return this;
    }

    public OkHttpClient build() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20000, TimeUnit.MILLISECONDS);
        if (mDebug) {
            builder.addInterceptor(new LoggingInterceptor());
        }
        for (Interceptor interceptor : mInterceptors) {
            builder.addInterceptor(interceptor);
        }
        return builder.build();
    }
}
