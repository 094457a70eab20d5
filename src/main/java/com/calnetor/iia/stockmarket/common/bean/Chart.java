/*
 * A plain data holder with nullable getters and setters. date and dateStr are set separately, so
 * nothing here keeps the text in step with the number.
 */
package com.calnetor.iia.stockmarket.common.bean;

/**
 * One change of an institution's holding on a date.
 */
public class Chart {
    private Long date;
    private String dateStr;
    private String holdType;

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getHoldType() {
        return holdType;
    }

    public void setHoldType(String holdType) {
        this.holdType = holdType;
    }
}
