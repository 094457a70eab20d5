/*
 * Carries one announcement row of the home list: titles, a publish time, three separate ids, a
 * download link and the stock it belongs to. Each has a plain getter and setter with no checks;
 * everything else comes from BaseClickCellBean.
 */
package com.calnetor.irr.gongyong.modules.home.model.bean;

import com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces;

/**
 * An announcement of the home page's announcement list; a cell the list lets tap once enabled.
 */
public class AnnouncementBean extends IBoxModelInterfaces.BaseClickCellBean {
    private String id;
    private String title;
    private String subTitle;
    /**
     * Kept beside title rather than derived from it; the bean never sets one from the other.
     */
    private String highlightTitle;
    /**
     * A long with no unit fixed here; the bean stores it as given, and an unset value reads 0.
     */
    private long publishDate;
    private String articleId;
    private String contentId;
    private String downloadUrl;
    /**
     * A primitive long, so an announcement with no stock reads 0 rather than null, unlike
     * stockName.
     */
    private long stockid;
    private String stockName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getHighlightTitle() {
        return highlightTitle;
    }

    public void setHighlightTitle(String highlightTitle) {
        this.highlightTitle = highlightTitle;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(long publishDate) {
        this.publishDate = publishDate;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public long getStockid() {
        return stockid;
    }

    public void setStockid(long stockid) {
        this.stockid = stockid;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }
}
