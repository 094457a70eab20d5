/*
 * Carries one news item's identifiers, display text, publish time, flags, image links and type as
 * plain fields with matching accessors. No method checks or converts a value, so numbers start at
 * 0, booleans at false and references at null until a setter runs.
 */
package com.calnetor.irr.gongyong.modules.news.personal.bean;

import java.util.List;

/**
 * This is a bean of NewsInfo
 */

public class NewsInfoBean{

    private long infoNewsId;
    private String title;
    private String url;
    private String source;
    private long publishtime;
    private int classification;
    private boolean isShared;
    private boolean isFavorite;
    private boolean showTitle;
    private int num;
    private List<String> imgUrls;

    private long clusterId;
    /**
     * 资讯类型
     */
    private int infoType;
    /**
     * 是否是热门资讯
     */
    private boolean isRecommend = false;

    public long getInfoNewsId() {
        return infoNewsId;
    }

    public void setInfoNewsId(long infoNewsId) {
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

    public int getClassification() {
        return classification;
    }

    public void setClassification(int classification) {
        this.classification = classification;
    }

    /**
     * Under JavaBeans naming these accessors describe a property called isShared, and likewise
     * isFavorite below, while isRecommend and setRecommend describe a property called recommend;
     * tools that map fields by property name see those names.
     */
    public boolean isIsShared() {
        return isShared;
    }

    public void setIsShared(boolean isShared) {
        this.isShared = isShared;
    }

    public boolean isIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public long getClusterId() {
        return clusterId;
    }

    public void setClusterId(long clusterId) {
        this.clusterId = clusterId;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    /**
     * The given list is stored as is, so later changes the caller makes to it show through
     * getImgUrls.
     */
    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }
}
