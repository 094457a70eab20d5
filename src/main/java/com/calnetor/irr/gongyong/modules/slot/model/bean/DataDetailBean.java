/*
 * Holds one indicator's description as plain fields with getters and setters. copy gives a
 * separate bean that can be edited on its own. All fields are strings, a flag or ints, so copying
 * them one by one leaves the two beans sharing nothing that can change. The bean is Serializable,
 * so screens can pass it as a navigation extra.
 */
package com.calnetor.irr.gongyong.modules.slot.model.bean;

import java.io.Serializable;

/**
 * One indicator of a data slot: its id, name, frequency, dates, unit and source, whether the user
 * may see its values, and how the slot chart draws it (chart type and the axis it sits on).
 */
public class DataDetailBean implements Serializable {
    /**
     * Changing this value stops beans serialized under the old value from being read back.
     */
    private static final long serialVersionUID = 1L;

    private String indicID;
    private String indicName;
    private String frequency;
    private String beginDate;
    private String periodDate;
    private String indicUnit;
    private String dataSource;
    /**
     * False by default, so a bean whose privilege is never set counts as not visible to the user.
     */
    private boolean hasPrivilege;
    /**
     * Both chart fields stay 0 when unset, as they do in beans built from a search row or from a
     * detail proto, since those builders do not set them.
     */
    private int chartType;
    private int axisIndex;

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

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getPeriodDate() {
        return periodDate;
    }

    public void setPeriodDate(String periodDate) {
        this.periodDate = periodDate;
    }

    public String getIndicUnit() {
        return indicUnit;
    }

    public void setIndicUnit(String indicUnit) {
        this.indicUnit = indicUnit;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public boolean hasPrivilege() {
        return hasPrivilege;
    }

    public void setHasPrivilege(boolean hasPrivilege) {
        this.hasPrivilege = hasPrivilege;
    }

    public int getChartType() {
        return chartType;
    }

    public void setChartType(int chartType) {
        this.chartType = chartType;
    }

    public int getAxisIndex() {
        return axisIndex;
    }

    public void setAxisIndex(int axisIndex) {
        this.axisIndex = axisIndex;
    }

    /**
     * Assigns each field by hand, so any field added to the class must be added here too or copies
     * will lose it. DataSlotBean.copy calls this for each indicator, so an edited slot copy leaves
     * the original's indicators untouched.
     */
    public DataDetailBean copy() {
        DataDetailBean bean = new DataDetailBean();
        bean.indicID = indicID;
        bean.indicName = indicName;
        bean.frequency = frequency;
        bean.beginDate = beginDate;
        bean.periodDate = periodDate;
        bean.indicUnit = indicUnit;
        bean.dataSource = dataSource;
        bean.hasPrivilege = hasPrivilege;
        bean.chartType = chartType;
        bean.axisIndex = axisIndex;
        return bean;
    }
}
