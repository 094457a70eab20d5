package com.calnetor.common.tracking.bean;

/**
 * The usual envelope of the app's services: a code, a message and the data.
 */
public class BaseRrpBean<T> {

    private int code = -1;
    private String message;
    private T data;

    /** The services answer code 0 when the call succeeded. */
    public boolean isSucceed() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
