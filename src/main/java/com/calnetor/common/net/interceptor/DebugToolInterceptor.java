package com.calnetor.common.net.interceptor;

import com.calnetor.whoseyourdaddy_api.WydService;
import com.calnetor.whoseyourdaddy_api.msg.WydNetLogMsg;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Hands each exchange to the debug tool's network list while its window is open.
 */
public class DebugToolInterceptor implements Interceptor {

    private static final long MAX_BODY = 64 * 1024;

    private final WydService mWydService;

    public DebugToolInterceptor(WydService wydService) {
        mWydService = wydService;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mWydService == null || !mWydService.isRunning()) {
            return chain.proceed(request);
        }
        WydNetLogMsg msg = new WydNetLogMsg();
        msg.setUrl(request.url().toString());
        msg.setMethod(request.method());
        msg.setCacheControl(request.header("Cache-Control"));
        msg.setConnection(request.header("Connection"));
        msg.setCookie(request.header("cookie"));
        msg.setParams(request.url().query());
        RequestBody body = request.body();
        if (body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            msg.setPostData(buffer.readUtf8());
        }
        long start = System.currentTimeMillis();
        try {
            Response response = chain.proceed(request);
            msg.setStatus(String.valueOf(response.code()));
            msg.setDirection((response.isSuccessful() ? "成功 " : "失败 ") + response.message());
            msg.setResponse(response.peekBody(MAX_BODY).string());
            return response;
        } catch (IOException e) {
            msg.setDirection("失败 " + e);
            throw e;
        } finally {
            msg.setTotalTime((System.currentTimeMillis() - start) + "ms");
            mWydService.postMsg(msg);
        }
    }
}
