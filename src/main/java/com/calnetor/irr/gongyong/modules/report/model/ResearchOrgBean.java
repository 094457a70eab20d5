package com.calnetor.irr.gongyong.modules.report.model;

/**
 * A research organization as the local organization table holds it: its name, its pinyin and
 * the pinyin's initials (both used to match what the user types).
 */
public class ResearchOrgBean {
    private String orgName;
    private String pinyin;
    private String firstPy;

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
