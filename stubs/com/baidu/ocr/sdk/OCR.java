package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;

/**
 * Stand-in for the Baidu OCR SDK client (vendor zip, not served by any registry). The access
 * token and every recognition need Baidu's server, which is out of reach here, so each request
 * answers onError with a network error, as the SDK does offline.
 */
public class OCR {

    /** The SDK's code for a request that could not reach the server. */
    public static final int NETWORK_REQUEST_ERROR = 283504;

    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, String licenseFile, Context context) {
        listener.onError(new OCRError(NETWORK_REQUEST_ERROR, "Network error: cannot reach the token server"));
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        listener.onError(new OCRError(NETWORK_REQUEST_ERROR, "Network error: cannot reach the token server"));
    }

    public void recognizeGeneralBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        // No token can have arrived, so the SDK refuses before sending.
        listener.onError(new OCRError(OCRError.ACCESS_TOKEN_NOT_INIT, "token is not initialized"));
    }

    public void release() {
        instance = null;
    }
}
