/*
 * A meeting entry of the zone timeline, extending BaseZoneBean. It holds ids, text fields, a
 * numeric insert time, a priority and the stock it is about. It has only getters and setters, so
 * every field stays null, 0 or false until set.
 */
package com.calnetor.irr.gongyong.modules.comment.bean;

/**
 * A morning-meeting item of the user's zone timeline.
 */
public class ZoneMeetingBean extends BaseZoneBean {
    private String mid;
    private String title;
    private String type;
    private String source;
    private String publishDate;
    private String comment;
    private String classify;
    private String conclusion;
    /**
     * A long here, while ZoneCommentBean keeps its insert time as a String.
     */
    private long insertTime;
    /**
     * Defaults to 0 until set. Nothing here limits its range.
     */
    private int priority;
    /**
     * Null until set, so readers of the stock's figures need a null check.
     */
    private PublishStockBean stockInfo;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
    }

    public String getConclusion() {
        return conclusion;
    }

    public void setConclusion(String conclusion) {
        this.conclusion = conclusion;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public PublishStockBean getStockInfo() {
        return stockInfo;
    }

    public void setStockInfo(PublishStockBean stockInfo) {
        this.stockInfo = stockInfo;
    }
}
