/*
 * Holds one news search result as a clickable cell. It stores the article's id, title, link,
 * source, publish time, image address, classification, cluster id and media type. A showTitle flag
 * starts false. Values are stored and returned unchanged, with no parsing or checks.
 */
package com.calnetor.irr.gongyong.modules.home.model.bean;

import com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces;

public class SearchNewsBean extends IBoxModelInterfaces.BaseClickCellBean {

    private String infoNewsId;
    private String title;
    private String url;
    private String source;
    /**
     * Long timestamp kept as given; its unit is not fixed in this class, and it is 0 when unset.
     */
    private long publishtime;
    private String imageUrl;
    /**
     * Primitive int code, 0 until set.
     */
    private int classification;
    /**
     * Primitive flag, so the title counts as hidden until setShowTitle(true) is called.
     */
    private boolean showTitle;
    /**
     * Kept as a string; results sharing a value can be grouped by callers.
     */
    private String clusterId; // 聚类ID
    /**
     * Primitive int, 0 until set.
     */
    private int infoType; // 媒体分类

    public String getInfoNewsId() {
        return infoNewsId;
    }

    public void setInfoNewsId(String infoNewsId) {
        this.infoNewsId = infoNewsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getPublishtime() {
        return publishtime;
    }

    public void setPublishtime(long publishtime) {
        this.publishtime = publishtime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getClassification() {
        return classification;
    }

    public void setClassification(int classification) {
        this.classification = classification;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public String getClusterId() {
        return clusterId;
    }

    public void setClusterId(String clusterId) {
        this.clusterId = clusterId;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }
}
