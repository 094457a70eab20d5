package com.qiyukf.unicorn.api;

/** Stand-in for the Qiyu SDK's user: id and a JSON array of fields. */
public class YSFUserInfo {
    public String userId;
    public String data;
}
