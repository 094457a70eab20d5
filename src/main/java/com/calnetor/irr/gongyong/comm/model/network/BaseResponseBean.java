package com.calnetor.irr.gongyong.comm.model.network;

/**
 * JSON response envelope: the server's result code and message.
 */
public class BaseResponseBean {
    public int code;
    public String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
