/*
 * Holds the user's OAuth2 token and account as fields mirrored into shared preferences as JSON,
 * and builds the Retrofit service used for token refresh. getTokenBean reloads the token from
 * preferences when the field is null, so isLogin, isZuHu and getRefreshTokenCall see a persisted
 * login after restart. The account, by contrast, is read only from the field. clearUserInfo resets
 * both fields and stores empty strings under both keys.
 */
package com.calnetor.common.user;

import android.text.TextUtils;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.common_utils.parse.GsonUtils;
import com.calnetor.baseapp.utils.SPUtils;
import com.calnetor.common.Config;
import com.calnetor.common.net.Client;
import com.calnetor.common.net.adapter.rxjava2.RxJava2CallAdapterFactory;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public enum UserManager {
    INSTANCE;

    private final String OAUTH2_TOCKEN_SP_KEY = "calnetor_common_user_token";
    private final String ACCOUNT_SP_KEY = "calnetor_common_user_account";

    Oauth2TokenBean mTokenBean;
    AccountBean mAccountBean;

    Retrofit mRetrofit;
    IService mService;

    /**
     * Built once, on first use of the enum, so the gateway base URL read from Config then stays
     * fixed. Scalars comes before Gson so Call<String> responses get the raw body.
     */
    UserManager() {
        mRetrofit = new Retrofit
                .Builder()
                .client(Client.INSTANCE.getClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(Config.INSTANCE.getGateWayBaseUrl())
                .build();

        mService = mRetrofit.create(IService.class);
    }

    /**
     * 是否登录
     */
    public boolean isLogin() {
        Oauth2TokenBean tokenBean = getTokenBean();
        // A token whose access token is empty counts as logged out.
        return tokenBean != null && !TextUtils.isEmpty(tokenBean.getAccess_token());
    }

    /**
     * 是否租户账号
     */
    public boolean isZuHu() {
        return isLogin() && mAccountBean != null && mAccountBean.isZuHuAccount();
    }

    public Call<String> getRefreshTokenCall() {
        // Returns null when logged out, so callers must check. isLogin also ensures mTokenBean was
        // loaded from preferences.
        if (isLogin()) {
            return mService.refreshToken(
                    "refresh_token",
                    mTokenBean.getRefresh_token(),
                    Config.INSTANCE.getAppId(),
                    Config.INSTANCE.getAppSelect());
        } else {
            return null;
        }
    }

    public Oauth2TokenBean getTokenBean() {
        if (mTokenBean == null) {
            // 获取本地token
            String tokenString = (String) SPUtils.get(BaseApp.getInstance(), OAUTH2_TOCKEN_SP_KEY, "");
            // An empty stored string leaves the field null, so the read is repeated on each later
            // call.
            if (!TextUtils.isEmpty(tokenString)) {
                mTokenBean = GsonUtils.changeGsonToBean(tokenString, Oauth2TokenBean.class);
            }
        }
        return mTokenBean;
    }

    public void setTokenBean(Oauth2TokenBean mTockenBean) {
        this.mTokenBean = mTockenBean;
        // Passing null stores an empty string, which getTokenBean treats as no token.
        String json = "";
        if (this.mTokenBean != null) {
            json = GsonUtils.createGsonString(mTockenBean);
        }
        if(json != null){
            SPUtils.put(BaseApp.getInstance(), OAUTH2_TOCKEN_SP_KEY, json);
        }
    }

    public AccountBean getAccountBean() {
        return mAccountBean;
    }

    public void setAccountBean(AccountBean mAccountBean) {
        this.mAccountBean = mAccountBean;
        String json = "";
        if (this.mAccountBean != null) {
            json = GsonUtils.createGsonString(mAccountBean);
        }
        if(json != null){
            SPUtils.put(BaseApp.getInstance(), ACCOUNT_SP_KEY, json);
        }
    }

    public void clearUserInfo() {
        mTokenBean = null;
        mAccountBean = null;
        SPUtils.put(BaseApp.getInstance(), OAUTH2_TOCKEN_SP_KEY, "");
        SPUtils.put(BaseApp.getInstance(), ACCOUNT_SP_KEY, "");
    }
}
