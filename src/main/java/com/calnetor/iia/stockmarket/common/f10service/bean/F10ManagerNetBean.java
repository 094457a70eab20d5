/*
 * Mutable holder for one person's record: a name, a position, begin and end dates, a background
 * text and three numeric values. Each field is reached only through a matching getter and setter,
 * with no checks or conversion.
 */
package com.calnetor.iia.stockmarket.common.f10service.bean;

public class F10ManagerNetBean {
    private String managerName;
    private String position;

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * beginDate and endDate are free text with no enforced format. servingYear is stored
     * separately and never derived from them, so the three can disagree.
     */
    private String beginDate;
    private String endDate;
    private String backgroundDesc;
    /**
     * annReward, earHoldVol and servingYear are boxed, so each reads back null until it is set.
     */
    private Double annReward;
    private Double earHoldVol;
    private Integer servingYear;

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getBackgroundDesc() {
        return backgroundDesc;
    }

    public void setBackgroundDesc(String backgroundDesc) {
        this.backgroundDesc = backgroundDesc;
    }

    public Double getAnnReward() {
        return annReward;
    }

    public void setAnnReward(Double annReward) {
        this.annReward = annReward;
    }

    public Double getEarHoldVol() {
        return earHoldVol;
    }

    public void setEarHoldVol(Double earHoldVol) {
        this.earHoldVol = earHoldVol;
    }

    public Integer getServingYear() {
        return servingYear;
    }

    public void setServingYear(Integer servingYear) {
        this.servingYear = servingYear;
    }
}
