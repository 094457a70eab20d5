/*
 * Keeps one shared OkHttpClient behind the INSTANCE singleton and rebuilds it lazily. getClient
 * logs the running and queued calls, then builds a new client when there is none, or when the
 * current one is idle and more than two minutes old. callsCount feeds both the log line and that
 * idle test. getClient and createClient are synchronized on the enum instance;
 * shouldRecreateClient and callsCount are not.
 */
package com.calnetor.common.net;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.baseapp.tools.DYLog;
import com.calnetor.baseapp.utils.FileCacheUtils;
import com.calnetor.common.net.interceptor.DebugToolInterceptor;
import com.calnetor.common.net.interceptor.LoggingInterceptor;
import com.calnetor.common.net.interceptor.cache.CacheInterceptor;
import com.calnetor.common.net.interceptor.token.TokenInterceptor;
import com.calnetor.whoseyourdaddy_api.WydService;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.OkHttpClient;

public enum Client {
    INSTANCE;

    private final String TAG = "HttpClient";
    /**
     * 20 × 1024 × 1024 = 20,971,520 bytes of disk cache.
     */
    private static final int CACHE_SIZE = 20 * 1024 * 1024;

    private OkHttpClient mOkHttpClient;
    private Cache mNetCache;
    /**
     * Stays zero until the first createClient; the age test ignores a zero stamp, and a missing
     * client is caught by the null check before the stamp matters.
     */
    public long mLastCreationTimestamp = 0L;

    public synchronized OkHttpClient getClient() {
        DYLog.i(TAG, "----------------------START-----------------------");
        DYLog.i(TAG, "开始请求网络，OkHttpClient中有" + callsCount() + "个请求");

        // This block only logs, and on the very first call it finds no client and is skipped; the
        // hash code tells apart calls with the same path.
        if (mOkHttpClient != null) {
            List<Call> callList1 = mOkHttpClient.dispatcher().runningCalls();
            for (Call c : callList1) {
                int hashcode = c.hashCode();
                DYLog.i(TAG, "运行中的请求URL (" + hashcode + ") : " + c.request().url().url().getPath());
            }

            List<Call> callList2 = mOkHttpClient.dispatcher().queuedCalls();
            for (Call c : callList2) {
                int hashcode = c.hashCode();
                DYLog.i(TAG, "等待中的请求URL (" + hashcode + ") : " + c.request().url().url().getPath());
            }
        }
        DYLog.i(TAG, "-----------------------END-----------------------");
        // The rebuild happens after the logging, so the logged calls belong to the client that may
        // be replaced.
        if (shouldRecreateClient()) {
            createClient();
        }
        return mOkHttpClient;
    }

    /**
     * Each rebuild keeps the one Cache on the directory, which services built on an older client
     * still use, and creates new interceptor instances. Order
     * matters: LoggingInterceptor sees the final response after TokenInterceptor has retried; the
     * debug tool's network list gets each exchange as the server answers it.
     */
    public synchronized void createClient() {
        // evictAll closes only the idle pooled connections of the outgoing client; calls still
        // running on it are left to finish.
        if (mOkHttpClient != null) {
            mOkHttpClient.connectionPool().evictAll();
        }
        mLastCreationTimestamp = System.currentTimeMillis();
        if (mNetCache == null) {
            mNetCache = new Cache(FileCacheUtils.getNetworkCacheDir(), CACHE_SIZE);
        }
        mOkHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .addInterceptor(new LoggingInterceptor())
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new CacheInterceptor())
                .addInterceptor(new DebugToolInterceptor(ARouter.getInstance().navigation(WydService.class)))
                .cache(mNetCache)
                .build();

        // Raises OkHttp's per-host default of 5 to 10; the dispatcher's overall request limit
        // keeps its default.
        mOkHttpClient.dispatcher().setMaxRequestsPerHost(10);
    }

    public Cache getNetCache() {
        return mNetCache;
    }

    /**
     * Example: a client built at t with no calls is rebuilt at t+121000 ms, since 121000 > 120000,
     * but it is kept at t+119000 ms, or whenever a call is running or queued.
     */
    public boolean shouldRecreateClient() {
        //当mOkHttpClient = null， 或者（没有请求同时上次创建时间超过2分钟）的时候重新创建
        return (mOkHttpClient == null) ||
                (callsCount() == 0 && mLastCreationTimestamp != 0 && System.currentTimeMillis() - mLastCreationTimestamp > 1000 * 60 * 2);
    }

    /**
     * Returns -1 when there is no client, which is distinct from 0 idle calls;
     * shouldRecreateClient checks for null first, so -1 never reaches the age test.
     */
    public int callsCount() {
        if (mOkHttpClient == null) {
            return -1;
        }
        return mOkHttpClient.dispatcher().runningCallsCount() + mOkHttpClient.dispatcher().queuedCallsCount();
    }
}
