package com.calnetor.iia.report.common.service.reportcategory;

import com.calnetor.irr.rrp_api.report.bean.ReportCategoryBean;

/**
 * A broker as stored in the report database: its name and the pinyin it is searched by.
 */
public class ReportCategoryDbBean {

    private Long id;
    private String orgName;
    private String pinyin;
    private String firstPy;

    public ReportCategoryDbBean() {
    }

    /** index: the broker's place in the server's list, its key here. */
    public ReportCategoryDbBean(int index, String orgName, String pinyin, String firstPy) {
        this.id = (long) index;
        this.orgName = orgName;
        this.pinyin = pinyin;
        this.firstPy = firstPy;
    }

    public ReportCategoryBean toBean() {
        return new ReportCategoryBean(orgName);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getFirstPy() {
        return firstPy;
    }

    public void setFirstPy(String firstPy) {
        this.firstPy = firstPy;
    }
}
