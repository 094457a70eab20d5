package com.baidu.ocr.sdk.model;

/** Stand-in for the Baidu OCR SDK's access token, which only the SDK's server issues. */
public class AccessToken {

    private final String accessToken;

    public AccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
