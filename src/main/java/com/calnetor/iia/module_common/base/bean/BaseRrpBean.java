/*
 * Holds one rrp response: code, message and data can be read and replaced, requestId can only be
 * read, and isSuccess compares code with 1.
 */
package com.calnetor.iia.module_common.base.bean;

/**
 * rrp 服务的返回外壳：code 为 1 时成功，message 说明原因，data 为内容。
 */
public class BaseRrpBean<T> {

    private int code;
    private String message;
    private T data;
    /** The server's id of this request. */
    private String requestId;

    public String getRequestId() {
        return requestId;
    }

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Any other code, including 0 when the field was never filled in, counts as failure.
     */
    public boolean isSuccess() {
        return code == 1;
    }
}
