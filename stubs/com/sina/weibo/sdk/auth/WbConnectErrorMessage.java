package com.sina.weibo.sdk.auth;

/** Stand-in for the Weibo 4.x SDK's sign-in error and its message. */
public class WbConnectErrorMessage {
    private final String errorMessage;

    public WbConnectErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
