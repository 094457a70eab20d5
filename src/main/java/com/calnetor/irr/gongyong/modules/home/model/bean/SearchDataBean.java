/*
 * Holds one search result for a data indicator as a clickable cell. It stores the indicator's id
 * and name, reporting period, value, its year-on-year and quarter-on-quarter changes, and
 * descriptive metadata such as unit, frequency, source and currency. A permission flag starts out
 * true. Every member is a plain field with a getter and setter, and no formatting or validation
 * happens here.
 */
package com.calnetor.irr.gongyong.modules.home.model.bean;

import com.calnetor.irr.gongyong.modules.home.base.model.IBoxModelInterfaces;

public class SearchDataBean extends IBoxModelInterfaces.BaseClickCellBean {

    private String indicID;//	指标ID
    private String indicName;//	指标名称
    private String frequency;//	频率
    private String unit;//	单位
    private String periodDate;//	报告期
    /**
     * Primitive double, so an unset value reads as 0.0, the same as a real zero.
     */
    private double dataValue;//	数值
    /**
     * Kept alongside src below; both are independent strings, and nothing here chooses between
     * them or fills one from the other.
     */
    private String dataSource;//	来源
    private String statType;//	统计口径
    /**
     * Stored only; no rounding is applied to dataValue in this class, so whoever displays the
     * value must use it.
     */
    private int accuracy;//	精度
    private String country;//	国家
    private String currency;//	币种
    private String src;//	数据来源
    private String beginDate;//	数据起始日期
    /**
     * yoy and qoq are percentages passed through as given; both default to 0.0 when never set.
     */
    private double yoy; // 同比(%)
    private double qoq; // 季比(%)

    /**
     * Starts true, so a result counts as permitted unless setHasPrivilege(false) is called
     * explicitly.
     */
    private boolean hasPrivilege = true; // 是否有权限

    public String getIndicID() {
        return indicID;
    }

    public void setIndicID(String indicID) {
        this.indicID = indicID;
    }

    public String getIndicName() {
        return indicName;
    }

    public void setIndicName(String indicName) {
        this.indicName = indicName;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPeriodDate() {
        return periodDate;
    }

    public void setPeriodDate(String periodDate) {
        this.periodDate = periodDate;
    }

    public double getDataValue() {
        return dataValue;
    }

    public void setDataValue(double dataValue) {
        this.dataValue = dataValue;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getStatType() {
        return statType;
    }

    public void setStatType(String statType) {
        this.statType = statType;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    /**
     * The accessor is named hasPrivilege rather than with a get or is prefix; callers use this
     * name.
     */
    public boolean hasPrivilege() {
        return hasPrivilege;
    }

    public void setHasPrivilege(boolean hasPrivilege) {
        this.hasPrivilege = hasPrivilege;
    }

    public double getYoy() {
        return yoy;
    }

    public void setYoy(double yoy) {
        this.yoy = yoy;
    }

    public double getQoq() {
        return qoq;
    }

    public void setQoq(double qoq) {
        this.qoq = qoq;
    }
}
