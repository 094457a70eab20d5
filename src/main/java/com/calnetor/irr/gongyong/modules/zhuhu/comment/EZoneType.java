/*
 * Names three zones (comments, research reports and morning-meeting shares), each with a numeric
 * code, a string parameter and a Chinese label. TimeAxisManger keys its date sets by these
 * constants.
 */
package com.calnetor.irr.gongyong.modules.zhuhu.comment;

public enum EZoneType {
    COMMENT(0, "comments", "评论"),
    REPORT(1, "reports", "研究报告"),
    MEETING(2, "meetings", "晨会分享");

    private final int zoneType;
    private final String param;
    private final String desc;


    EZoneType(int zoneType, String param, String desc) {
        this.zoneType = zoneType;
        this.param = param;
        this.desc = desc;
    }

    public int getZoneType() {
        return zoneType;
    }

    public String getParam() {
        return param;
    }

    public String getDesc() {
        return desc;
    }
}
