/*
 * Generic envelope for cloud-service answers that Gson fills, with T as the payload type.
 * IWebMailService uses it with T as Integer for the unread count.
 */
package com.calnetor.common_cloud.user.bean;

/**
 * The cloud services' envelope: code 0 means success, data holds the answer.
 */
public class CloudBaseBean<T> {

    /**
     * The -1 default makes an answer with no code key count as a failure.
     */
    private int code = -1;
    private String message;
    private T data;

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
}
