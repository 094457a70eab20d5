package com.calnetor.irr.gongyong.comm.model.bean;

/**
 * One row of a single-select string list: its text, an optional id and group id.
 */
public class SimpleStringListViewBean {
    private String mContent;
    private int mId;
    private String mGroupID;

    public String getContent() {
        return mContent;
    }

    public SimpleStringListViewBean setContent(String content) {
        mContent = content;
        return this;
    }

    public int getId() {
        return mId;
    }

    public SimpleStringListViewBean setId(int id) {
        mId = id;
        return this;
    }

    public String getGroupID() {
        return mGroupID;
    }

    public SimpleStringListViewBean setGroupID(String groupID) {
        mGroupID = groupID;
        return this;
    }
}
