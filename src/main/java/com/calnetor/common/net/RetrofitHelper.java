package com.calnetor.common.net;

import com.calnetor.common.net.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.protobuf.ProtoConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds a Retrofit on a client and a base URL: plain strings, protobuf and JSON bodies, RxJava 2 calls
 * run on the client's own threads.
 */
public class RetrofitHelper {

    private final OkHttpClient mClient;
    private final String mBaseUrl;

    public RetrofitHelper(OkHttpClient client, String baseUrl) {
        mClient = client;
        mBaseUrl = baseUrl;
    }

    public Retrofit build() {
        return new Retrofit.Builder()
                .client(mClient)
                .baseUrl(mBaseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(ProtoConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .build();
    }
}
