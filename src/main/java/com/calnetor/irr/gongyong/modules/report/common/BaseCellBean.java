package com.calnetor.irr.gongyong.modules.report.common;

import com.calnetor.irr.gongyong.modules.report.main.EItemType;

/**
 * A list row that knows its kind.
 */
public class BaseCellBean {
    private EItemType mItemType;

    public BaseCellBean(EItemType itemType) {
        mItemType = itemType;
    }

    public EItemType getItemType() {
        return mItemType;
    }
}
