/*
 * One comment entry of the zone timeline, extending BaseZoneBean. Beside the comment data it
 * carries two flags for list selection. It has only getters and setters, with no checks and no
 * derived values.
 */
package com.calnetor.irr.gongyong.modules.comment.bean;

/**
 * A comment of the user's zone timeline.
 */
public class ZoneCommentBean extends BaseZoneBean {
    private String cid;
    private String title;
    private String comment;
    private String classify;
    private String type;
    /**
     * A text insert time is kept here next to a numeric one. Nothing in this class keeps the two
     * consistent.
     */
    private String insertTime;
    private long originalInsertTime;
    /**
     * Selection state, false until set.
     */
    private boolean checked;
    /**
     * Whether the row's checkbox is shown. It is separate from checked, so a row can stay checked
     * while its box is hidden.
     */
    private boolean showCheckBox;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public long getOriginalInsertTime() {
        return originalInsertTime;
    }

    public void setOriginalInsertTime(long originalInsertTime) {
        this.originalInsertTime = originalInsertTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }
}
