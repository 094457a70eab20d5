package com.calnetor.irr.gongyong.modules.guide;

/**
 * The one-time guides. Each id is its own bit of the saved guide state; isCanGuide says whether
 * the guide is offered at all.
 */
public enum ESimpleGuideType {
    PERSION_NEWS_ADD_SUBSCRIPTION(1L),
    SLOT_DETAIL(1L << 1),
    GLOBAL_SEARCH_REPORT_DATA(1L << 2),
    STOCK_DETAIL_TAB_COMPARE(1L << 3),
    STOCK_DETAIL_COMPARE_MORE(1L << 4);

    private final long mGuideID;

    ESimpleGuideType(long guideID) {
        mGuideID = guideID;
    }

    public long getGuideID() {
        return mGuideID;
    }

    public boolean isCanGuide() {
        return true;
    }
}
