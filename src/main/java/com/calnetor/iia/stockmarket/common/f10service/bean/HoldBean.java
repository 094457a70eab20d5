/*
 * Mutable holder of an organisation's id, name and type, a change type, and two numeric amounts.
 * Each amount has a separate string form. Every field passes unchanged through a getter and
 * setter.
 */
package com.calnetor.iia.stockmarket.common.f10service.bean;

/**
 * One institution's holding of a stock on a date.
 */
public class HoldBean {
    /**
     * orgId is a boxed Long and reads back null when unset, so unboxing it needs a check first.
     */
    private Long orgId;
    private String orgName;
    private String orgType;
    private String changeType;
    /**
     * holdVal and holdValStr (like holdVol and holdVolStr) are set independently. The bean never
     * formats the number into its string, so a caller updating one must also update the other.
     */
    private Double holdVal;
    private String holdValStr;
    private Double holdVol;
    private String holdVolStr;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public Double getHoldVal() {
        return holdVal;
    }

    public void setHoldVal(Double holdVal) {
        this.holdVal = holdVal;
    }

    public String getHoldValStr() {
        return holdValStr;
    }

    public void setHoldValStr(String holdValStr) {
        this.holdValStr = holdValStr;
    }

    public Double getHoldVol() {
        return holdVol;
    }

    public void setHoldVol(Double holdVol) {
        this.holdVol = holdVol;
    }

    public String getHoldVolStr() {
        return holdVolStr;
    }

    public void setHoldVolStr(String holdVolStr) {
        this.holdVolStr = holdVolStr;
    }
}
