/*
 * Holds the report filter selections in one process-wide enum singleton. The list setters clear
 * the old contents and copy in the new items, while the list getters hand out the live internal
 * lists. Page type and focus type arrive as small integers that are turned into string parameters
 * when they are set. The report type label is turned into a request code only when
 * getReportTypeParam is called.
 */
package com.calnetor.irr.gongyong.modules.report.manager;

import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;

import java.util.ArrayList;
import java.util.List;

public enum ResearchReportFilterManager {
    INSTANCE;

    /**
     * Selected securities; the name and id getters build new lists from it on each call.
     */
    private List<StocksBean> mTicketList = new ArrayList<>();
    private List<String> mOrgList = new ArrayList<>();
    private List<String> mIndustryList = new ArrayList<>();
    private String mMinPageCount = "";
    private String mMaxPageCount = "";
    private String mFocusType = "";
    private String mReportType = "";
    /**
     * Defaults to 1, yet the min and max counts stay empty until setPageType is called.
     */
    private int mPageType = 1;
    private boolean mIsFocusType = false;

    public List<String> getIndustryList() {
        return mIndustryList;
    }

    public List<String> getSecNameList() {
        List<String> stringList = new ArrayList<>();
        for (StocksBean stocksBean : mTicketList) {
            stringList.add(stocksBean.shortNM);
        }
        return stringList;
    }

    public List<String> getSecIdList() {
        List<String> stringList = new ArrayList<>();
        for (StocksBean stocksBean : mTicketList) {
            stringList.add(stocksBean.secID);
        }
        return stringList;
    }

    public List<StocksBean> getSecBeanList() {
        return mTicketList;
    }

    public List<String> getOrgList() {
        return mOrgList;
    }

    public void setSecList(List<StocksBean> secList) {
        // Clearing first makes this a replace rather than an append; a null argument leaves the
        // list empty.
        if (!mTicketList.isEmpty()) {
            mTicketList.clear();
        }
        if(secList != null){
            mTicketList.addAll(secList);
        }
    }

    public void setOrgList(List<String> orgList) {
        if (!mOrgList.isEmpty()) {
            mOrgList.clear();
        }
        if(orgList != null){
            mOrgList.addAll(orgList);
        }
    }

    public void setIndustryList(List<String> industryList) {
        if (!mIndustryList.isEmpty()) {
            mIndustryList.clear();
        }
        if(industryList != null) {
            mIndustryList.addAll(industryList);
        }
    }

    private void setPageCount(String min, String max) {
        mMinPageCount = min;
        mMaxPageCount = max;
    }

    /**
     * Stores the type even when it matches no case, and the counts then keep their previous
     * values. Example: type 3 gives min "10" and max "20", and type 2 gives min "20" with an empty
     * max.
     */
    public void setPageType(int pageType) {
        mPageType = pageType;
        switch (pageType) {
            case 1:
                setPageCount("0", "");
                break;
            case 2:
                setPageCount("20", "");
                break;
            case 3:
                setPageCount("10", "20");
                break;
            case 4:
                setPageCount("0", "10");
                break;
            default:
                break;
        }
    }

    public String getMinPageCount() {
        return mMinPageCount;
    }

    public String getMaxPageCount() {
        return mMaxPageCount;
    }

    /**
     * Only 1 and 2 are handled; any other value leaves both the label and the flag as they were.
     */
    public void setFocusType(int type) {
        switch (type) {
            case 1:
                mFocusType = "";
                mIsFocusType = false;
                break;
            case 2:
                mFocusType = "明星观点";
                mIsFocusType = true;
                break;
            default:
                break;
        }
    }

    public String getFocusType() {
        return mFocusType;
    }

    public boolean isFocusType() {
        return mIsFocusType;
    }

    public int getPageType() {
        return mPageType;
    }

    /**
     * Maps the stored display label to a request code, for example "公司" to "COMPANY"; labels
     * outside the seven cases yield an empty string. A null report type makes the string switch
     * throw NullPointerException.
     */
    public String getReportTypeParam() {
        String reportTypeString = "";
        switch (mReportType) {
            case "全部":
                reportTypeString = "";
                break;
            case "公司":
                reportTypeString = "COMPANY";
                break;
            case "行业":
                reportTypeString = "INDUSTRY";
                break;
            case "债券":
                reportTypeString = "BOND";
                break;
            case "宏观":
                reportTypeString = "MACRO";
                break;
            case "晨会":
                reportTypeString = "MORNING";
                break;
            case "其他":
                reportTypeString = "OTHER";
                break;
            default:
                break;
        }
        return reportTypeString;
    }

    public String getReportType() {
        return mReportType;
    }

    public void setReportType(String reportType) {
        mReportType = reportType;
    }
}
