package com.sina.weibo.sdk.auth;

/** Stand-in for the Weibo 4.x SDK's sign-in listener. */
public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken token);

    void onFailure(WbConnectErrorMessage message);
}
