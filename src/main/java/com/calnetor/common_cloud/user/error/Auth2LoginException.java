package com.calnetor.common_cloud.user.error;

import com.calnetor.common_cloud.user.bean.Oauth2TokenBean;

/**
 * A sign-in the token service refused; the answer, with its errcode and errmsg, is kept.
 */
public class Auth2LoginException extends RuntimeException {

    private final Oauth2TokenBean errorInfo;

    public Auth2LoginException(Oauth2TokenBean errorInfo) {
        super(errorInfo != null ? errorInfo.getErrmsg() : null);
        this.errorInfo = errorInfo;
    }

    public Oauth2TokenBean getErrorInfo() {
        return errorInfo;
    }
}
