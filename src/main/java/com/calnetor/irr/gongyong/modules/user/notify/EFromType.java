/*
 * Source types, each pairing a numeric type code with a display description; the codes jump from 1
 * to 6, so getType() differs from ordinal() for ANNOUNCEMENT and NOTE.
 */
package com.calnetor.irr.gongyong.modules.user.notify;

/**
 * @Description 来源类型
 */
@SuppressWarnings("unused") public enum EFromType {
    INFORMATION_NEWS(0, "资讯新闻"),
    SEARCH(1, "搜索"),
    ANNOUNCEMENT(6, "公告"),
    NOTE(7, "笔记");

    private final int mType;
    private final String mDesc;



    public int getType() {
        return mType;
    }

    public String getDesc() {
        return mDesc;
    }

    EFromType(int type, String desc) {
        mType = type;
        mDesc = desc;
    }
}
