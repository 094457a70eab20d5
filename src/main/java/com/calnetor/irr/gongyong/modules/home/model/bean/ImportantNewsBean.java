/*
 * Holds one headline's article id, title, source, ready-made time text and info type, each through
 * a plain getter and setter.
 */
package com.calnetor.irr.gongyong.modules.home.model.bean;

/**
 * A headline of the home page's important-news banner.
 */
public class ImportantNewsBean {
    /**
     * A long here, where AnnouncementBean keeps its articleId as a String, so the two do not pass
     * between each other without conversion.
     */
    private long articleId;
    private String articleTitle;
    private String articleSource;
    /**
     * Already a display string; the bean keeps no raw time to format from.
     */
    private String publishTimeReadable;
    private int infoType;

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleSource() {
        return articleSource;
    }

    public void setArticleSource(String articleSource) {
        this.articleSource = articleSource;
    }

    public String getPublishTimeReadable() {
        return publishTimeReadable;
    }

    public void setPublishTimeReadable(String publishTimeReadable) {
        this.publishTimeReadable = publishTimeReadable;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }
}
