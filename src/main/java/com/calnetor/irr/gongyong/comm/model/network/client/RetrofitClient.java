/*
 * Gives each server its own Retrofit, built lazily on the first getRetrofit call and then reused.
 * Each Retrofit sits on an OkHttp client with a 20-second connect timeout and the shared disk
 * cache. The cache is created on first use under the app's cache folder.
 */
package com.calnetor.irr.gongyong.comm.model.network.client;

import com.calnetor.common_utils.Utils;
import com.calnetor.iia.module_common.CommonConfig;
import com.calnetor.irr.gongyong.Config;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit clients by server: INSTANCE for the app server (Config's base URL), GATE_WAY_INSTANCE
 * for the gateway (CommonConfig's gateway URL). All share one HTTP cache.
 */
public enum RetrofitClient implements IClient {
    INSTANCE {
        @Override
        String baseUrl() {
            return Config.INSTANCE.getBaseUrl();
        }
    },
    GATE_WAY_INSTANCE {
        @Override
        String baseUrl() {
            return CommonConfig.INSTANCE.getGateWayBaseUrl();
        }
    };

    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes of disk cache.
     */
    private static final long CACHE_SIZE = 10L * 1024L * 1024L;
    private static Cache sNetCache;

    /**
     * Kept per constant; getRetrofit is synchronized on that constant, so concurrent first calls
     * build only one instance.
     */
    private Retrofit mRetrofit;

    abstract String baseUrl();

    /** The HTTP cache of every client, in the app's cache folder. */
    public static synchronized Cache getNetCache() {
        if (sNetCache == null) {
            sNetCache = new Cache(new File(Utils.getContext().getCacheDir(), "http"), CACHE_SIZE);
        }
        return sNetCache;
    }

    public synchronized Retrofit getRetrofit() {
        if (mRetrofit == null) {
            mRetrofit = createRetrofit(new OkHttpClient.Builder()
                    .cache(getNetCache())
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .build());
        }
        return mRetrofit;
    }

    @Override
    public Retrofit createRetrofit(OkHttpClient okClient) {
        String base = baseUrl();
        return new Retrofit.Builder()
                .client(okClient)
                .baseUrl(base.endsWith("/") ? base : base + "/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
