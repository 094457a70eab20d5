/*
 * Holds one comment: its id, text, insert time and two names, plus a flag for ownership. It has
 * only getters and setters, with no checks and no derived values.
 */
package com.calnetor.irr.gongyong.modules.comment.bean;

/**
 * A comment shown in a comment list; mine marks the user's own.
 */
public class CommentBean {
    private String cid;
    private String comment;
    /**
     * Kept as text, unlike the numeric insert time in ZoneMeetingBean.
     */
    private String insertTime;
    private String realName;
    private String principalName;
    /**
     * Stays false until it is set.
     */
    private boolean mine;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
    }

    public boolean isMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }
}
