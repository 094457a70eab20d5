/*
 * Holds the report filter choices in one enum constant shared by all callers: selected stocks,
 * organisations, industries, page range, focus flag and report type. Setters replace list contents
 * in place and translate small integer codes and labels into the strings the getters return, so
 * readers see whatever the last setter wrote. The list getters hand out the live internal lists,
 * while the name and ID getters build a new list on each call.
 */
package com.calnetor.irr.gongyong.modules.quanshang.manager;

import com.calnetor.irr.gongyong.comm.model.bean.StocksBean;

import java.util.ArrayList;
import java.util.List;

public enum ResearchReportFilterManager {
    INSTANCE;
    private List<StocksBean> mTicketList;
    private List<String> mOrgList;
    private List<String> mIndustryList;
    private String mMinPageCount = "";
    private String mMaxPageCount = "";
    private String mFocusType = "";
    private String mReportType = "";
    private int mPageType = 1;
    private boolean mIsFocusType = false;

    /**
     * The three lists are created once here and never reassigned, so references returned by the
     * getters stay tied to the current selection.
     */
    ResearchReportFilterManager() {
        mTicketList = new ArrayList<>();
        mOrgList = new ArrayList<>();
        mIndustryList = new ArrayList<>();
    }

    public List<String> getIndustryList() {
        return mIndustryList;
    }

    public List<String> getSecNameList() {

        List<String> list = new ArrayList<>();
        // Copies each bean's shortNM in list order; getSecIdList does the same with secID, so the
        // two lists line up by index.
        for (StocksBean bean : mTicketList) {
            list.add(bean.shortNM);
        }
        return list;
    }

    public List<String> getSecIdList() {
        List<String> list = new ArrayList<>();
        for (StocksBean bean : mTicketList) {
            list.add(bean.secID);
        }
        return list;
    }

    public List<StocksBean> getSecBeanList() {
        return mTicketList;
    }


    public List<String> getOrgList() {
        return mOrgList;
    }

    public void setSecList(List<StocksBean> secList) {
        // Replaces the contents rather than the list object, and a null argument just leaves the
        // list empty; the other two list setters follow the same rule.
        if (!mTicketList.isEmpty()) {
            mTicketList.clear();
        }
        if (secList != null) {
            mTicketList.addAll(secList);
        }
    }

    public void setOrgList(List<String> orgList) {
        if (!mOrgList.isEmpty()) {
            mOrgList.clear();
        }
        if (orgList != null) {
            mOrgList.addAll(orgList);
        }
    }

    public void setIndustryList(List<String> industryList) {
        if (!mIndustryList.isEmpty()) {
            mIndustryList.clear();
        }
        if (industryList != null) {
            mIndustryList.addAll(industryList);
        }
    }

    /**
     * 设置页数范围
     *
     * @param minPageCount 最小页数
     * @param maxPageCount 最大页数
     */
    private void setPageCount(String minPageCount, String maxPageCount) {
        mMinPageCount = minPageCount;
        mMaxPageCount = maxPageCount;
    }

    public void setPageType(int pageType) {
        mPageType = pageType;
        // Codes map to min and max page strings: 1 gives "0" and "", 2 gives "20" and "", 3 gives
        // "10" and "20", and 4 gives "0" and "10". Any other code is still stored as the page type
        // but leaves the previous bounds in place, so setPageType(3) followed by setPageType(7)
        // keeps "10" and "20".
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

    public void setFocusType(int focusType) {
        // Code 1 clears both the focus label and the flag, code 2 sets both, and any other code
        // changes nothing.
        switch (focusType) {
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

    public String getReportTypeParam() {
        // Maps the stored label to a request constant; for example, a stored "公司" returns COMPANY,
        // while "全部" and any unlisted label return an empty string. The stored label must not be
        // null, because a switch on a null String throws NullPointerException.
        String reportTypeStr = mReportType;
        switch (reportTypeStr) {
            case "全部":
                reportTypeStr = "";
                break;
            case "公司":
                reportTypeStr = "COMPANY";
                break;
            case "行业":
                reportTypeStr = "INDUSTRY";
                break;
            case "晨会":
                reportTypeStr = "MORNING";
                break;
            case "宏观":
                reportTypeStr = "MACRO";
                break;
            case "债券":
                reportTypeStr = "BOND";
                break;
            case "其他":
                reportTypeStr = "OTHER";
                break;
            default:
                reportTypeStr = "";
                break;
        }
        return reportTypeStr;
    }

    public String getReportType() {
        return mReportType;
    }

    public void setReportType(String reportType) {
        // Stores the raw label; translation happens only when getReportTypeParam is called.
        mReportType = reportType;
    }

}
