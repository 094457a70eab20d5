package com.calnetor.irr.gongyong.comm.model.network;

import com.calnetor.baseapp.tools.DYLog;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.network.interceptor.LoggingInterceptor;
import com.calnetor.irr.gongyong.comm.model.network.interceptor.token.TokenInterceptor;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.protobuf.ProtoConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Single shared holder of one OkHttpClient and its Retrofit. The pair is rebuilt when the client
 * has been idle and more than two minutes old.
 */
public enum RetrofitClient {
    INSTANCE;

    public static final String TAG = "OkHttpClient";
    private OkHttpClient mOkHttpClient;
    private Retrofit mRetrofit;
    public int count = 0;

    RetrofitClient() {
        createClient();
    }

    public long mLastCreationTimestamp = 0;

    /**
     * Every getRetrofit call logs the running and queued calls, then may swap in a new client
     * before returning.
     */
    public Retrofit getRetrofitClient() {
        DYLog.i(TAG, "----------------------START-----------------------");
        DYLog.i(TAG, "开始请求网络，OkHttpClient中有" + callsCount() + "个请求");
        if (mOkHttpClient != null) {
            List<Call> calls = mOkHttpClient.dispatcher().runningCalls();
            for (Call call : calls) {
                final int hashcode = call.hashCode();
                DYLog.i(TAG, "运行中的请求URL (" + hashcode + ") : " + call.request().url().url().getPath());
            }

            calls = mOkHttpClient.dispatcher().queuedCalls();
            for (Call call : calls) {
                final int hashcode = call.hashCode();
                DYLog.i(TAG, "等待中的请求URL (" + hashcode + ") : " + call.request().url().url().getPath());
            }
        }

        DYLog.i(TAG, "-----------------------END-----------------------");

        if (shouldRecreateClient()) {
            createClient();
        }

        return mRetrofit;
    }

    public void createClient() {
        count++;
        DYLog.i(TAG, "第" + count + "次重新创建OkHttpClient");
        mLastCreationTimestamp = System.currentTimeMillis();
        // Logging is added before the token interceptor, so it sees the response after the token
        // interceptor has handled it.
        mOkHttpClient = new OkHttpClient.Builder()
                .retryOnConnectionFailure(true)
                .connectTimeout(20000, TimeUnit.MILLISECONDS)
                .addInterceptor(new LoggingInterceptor())
                .addInterceptor(new TokenInterceptor())
                .build();
        // Allows up to 10 concurrent requests per host.
        mOkHttpClient.dispatcher().setMaxRequestsPerHost(10);

        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(ProtoConverterFactory.create())
                // JSON replies read by hand (BaseBean.parse), ahead of Gson, which would take any type
                .addConverterFactory(new JsonRequestManager.BaseBeanConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(Config.INSTANCE.getBaseUrl())
                .build();
    }

    /**
     * Rebuilds only when no call is running or queued, so an in-flight call is never moved off its
     * client. Created at t: asked at t+121 s with zero calls gives a rebuild, at t+119 s it does
     * not.
     */
    public boolean shouldRecreateClient() {

        if (mOkHttpClient == null)
            return true;

        if (callsCount() == 0) {
            if (mLastCreationTimestamp == 0)
                return false;
            return (System.currentTimeMillis() - mLastCreationTimestamp > 120000L);
        }
        return false;
    }

    public int callsCount() {
        // -1 marks a missing client and is distinct from zero calls.
        return mOkHttpClient == null ? -1 : (mOkHttpClient.dispatcher().runningCallsCount() + mOkHttpClient.dispatcher().queuedCallsCount());
    }

    public Retrofit getRetrofit() {
        return getRetrofitClient();
    }
}
