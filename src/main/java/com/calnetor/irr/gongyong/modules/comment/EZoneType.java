/*
 * Lists the three sections of a personal zone, each with a numeric code, a string key and a
 * description; screens pass a constant as a route extra, and TimeAxisManger switches on it to pick
 * a date set.
 */
package com.calnetor.irr.gongyong.modules.comment;

/**
 * 枚举 个人空间类型
 */
public enum EZoneType {
    /**
     * 评论 comments
     */
    COMMENT(0, "comments", "评论"),
    /**
     * 研究报告 reports
     */
    REPORT(1, "reports", "研究报告"),
    /**
     * 晨会分享 meetings
     */
    MEETING(2, "meetings", "晨会分享");

    private int zoneType;
    private String param;
    private String desc;

    public int getZoneType() {
        return zoneType;
    }

    public String getParam() {
        return param;
    }

    public String getDesc() {
        return desc;
    }

    EZoneType(int zoneType, String param, String desc) {
        this.zoneType = zoneType;
        this.param = param;
        this.desc = desc;
    }
}
