/*
 * Holds one chart point of average institutional position and index price, each as a Double plus a
 * String form, labelled by axisLabel and tagged with a year and a period.
 */
package com.calnetor.iia.stockmarket.common.bean.response;

/**
 * The average position of the renowned institutions at one point (axisLabel) with the index price.
 */
public class OrgPositionBean {
    /**
     * year and period have getters but no setters here, so they read null unless the fields are
     * filled by some means other than these methods.
     */
    private Integer year;
    private Integer period;

    public Integer getYear() {
        return year;
    }

    public Integer getPeriod() {
        return period;
    }

    private String axisLabel;
    /**
     * The numeric and String forms are separate fields that no setter keeps in step, so each one
     * must be set on its own.
     */
    private Double avgPosition;
    private String avgPositionStr;
    private Double indexPrice;
    private String indexPriceStr;

    public String getAxisLabel() {
        return axisLabel;
    }

    public void setAxisLabel(String axisLabel) {
        this.axisLabel = axisLabel;
    }

    public Double getAvgPosition() {
        return avgPosition;
    }

    public void setAvgPosition(Double avgPosition) {
        this.avgPosition = avgPosition;
    }

    public String getAvgPositionStr() {
        return avgPositionStr;
    }

    public void setAvgPositionStr(String avgPositionStr) {
        this.avgPositionStr = avgPositionStr;
    }

    public Double getIndexPrice() {
        return indexPrice;
    }

    public void setIndexPrice(Double indexPrice) {
        this.indexPrice = indexPrice;
    }

    public String getIndexPriceStr() {
        return indexPriceStr;
    }

    public void setIndexPriceStr(String indexPriceStr) {
        this.indexPriceStr = indexPriceStr;
    }
}
