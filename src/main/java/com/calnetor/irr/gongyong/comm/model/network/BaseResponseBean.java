package com.calnetor.irr.gongyong.comm.model.network;

/**
 * JSON response envelope: the server's result code, message and info text.
 */
public class BaseResponseBean {
    public int code;
    public String message;
    public String info;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getInfo() {
        return info;
    }
}
