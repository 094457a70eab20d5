/*
 * Logs each request's URL, its request headers and the elapsed time, and returns the response
 * unchanged.
 */
package com.calnetor.common.net.interceptor;

import com.calnetor.baseapp.tools.DYLog;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LoggingInterceptor implements Interceptor {

    private static final String TAG = "NetworkLogging";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response = chain.proceed(request);
        // The elapsed time is the receive stamp minus the send stamp of the network exchange; for
        // example, sent at 1000 and received at 1250 logs 250 ms.
        long receivedAt = response.receivedResponseAtMillis();

        DYLog.i(TAG, String.format(Locale.CHINA, "%s%nheaders:%s 用时 %d 毫秒",
                request.url(), request.headers(), receivedAt - response.sentRequestAtMillis()));

        return response;
    }

}
