/*
 * Names three kinds of item that have comments, each with a numeric code, an English key and a
 * Chinese label. CommentListActivity sends the numeric code in its list and delete requests.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.comment;

public enum EInfoType {
    ANNOUNCEMENT(1, "announcement", "公告"),
    OUTER_RESEARCH_REPORT(2, "externalReport", "外部研报"),
    INNER_RESEARCH_REPORT(3, "report", "内部研报");

    private final int mInfoType;
    private final String mEnType;
    private final String mDesc;

    public int getInfoType() {
        return mInfoType;
    }

    public String getEnType() {
        return mEnType;
    }

    public String getDesc() {
        return mDesc;
    }

    EInfoType(int infoType, String enType, String desc) {
        this.mInfoType = infoType;
        this.mEnType = enType;
        this.mDesc = desc;
    }
}
