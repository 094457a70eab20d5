package com.calnetor.irr.gongyong.comm.beans.request;

/** The body that follows an analyst: the analyst's id, name and organisation. */
public class AnalystFollowPostBean {

    private final String id;
    private final String name;
    private final String orgName;

    public AnalystFollowPostBean(String id, String name, String orgName) {
        this.id = id;
        this.name = name;
        this.orgName = orgName;
    }
}
