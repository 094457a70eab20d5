package com.sina.weibo.sdk.auth;

/** Stand-in for the Weibo 4.x SDK's access token, which only Weibo's server issues. */
public class Oauth2AccessToken {
    private final String token;

    public Oauth2AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
