package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

/**
 * Stand-in for the Weibo 4.x SDK's sign-in handler (not served). Signing in needs the Weibo app or
 * Weibo's server, neither of which is here: authorize refuses at once, and no token is issued.
 */
public class SsoHandler {

    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        listener.onFailure(new WbConnectErrorMessage("微博登录不可用"));
    }

    /** The Weibo app's answer would come back here; this stand-in opens nothing, so there is none. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
