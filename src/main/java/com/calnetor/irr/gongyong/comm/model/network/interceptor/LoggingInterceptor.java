package com.calnetor.irr.gongyong.comm.model.network.interceptor;

import com.calnetor.baseapp.tools.DYLog;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "RetrofitLogger";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Timing is read after proceed, so it covers the rest of the chain and the network round
        // trip.
        Response response = chain.proceed(request);

        // The response's request is used, which is the final request if the chain replaced the
        // original.
        String info = String.format(Locale.CHINA, "URL : %s - 用时 %d 毫秒", response.request().url(),
                response.receivedResponseAtMillis() - response.sentRequestAtMillis());
        DYLog.i(TAG, info);

        return response;
    }
}
