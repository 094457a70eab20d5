package com.calnetor.irr.gongyong.comm.model.network;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.baseapp.tools.DYLog;
import com.calnetor.irr.gongyong.Config;
import com.calnetor.irr.gongyong.modules.user.model.CurrentUser;
import com.calnetor.irr.gongyong.modules.user.model.UserLoginBean;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Single shared instance that holds the token-refresh flag. While the flag is set, non-whitelist
 * requests are parked in the request queue until the refresh ends, then replayed or dropped.
 */
public enum NetAccessTokenManager {
    INSTANCE;
    private RequestQueueManager mRequestQueueManager = RequestQueueManager.INSTANCE_;
    final String Tag = "NetAccessTokenManager";
    private boolean mOnRefreshToken = false;

    public boolean isOnRefreshToken() {
        return mOnRefreshToken;
    }

    /**
     * Only a false-to-true change starts a refresh. Setting the current value again does nothing,
     * so repeated triggers during one refresh never start a second one.
     */
    public void setOnRefreshToken(boolean onRefreshToken) {
        if (mOnRefreshToken == onRefreshToken) {
            return;
        }

        mOnRefreshToken = onRefreshToken;
        if (mOnRefreshToken) {
            refreshAccessToken();
        }
    }

    /**
     * 白名单接口不需要请求缓存和token失效判断，其他接口均需要
     *
     * @param call     所有请求
     * @param callback 请求callback
     */
    public void enqueue(Call call, Callback callback) {
        if (null == call || null == callback) {
            return;
        }

        //白名单接口直接请求
        if (call.request().url().url().toString().contains("/whitelist")) {
            call.enqueue(callback);
            return;
        }

        //其他情况是可以通用拦截的。

        //不是刷token就直接请求。
        if (!mOnRefreshToken) {
            call.enqueue(callback);
            return;
        }

        //刷token的时候，拦截请求并加入缓存
        addCache(call, callback);
    }

    private synchronized void addCache(Call call, Callback callback) {
        if (null == call || null == callback) {
            return;
        }

        // A clone is stored because a Retrofit call can be executed only once.
        mRequestQueueManager.put(call.request().url().url().toString(), new RequestQueueManager.RequestCache(call.clone(), callback));
        DYLog.d(Tag, "拦截请求，加入缓存：" + call.request().url().url().getPath());
    }

    /**
     * 网络请求的时候，加入需要登入的缓存中。
     *
     * @param call     请求
     * @param callback 要处理的回调对象
     */
    public synchronized void addNeedLoginCache(Call call, Callback callback) {
        if (null == call || null == callback) {
            return;
        }

        // The branch only changes the log text; both paths store the request the same way.
        if (mRequestQueueManager.isEmpty()) {
            DYLog.d(Tag, "needLogin加入缓存（自己）：" + call.request().url().url().getPath());
        } else {
            DYLog.d(Tag, "needLogin加入缓存（其他）：" + call.request().url().url().getPath());
        }
        mRequestQueueManager.put(call.request().url().url().toString(), new RequestQueueManager.RequestCache(call.clone(), callback));
    }

    private void enqueueCaches() {
        // The flag is cleared before replay, so requests entering enqueue from now on are sent
        // directly instead of parked again.
        mOnRefreshToken = false;
        mRequestQueueManager.enqueueCaches();
    }

    private void clearCaches() {
        mRequestQueueManager.clearCaches();
        mOnRefreshToken = false;
        DYLog.d(Tag, "清空缓存");
    }

    private long lastRefreshTime;

    //刷token
    private void refreshAccessToken() {

        //上次刷新时间晚于当前时间时重置
        if (lastRefreshTime > System.currentTimeMillis()) {
            lastRefreshTime = 0;
        }
        //如果没有登录，或者当前时间减去上次刷新的时间没有超过60秒，清空缓存。
        if (!CurrentUser.getInstance().isLogin()
                || (System.currentTimeMillis() - lastRefreshTime) <= 1 * 60 * 1000) {
            clearCaches();
            return;
        }
        DYLog.d(Tag, "开始刷新token");
        // Stamped before the request is sent, so a failed refresh also blocks another attempt for
        // 60 s.
        lastRefreshTime = System.currentTimeMillis();

        Callback<String> mCallback =
                new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        String responeBody = response.body();
                        if (responeBody != null) {
                            UserLoginBean loginBean;
                            try {
                                JSONObject jsonObject = new JSONObject(responeBody);
                                loginBean = new UserLoginBean();
                                loginBean.parseJsonObject(jsonObject);

                                /* code为-120时登出 */
                                if (loginBean.getCode() == -120) {
                                    clearCaches();
                                    DYLog.d(Tag, "刷新token失败，APP登出");
                                    BaseApp.getInstance().logout();
                                } else if (loginBean.getCode() > 0) {
                                    /* code>0表示刷新token成功 */
                                    enqueueCaches();
                                    DYLog.d(Tag, "刷新token成功");
                                } else {
                                    clearCaches();
                                }
                            } catch (JSONException e) {
                                clearCaches();
                                DYLog.d(Tag, "刷新token失败，" + e.getMessage());
                            }
                        } else {
                            clearCaches();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        //清空缓存
                        clearCaches();
                    }
                };

        // The refresh goes through the shared client, so this call may rebuild the OkHttpClient.
        AppService iRequrl = RetrofitClient.INSTANCE.getRetrofit().create(AppService.class);
        Call<String> utcCall = iRequrl.sendRefreshTocken(Config.ConfigUrlType.USER_MASTER.getUrl(), "refresh_token", CurrentUser.sharedInstance().getRefresh_token(), "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");
        utcCall.enqueue(mCallback);
    }
}
