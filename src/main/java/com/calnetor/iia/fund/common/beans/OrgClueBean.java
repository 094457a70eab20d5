/*
 * Holds one institution clue item, read through getters only. Only titleStr and publishTimeStr
 * have setters, so display text is written after the item is built. Every field is a boxed value
 * or a reference and may be null.
 */
package com.calnetor.iia.fund.common.beans;

import java.util.List;

/**
 * 一条机构线索：标题、发布时间、专栏、配图（titleStr、publishTimeStr 为页面写的显示文字）。
 */
public class OrgClueBean {
    private Long feedId;
    private String title;
    private Long publishTime;
    /**
     * getFree can return null, so callers must handle null before unboxing it.
     */
    private Boolean free;
    private String columnName;
    private List<String> imgUrls;
    /**
     * A CharSequence, so it can hold styled text as well as plain text.
     */
    private CharSequence titleStr;
    private String publishTimeStr;

    public Long getFeedId() {
        return feedId;
    }

    public String getTitle() {
        return title;
    }

    public Long getPublishTime() {
        return publishTime;
    }

    public Boolean getFree() {
        return free;
    }

    public String getColumnName() {
        return columnName;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public CharSequence getTitleStr() {
        return titleStr;
    }

    public void setTitleStr(CharSequence titleStr) {
        this.titleStr = titleStr;
    }

    public String getPublishTimeStr() {
        return publishTimeStr;
    }

    public void setPublishTimeStr(String publishTimeStr) {
        this.publishTimeStr = publishTimeStr;
    }
}
