package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.none;

import com.calnetor.irr.gongyong.comm.model.inter.IBoxModelInterfaces;

/**
 * One announcement or news item of the related announcements and news box.
 */
public class RelativeAnnounceAndNewBean extends IBoxModelInterfaces.BaseClickCellBean {

    private String mId;
    private String mTitle;
    private String mContent;
    private String mSource;
    private String mTime;

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getSource() {
        return mSource;
    }

    public void setSource(String source) {
        mSource = source;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
    }
}
