package com.calnetor.iia.news.search.common.beans;

import com.calnetor.iia.news.search.common.ISearchBean;

/**
 * A news hit: title and content may hold <em> highlight tags; bottomLeft is the source and
 * bottomRight the date.
 */
public class NewsCellBean implements ISearchBean {
    /**
     * Fixed at construction and the only field without a setter.
     */
    private final String mId;
    private String mInfoUrl;
    private boolean mCopyrightLock;
    private String mTitle;
    private String mContent;
    private String mBottomLeft;
    /**
     * Stays null for hits built by the search presenter, which never sets it.
     */
    private String mBottomRight;

    public NewsCellBean(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    public String getInfoUrl() {
        return mInfoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        mInfoUrl = infoUrl;
    }

    public boolean isCopyrightLock() {
        return mCopyrightLock;
    }

    public void setCopyrightLock(boolean copyrightLock) {
        mCopyrightLock = copyrightLock;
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

    public String getBottomLeft() {
        return mBottomLeft;
    }

    public void setBottomLeft(String bottomLeft) {
        mBottomLeft = bottomLeft;
    }

    public String getBottomRight() {
        return mBottomRight;
    }

    public void setBottomRight(String bottomRight) {
        mBottomRight = bottomRight;
    }

    @Override
    public int typeOf() {
        return 3;
    }
}
