package com.calnetor.iia.selfstock_api.bean;

/**
 * A self-stock group.
 */
public class SelfStockGroupBean {
    private long groupId;

    public long getGroupId() {
        return groupId;
    }
}
