package com.calnetor.irr.gongyong.comm.model.cookie;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.calnetor.irr.gongyong.Config;

/**
 * The signed-in session's cookie: sent with each request and copied into the web views' cookie
 * store for the app's pages.
 */
public final class DYCookieManager {

    private static final DYCookieManager INSTANCE = new DYCookieManager();

    private volatile String mCookie;

    private DYCookieManager() {
    }

    public static DYCookieManager getInstance() {
        return INSTANCE;
    }

    public String getCookie() {
        return mCookie;
    }

    public void setCookie(String cookie) {
        mCookie = cookie;
    }

    public boolean hasCookie() {
        return !TextUtils.isEmpty(mCookie);
    }

    /** Puts the cookie's parts into the web views' store for the app's address. */
    public void refreshWebviewCookie() {
        if (!hasCookie()) {
            return;
        }
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        String url = Config.INSTANCE.getAppBaseUrl();
        for (String part : mCookie.split(";")) {
            if (!TextUtils.isEmpty(part.trim())) {
                manager.setCookie(url, part.trim());
            }
        }
        manager.flush();
    }
}
