/*
 * Enumerates two group kinds, each carrying a fixed display label that getGroupName returns.
 */
package com.calnetor.irr.gongyong.modules.connection.local;

/**
 * 类描述：分组类型
 */
public enum EGroupType {
    ANALYST_TYPE("券商分析师"),//分析师分组
    OTHER_TYPE("其他");//其他分组
    private String mGroupName;

    EGroupType(String groupName) {
        mGroupName = groupName;
    }

    public String getGroupName() {
        return mGroupName;
    }
}
