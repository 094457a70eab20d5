/*
 * Enumerates the kinds of information an item can be. Each constant pairs a numeric code, an
 * English key and a Chinese description, which are fixed in the private constructor and read
 * through getters.
 */
package com.calnetor.irr.gongyong.modules.comment;

public enum EInfoType {
    /**
     * 新闻 news
     */
    NEWS(0, "news", "新闻"),
    /**
     * 公告 announcement
     */
    ANNOUNCEMENT(1, "announcement", "公告"),
    /**
     * 外部研报 externalReport
     */
    OUTER_RESEARCH_REPORT(2, "externalReport", "外部研报"),
    /**
     * 内部研报
     */
    INNER_RESEARCH_REPORT(3, "report", "内部研报"),
    /**
     * 投研框架
     */
    RESEARCH_FRAMEWORK(4, "framework", "投研框架"),
    /**
     * 其他入口进入
     */
    OTHER_TYPE(-1, "other", "其他入口进入"),

    CALENDAR_TYPE(-2, "日历", "无");

    /**
     * Codes 0 to 4 mark content kinds, while the two entry-style constants use negative codes.
     */
    private int mInfoType;
    private String mEnType;
    private String mDesc;  // 描述

    public int getInfoType() {
        return mInfoType;
    }

    public String getEnType() {
        return mEnType;
    }

    public String getDesc() {
        return mDesc;
    }

    private EInfoType(int infoType, String enType, String desc) {
        mInfoType = infoType;
        mEnType = enType;
        mDesc = desc;
    }
}
