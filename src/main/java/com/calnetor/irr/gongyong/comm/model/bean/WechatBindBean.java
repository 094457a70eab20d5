package com.calnetor.irr.gongyong.comm.model.bean;

/**
 * Reply of the WeChat binding calls (JSON): info is the bound WeChat id or code, data a count
 * above zero when bound.
 */
public class WechatBindBean {
    private int code;
    private String message;
    private String info;
    private long data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getInfo() {
        return info;
    }

    public long getData() {
        return data;
    }
}
