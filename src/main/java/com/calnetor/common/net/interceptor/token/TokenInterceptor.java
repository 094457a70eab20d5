/*
 * Adds Authorization, cookie and User-Agent headers to each request, then reads the JSON body for
 * an error code. A -403 "Need login" for a logged-in user triggers a synchronous token refresh and
 * one retry with the new bearer token, while the other known codes are thrown as exceptions. A
 * failed refresh logs the user out through a Completable subscription. The first anonymous token
 * that CookieManager accepts from Set-Cookie is stored. The refresh time stamp is static, so every
 * instance shares the two-second window in which concurrent expired requests reuse one refresh.
 */
package com.calnetor.common.net.interceptor.token;

import android.os.Build;
import android.text.TextUtils;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.tools.DYLog;
import com.calnetor.common_utils.parse.GsonUtils;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.common.net.error.NeedPrivilegeException;
import com.calnetor.common.net.error.NetWorkException;
import com.calnetor.common.net.error.SafeGuardException;
import com.calnetor.common.net.error.ServerException;
import com.calnetor.common.net.error.ServiceBusyException;
import com.calnetor.common.user.CookieManager;
import com.calnetor.common.user.Oauth2TokenBean;
import com.calnetor.common.user.UserManager;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class TokenInterceptor implements Interceptor {
    private final String TAG = "TokenInterceptor";
    /**
     * Built lazily in updateRequest on first use and then shared by every instance.
     */
    private static String userAgent;
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    //记录上次刷新token的时间，用来避免多个请求同时刷新token
    private static long lastRefreshTokenTime = 0;

    @Override
    public Response intercept(Chain chain) throws IOException {
        //追加Authorization参数
        Request request = updateRequest(chain.request());
        // The request passed on already carries the added headers; the original chain request is
        // not used again.
        Response response = chain.proceed(request);

        //检查token是否过期
        if (isTokenExpired(request, response.body())) {
            //同步执行刷新token，执行成功后追加Authorization参数
            if (refreshToken(request)) {
                DYLog.i(TAG, "重新发起请求：" + request.url().toString());
                // Rebuilt from the updated request, so the retry keeps its other headers and
                // carries the refreshed Authorization header.
                Request newRequest = request.newBuilder().header("Authorization", "Bearer " + UserManager.INSTANCE.getTokenBean().getAccess_token()).build();
                // The first response is closed before the retry, since only the retried response
                // is returned; that retry is not passed through isTokenExpired, so its error codes
                // come back without being converted.
                response.close();
                response = chain.proceed(newRequest);
            } else {
                DYLog.i(TAG, "刷新token失败登出：" + request.url().toString());
            }
        }
        //保存匿名token
        if (response != null) {
            // Stops at the first value CookieManager accepts as an anonymous token, so later
            // Set-Cookie values are skipped.
            List<String> cookieList = response.headers().values("Set-Cookie");
            for (String tempCookie : cookieList) {
                if (CookieManager.INSTANCE.setAnonymousToken(tempCookie)) {
                    break;
                }
            }
        }

        return response;
    }

    //同步执行刷新token，禁止同时执行刷新token
    private synchronized boolean refreshToken(Request request) throws IOException {
        boolean refreshResult = false;
        // With no refresh call the result stays false, and intercept returns the original expired
        // response.
        Call<String> refreshCall = UserManager.INSTANCE.getRefreshTokenCall();
        if (refreshCall != null) {
            //2000毫秒之内不会多次刷新token，视为已刷新
            refreshResult = true;
            // Example: last refresh at 10000 ms and now 11500 gives an interval of 1500, so this
            // request skips refreshing and returns true to reuse the stored token; at 12000 the
            // interval is 2000 and it refreshes. A zero stamp, either at start or after a failure,
            // gives a large interval and refreshes, and so does a negative interval.
            long intervalTimeSinceLastReq = System.currentTimeMillis() - lastRefreshTokenTime;
            if (intervalTimeSinceLastReq <= 0 || intervalTimeSinceLastReq >= 2000) {
                DYLog.i(TAG, "开始刷新token");
                //同步执行
                retrofit2.Response<String> refreshResponse = refreshCall.execute();
                // Retrofit gives a null body for a non-2xx status, and isRefreshTokenSuccess
                // treats null as failure.
                String response = refreshResponse.body();
                DYLog.i(TAG, "收到刷新token结果");
                //刷新token成功
                if (isRefreshTokenSuccess(response)) {
                    lastRefreshTokenTime = System.currentTimeMillis();
                    DYLog.i(TAG, "刷新token成功" + request.url().toString());
                } else {
                    DYLog.i(TAG, "刷新token失败：" + request.url().toString());
                    // Resetting to zero lets the next expired request try a refresh at once
                    // instead of waiting out the window.
                    lastRefreshTokenTime = 0;
                    //刷新token失败，登出
                    if (UserManager.INSTANCE.isLogin()) {
                        // The Completable completes at once; the composed transformer decides
                        // which scheduler runs onComplete, and onComplete calls logout.
                        Completable.create(new CompletableOnSubscribe() {
                            @Override
                            public void subscribe(CompletableEmitter emitter) throws Exception {
                                emitter.onComplete();
                            }
                        }).compose(RxJavaUtils.completableIoToMain())
                                .subscribe(new CompletableObserver() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onComplete() {
                                        BaseApp.getInstance().logout();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                    }
                                });
                    }
                    refreshResult = false;
                }
            }
        }
        return refreshResult;
    }

    //追加Authorization参数和userAgent
    private Request updateRequest(Request request) {
        // header() replaces any header of the same name already on the request rather than adding
        // a second one.
        Request.Builder builder = request.newBuilder();
        if (UserManager.INSTANCE.isLogin()) {
            //追加Authorization参数
            builder.header("Authorization", "Bearer " + UserManager.INSTANCE.getTokenBean().getAccess_token());
        }
        if (CookieManager.INSTANCE.hasAnonymousToken()) {
            builder.header("cookie", CookieManager.INSTANCE.getAnonymousToken());
        }
        if (userAgent == null) {
            BaseApp baseApp = BaseApp.getInstance();
            // Yields, for example, "<package>/<base version>(Android; OS 30;)" on SDK level 30.
            userAgent = baseApp.getPackageName() + "/" + baseApp.getBaseVersion() + "(Android; OS " + Build.VERSION.SDK_INT + ";)";
        }
        builder.header("User-Agent", userAgent);
        return builder.build();
    }

    private boolean isRefreshTokenSuccess(String string) {
        // TextUtils.isEmpty is also true for null, so a missing body counts as failure.
        if (!TextUtils.isEmpty(string)) {
            try {
                JSONObject jsonObject = new JSONObject(string);
                if (jsonObject.has("code")) {
                    int code = jsonObject.getInt("code");
                    // Any code of 0 or above counts as success; for example, 0 stores the token,
                    // while -1, or a body with no "code" key, fails.
                    if (code != -120 && code >= 0) {
                        // The whole body is parsed as the token bean, and the webview cookie is
                        // refreshed after the new token is stored.
                        Oauth2TokenBean tokenBean = GsonUtils.changeGsonToBean(string, Oauth2TokenBean.class);
                        UserManager.INSTANCE.setTokenBean(tokenBean);
                        CookieManager.INSTANCE.refreshWebviewCookie();
                        return true;
                    }
                }
            } catch (JSONException e) {
                // Malformed JSON counts as a failed refresh instead of propagating.
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 检查token是否过期，并将错误码转换为异常
     */
    private boolean isTokenExpired(Request request, ResponseBody body) throws IOException {
        // The body is read without being consumed, because decodingBody decodes a clone of the
        // buffered bytes and later readers still get the full body.
        String responseString = decodingBody(body);
        if (!TextUtils.isEmpty(responseString)) {
            try {
                JSONObject jsonObject = new JSONObject(responseString);
                // A missing code gives -1, which matches no branch below, so the response passes
                // through as not expired.
                int code = jsonObject.optInt("code", -1);
                if (code == -4) {
                    // getString throws JSONException when "message" is absent; the catch below
                    // then turns the response into a plain pass-through.
                    String errorMsg = jsonObject.getString("message");
                    if ("service busy".equals(errorMsg)) {
                        throw new ServiceBusyException();
                    }
                } else if (code == -403) {
                    // 确保用户在登录状态下
                    if (UserManager.INSTANCE.isLogin()) {
                        DYLog.i(TAG, "----------------------------------------");
                        DYLog.i(TAG, "发现无权限：" + request.url().toString());
                        DYLog.i(TAG, "发现无权限：" + responseString);
                        String errorMsg = jsonObject.getString("message");
                        // 判断是否处于未登录状态
                        if ("Need login".equals(errorMsg)) {
                            // 此处需要重新登录
                            return true;
                        } else if ("Need privilege".equals(errorMsg)) {
                            throw new NeedPrivilegeException();
                        }
                    }
                } else if (code == -9990) {
                    DYLog.i(TAG, "运维模式：" + responseString);
                    throw new SafeGuardException();
                } else if (code > 200 && code <= 499) {
                    // Codes 201 to 499 and 500 or above are thrown; 0 to 200 pass. For example,
                    // 200 returns false and 404 throws NetWorkException("404").
                    throw new NetWorkException("" + code);
                } else if (code >= 500) {
                    throw new ServerException("" + code);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    private String decodingBody(ResponseBody body) {
        BufferedSource source = body.source();
        try {
            // Buffers the whole body, or up to Integer.MAX_VALUE bytes; a read failure is only
            // printed, and whatever was buffered gets decoded.
            source.request(Integer.MAX_VALUE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Buffer buffer = source.buffer();
        Charset charset = UTF_8;
        MediaType contentType = body.contentType();
        // No Content-Type, or one without a charset, means UTF-8.
        if (contentType != null) {
            // charset(UTF_8) returns the declared charset, or UTF-8 when the Content-Type names
            // none.
            charset = contentType.charset(UTF_8);
        }
        // Reading from a clone leaves the source buffer intact for downstream readers.
        return charset == null ? null : buffer.clone().readString(charset);
    }
}
