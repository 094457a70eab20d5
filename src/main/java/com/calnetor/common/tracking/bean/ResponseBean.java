package com.calnetor.common.tracking.bean;

/**
 * The tracking server's answer to an upload.
 */
public class ResponseBean {

    private int code = -1;
    private String message;

    /** The server answers code 0 for a stored upload. */
    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
