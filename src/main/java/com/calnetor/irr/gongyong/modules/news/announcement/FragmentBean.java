package com.calnetor.irr.gongyong.modules.news.announcement;

import com.calnetor.iia.module_common.view.datepicker.bean.DateBean;

/**
 * What one announcement page shows: its date (a day or a week) and the filters chosen.
 */
class FragmentBean {
    private DateBean mDataMode;
    private final String mImportantParam;
    private final String mCategoryParam;
    private final String mGroupIdParam;
    private final String mIndustryParam;

    FragmentBean(DateBean dataMode, String importantParam, String categoryParam, String groupIdParam, String industryParam) {
        mDataMode = dataMode;
        mImportantParam = importantParam;
        mCategoryParam = categoryParam;
        mGroupIdParam = groupIdParam;
        mIndustryParam = industryParam;
    }

    /** A bean with the same date and filters, to shift to a neighbouring page. */
    FragmentBean copy() {
        return new FragmentBean(mDataMode, mImportantParam, mCategoryParam, mGroupIdParam, mIndustryParam);
    }

    DateBean getDataMode() {
        return mDataMode;
    }

    void setDataMode(DateBean dataMode) {
        mDataMode = dataMode;
    }

    String getImportantParam() {
        return mImportantParam;
    }

    String getCategoryParam() {
        return mCategoryParam;
    }

    String getGroupIdParam() {
        return mGroupIdParam;
    }

    String getIndustryParam() {
        return mIndustryParam;
    }
}
