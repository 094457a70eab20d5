/*
 * Defines the global search tabs, each carrying an integer type code that getType() returns.
 */
package com.calnetor.irr.gongyong.modules.globalsearch;

public enum EGlobalSearchTab {
    COMPREHENSIVE(0),
    DATA(1),
    // 公告
    ANNOUNCEMENT(2),
    // 询值
    INQUIRY(3),
    // 询值 租户
    INQUIRY_ZUHU(4),
    // 报告
    REPORT(2),
    // 报告，租户
    REPORT_ZUHU(3);


    /**
     * Codes are not unique: REPORT shares 2 with ANNOUNCEMENT, and REPORT_ZUHU shares 3 with
     * INQUIRY.
     */
    private int type;

    public int getType() {
        return type;
    }

    EGlobalSearchTab(int type) {
        this.type = type;
    }
}
