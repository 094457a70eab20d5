/*
 * Keeps an in-memory anonymous token and syncs login cookies into the Android WebView cookie
 * store. refreshWebviewCookie wipes every WebView cookie. It then writes the UserManager access
 * token as the SSO cookie when a user is logged in, and writes isApp=YES whether or not anyone is
 * logged in. In the QA environment both cookies are also set on a second fixed domain. The
 * anonymous token is never persisted here.
 */
package com.calnetor.common.user;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.calnetor.baseapp.model.network.Environment;
import com.calnetor.common.Config;

public enum CookieManager {
    INSTANCE;
    private static final String CLOUD_ANONYMOUS_TOKEN = "cloud-anonymous-token";
    private static final String CLOUD_SSO_TOKEN = "cloud-sso-token";
    private static final String IS_APP = "isApp";
    /**
     * Starts empty, so hasAnonymousToken is false until a value is accepted.
     */
    private String mAnonymousToken = "";

    public String getAnonymousToken() {
        return mAnonymousToken;
    }

    public boolean hasAnonymousToken() {
        return !TextUtils.isEmpty(mAnonymousToken);
    }

    /**
     * 设置匿名token，仅接受新的且以cloud-anonymous-token开头的值
     */
    public boolean setAnonymousToken(String token) {
        // The return value tells whether the stored token changed. For example, setting the same
        // prefixed token twice returns true, then false.
        if (!TextUtils.isEmpty(token) && !token.equals(mAnonymousToken) && token.startsWith(CLOUD_ANONYMOUS_TOKEN)) {
            this.mAnonymousToken = token;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 同步cookie到WebView
     */
    public void refreshWebviewCookie() {
        // removeAllCookies and flush need API 21, so older devices are left untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Uri uri = Uri.parse(Config.INSTANCE.getGateWayBaseUrl());
        // Every "gw" in the host is removed, not only a leading one. A host starting with "gw."
        // becomes a leading-dot cookie domain.
        String url = uri.getHost().replace("gw", "");

        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Clearing first means a logged-out user loses any earlier SSO cookie. The null callback
        // means removal is not awaited.
        cookieManager.removeAllCookies(null);
        if (UserManager.INSTANCE.isLogin()) {
            String accessToken = UserManager.INSTANCE.getTokenBean().getAccess_token();
            if (!TextUtils.isEmpty(accessToken)) {
                cookieManager.setCookie(url, CLOUD_SSO_TOKEN + "=" + accessToken);
                if (Environment.INSTANCE.getType().equals(Environment.EType.QA)) {
                    cookieManager.setCookie(".wmcloud-qa.com", CLOUD_SSO_TOKEN + "=" + accessToken);
                }
            }
        }
        cookieManager.setCookie(url, "isApp" + "=" + "YES");
        if (Environment.INSTANCE.getType().equals(Environment.EType.QA)) {
            cookieManager.setCookie(".wmcloud-qa.com", "isApp" + "=" + "YES");
        }
        cookieManager.flush();
    }

}
