/*
 * Adds the bearer token, the stored cookie and a cached User-Agent to every request, then reads
 * the JSON code in the response body. A Need login reply for a logged-in user triggers a blocking
 * refresh-token call and, if that succeeds, one retry of the request; several other codes are
 * thrown out of intercept as exceptions. A failed refresh logs the user out asynchronously and
 * returns the first response. Finally, the first new cloud-anonymous-token cookie among the
 * Set-Cookie headers is stored for later requests.
 */
package com.calnetor.irr.gongyong.comm.model.network.interceptor.token;

import android.os.Build;
import android.text.TextUtils;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.tools.DYLog;
import com.calnetor.baseapp.utils.RxJavaUtils;
import com.calnetor.common.net.error.NeedPrivilegeException;
import com.calnetor.common.net.error.NetWorkException;
import com.calnetor.common.net.error.SafeGuardException;
import com.calnetor.common.net.error.ServerException;
import com.calnetor.common.net.error.ServiceBusyException;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.comm.model.cookie.DYCookieManager;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.modules.user.model.UserLoginBean;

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
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Built once on first use and then shared by all instances, because the field is static.
     */
    private static String userAgent;
    /**
     * Time of the last successful refresh in milliseconds, shared by all instances; it is set back
     * to 0 after a failed refresh.
     */
    private static long   lastRefreshTokenTime = 0l;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request preRequest = chain.request();
        final Request request = updateRequest(preRequest);

        Response response = chain.proceed(request);
        // Reading the body here does not consume it, because decodingBody reads a clone of the
        // buffered bytes.
        boolean isTokenExpired = isTokenExpired(request, response.body());
        if (isTokenExpired) {
            boolean success = refreshToken(request);
            if (success) {
                response.close();
                DYLog.i(TAG, "重新发起请求：" + request.url().toString());
                // Built from the updated request, so the retry carries the new Authorization
                // header along with the cookie and User-Agent set by updateRequest.
                Request newRequest = request.newBuilder()
                        .header("Authorization", "Bearer " + CurrentUser.sharedInstance()
                                .getAccess_token()).build();
                response = chain.proceed(newRequest);
            } else {
                // The original expired-login response is returned to the caller unchanged.
                DYLog.i(TAG, "刷新token失败登出：" + request.url().toString());
            }
        }

        if (response != null) {
            // Only the first value that is non-empty, differs from the stored cookie and starts
            // with cloud-anonymous-token is saved, and updateRequest sends it with later requests.
            List<String> cookieList = response.headers().values("Set-Cookie");
            for (String tempCookie : cookieList) {
                if (!TextUtils.isEmpty(tempCookie)) {
                    if (!tempCookie.equals(DYCookieManager.getInstance().getCookie())) {
                        if (tempCookie.startsWith("cloud-anonymous-token")) {
                            DYCookieManager.getInstance().setCookie(tempCookie);
                            break;
                        }
                    }
                }
            }
        }

        return response;
    }

    /**
     * Runs the refresh-token call synchronously on the current thread and reports whether the
     * server accepted it; with no user login bean it returns false without calling the server.
     * Calls through the same interceptor instance wait for each other because the method is
     * synchronized.
     */
    private synchronized boolean refreshToken(Request request) throws IOException {
        UserLoginBean userBean = CurrentUser.getInstance().getUserLoginBean();
        boolean success = false;
        if (userBean != null) {
            long interval = System.currentTimeMillis() - lastRefreshTokenTime;
            // A refresh that succeeded less than 2 s ago is reused: with the last at 10,000 ms and
            // now at 11,500 the interval is 1,500, so true comes back at once and requests that
            // expire together cause only one server call.
            if (interval > 0l && interval < 2000l) {
                return true;
            }
            DYLog.i(TAG, "开始刷新token");
            Call<String> call = TokenManager.INSTANCE.getTokenService()
                    .sendRefreshToken(Config.ConfigUrlType.USER_MASTER.getUrl(),
                            "refresh_token", userBean.getRefresh_token(), "YOUR_APP_ID", "YOUR_APP_SECRET");

            // execute blocks until the token endpoint answers; an empty or null body counts as
            // failure in isRefreshTokenSuccess.
            String result = call.execute().body();
            DYLog.i(TAG, "刷新token结果：" + (TextUtils.isEmpty(result) ? "empty" : "received"));

            success = isRefreshTokenSuccess(result);
            if (success) {
                lastRefreshTokenTime = System.currentTimeMillis();
                DYLog.i(TAG, "刷新token成功" + request.url().toString());
            } else {
                DYLog.i(TAG, "刷新token失败：" + request.url().toString());
                // Resetting to 0 keeps the next expired response from being taken as freshly
                // refreshed.
                lastRefreshTokenTime = 0l;
                if (CurrentUser.getInstance().isLogin()) {
                    // The empty Completable only carries the logout through completableIoToMain,
                    // so logout runs on the scheduler that transformer delivers to and not inside
                    // the interceptor call.
                    Completable.create(new CompletableOnSubscribe() {
                        @Override
                        public void subscribe(CompletableEmitter e) throws Exception {
                            e.onComplete();
                        }
                    }).compose(RxJavaUtils.completableIoToMain())
                            .subscribe(new CompletableObserver() {
                                @Override
                                public void onSubscribe(Disposable d) {}

                                @Override
                                public void onComplete() {
                                    BaseApp.getInstance().logout();
                                }

                                @Override
                                public void onError(Throwable e) {}
                            });
                }
            }
        }
        return success;
    }

    /**
     * header() replaces any existing value, so an Authorization, cookie or User-Agent set by the
     * caller is overwritten; Authorization is set only while logged in, and cookie only when one
     * is stored.
     */
    private Request updateRequest(Request request) {
        Request.Builder requestBuilder = request.newBuilder();

        if (CurrentUser.getInstance().isLogin()) {
            requestBuilder.header("Authorization",
                    "Bearer " + CurrentUser.sharedInstance().getAccess_token());
        }
        if (DYCookieManager.getInstance().hasCookie()) {
            requestBuilder.header("cookie", DYCookieManager.getInstance().getCookie());
        }
        if (userAgent == null) {
            BaseApp baseApp = BaseApp.getInstance();
            userAgent = baseApp.getPackageName() + "/" + baseApp.getBaseVersion() + "(Android; OS " +
                    Build.VERSION.SDK_INT + ";)";
        }
        requestBuilder.header("User-Agent", userAgent);
        return requestBuilder.build();
    }

    private boolean isRefreshTokenSuccess(String result) {
        boolean success = false;
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                UserLoginBean userLoginBean = new UserLoginBean();
                userLoginBean.parseJsonObject(jsonObject);
                // The reply is parsed into a UserLoginBean and counts as success only when its
                // code is positive; JSON that cannot be parsed gives false.
                success = !(userLoginBean.getCode() == -120) && userLoginBean.getCode() > 0;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return success;
    }

    /**
     * Returns true only for code -403 with the message Need login while a user is logged in; other
     * recognised failure codes are thrown as exceptions, and everything else, including a missing
     * code read as -1, returns false.
     */
    private boolean isTokenExpired(Request request, ResponseBody responseBody) throws IOException {
        boolean aboutToExpired = false;

        String bodyContent = decodingBody(responseBody);
        if (!TextUtils.isEmpty(bodyContent)) {
            try {
                JSONObject jsonObject = new JSONObject(bodyContent);
                int errCode = jsonObject.optInt("code", -1);

                // Code -4 throws only for the exact message service busy; any other message falls
                // through to false.
                if (errCode == -4) {
                    String msg = jsonObject.getString("message");
                    if ("service busy".equals(msg)) {
                        throw new ServiceBusyException();
                    }
                } else if (errCode == -403) {
                    if (CurrentUser.getInstance().isLogin()) {
                        DYLog.i(TAG, "----------------------------------------");
                        DYLog.i(TAG, "发现无权限：" + request.url().toString());
                        DYLog.i(TAG, "发现无权限：" + bodyContent);
                        String msg = jsonObject.getString("message");
                        if ("Need login".equals(msg)) {
                            aboutToExpired = true;
                        } else if ("Need privilege".equals(msg)) {
                            throw new NeedPrivilegeException();
                        }
                    }
                } else if (errCode == -9990) {
                    DYLog.i(TAG, "运维模式：" + bodyContent);
                    throw new SafeGuardException();
                } else if (errCode > 200 && errCode <= 499) {
                    throw new NetWorkException("" + errCode);
                } else if (errCode >= 500) {
                    throw new ServerException("" + errCode);
                }

            } catch (JSONException e) {
                // A body that is not JSON, or a -4 or -403 body without a message field, ends here
                // and yields false.
                e.printStackTrace();
            }
        }
        return aboutToExpired;
    }

    private String decodingBody(ResponseBody responseBody) {
        BufferedSource source = responseBody.source();
        try {
            // Pulls the whole body, up to Integer.MAX_VALUE bytes, into the source's buffer; a
            // read failure is only logged, and whatever was buffered gets used.
            source.request(Integer.MAX_VALUE);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Buffer buffer = source.buffer();
        Charset charset = UTF_8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // A content type without a charset parameter keeps the UTF-8 default.
            charset = contentType.charset(UTF_8);
        }

        if (charset != null) {
            // Reading from a clone leaves the buffered bytes in place, so whoever reads the
            // response body later still gets the full content.
            return buffer.clone().readString(charset);
        } else {
            return null;
        }
    }

}
