package com.calnetor.common_cloud.webmail.bean;

/**
 * A plain answer of the mail service: code 0 means success.
 */
public class BaseNetBean {

    private int code = -1;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
