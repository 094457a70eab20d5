package com.calnetor.irr.gongyong.comm.mvp;

/**
 * JSON response envelope read by Gson: the server's result code (1 is success) and message.
 */
public class BaseNetBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
