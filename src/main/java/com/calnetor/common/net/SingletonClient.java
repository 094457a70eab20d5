package com.calnetor.common.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * One plain client, without the login and cache interceptors, for calls that must not carry the
 * user's token (such as tracking uploads).
 */
public enum SingletonClient {
    INSTANCE;

    private OkHttpClient mClient;

    public synchronized OkHttpClient getClient() {
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(20000, TimeUnit.MILLISECONDS)
                    .build();
        }
        return mClient;
    }
}
