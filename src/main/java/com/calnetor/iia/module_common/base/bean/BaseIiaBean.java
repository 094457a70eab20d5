/*
 * Holds one iia response as parsed: the getters expose code, message and data, and isSuccess is
 * true only when code equals 1.
 */
package com.calnetor.iia.module_common.base.bean;

/**
 * iia 服务的返回外壳：code 为 1 时成功，message 说明原因，data 为内容。
 */
public class BaseIiaBean<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 1;
    }
}
