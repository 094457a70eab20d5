package com.baidu.ocr.sdk.exception;

/** Stand-in for the Baidu OCR SDK's error: a code and a message. */
public class OCRError extends Exception {

    /** The SDK's code for a request made before the access token arrived. */
    public static final int ACCESS_TOKEN_NOT_INIT = 110;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
