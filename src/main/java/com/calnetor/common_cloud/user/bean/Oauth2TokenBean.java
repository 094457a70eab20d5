package com.calnetor.common_cloud.user.bean;

/**
 * The sign-in service's token: the access token sent with each request and the refresh token
 * that renews it. A refused sign-in has no access token but an errcode and errmsg (and, for a
 * WeChat user without an account, the WeChat unionid).
 */
public class Oauth2TokenBean {

    private String openid;
    private String token_type;
    private int expires_in;
    private String access_token;
    private String refresh_token;
    private int code;
    private String errcode;
    private String errmsg;
    private String unionid;
    /** The account has asked to be deregistered and waits for it. */
    private boolean deregisterInProcess;

    public boolean getDeregisterInProcess() {
        return deregisterInProcess;
    }

    public void setDeregisterInProcess(boolean deregisterInProcess) {
        this.deregisterInProcess = deregisterInProcess;
    }

    public String getOpenid() {
        return openid;
    }

    public String getToken_type() {
        return token_type;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    /** The service's code: 0 or more for a token, negative for a refusal. */
    public int getCode() {
        return code;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getUnionid() {
        return unionid;
    }
}
