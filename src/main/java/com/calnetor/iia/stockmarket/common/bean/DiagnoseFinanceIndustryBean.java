package com.calnetor.iia.stockmarket.common.bean;

/**
 * The industry class of a stock (nameEn, e.g. "II").
 */
public class DiagnoseFinanceIndustryBean {
    private String nameEn;

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }
}
