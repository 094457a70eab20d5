package com.calnetor.irr.selfstock.common.manager.bean;

/**
 * The answer of a change to the self stocks or groups: a code below 0 is a failure; info carries
 * the new group's id when a group is created.
 */
public class InfoBean {
    private int code;
    private String info;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }
}
