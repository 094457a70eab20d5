/*
 * Generic envelope that Gson fills for user-service answers, with the payload type given by T at
 * the call site. Callers read code before they trust content.
 */
package com.calnetor.common_cloud.user.bean;

/**
 * The user services' envelope: code 0 means success, content holds the answer.
 */
public class BaseContentBean<T> {

    /**
     * Starts at -1 so an answer without a code reads as a failure, not as success 0.
     */
    private int code = -1;
    private String message;
    private T content;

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

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
