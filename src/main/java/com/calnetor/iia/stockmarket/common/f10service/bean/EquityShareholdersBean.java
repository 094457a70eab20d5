/*
 * Holds a stock's float and shareholder-count figures as F10Service.getEquityShareHoldersData
 * emits them, plus a history list of EquShNum points. The top-level counts, change and prices are
 * Strings, while each EquShNum holds endDate as a Long and shNum and price as Doubles, so the same
 * name shNum is text at the top and a number in the list.
 */
package com.calnetor.iia.stockmarket.common.f10service.bean;

import java.util.List;

public class EquityShareholdersBean {
    /**
     * floatSharesRatio and floatDate are boxed, so they read null when absent.
     */
    private Double floatSharesRatio;
    private Long floatDate;
    /**
     * These five values are text and need parsing before any arithmetic; the class does no
     * conversion.
     */
    private String floatNum;
    private String shNum;
    private String shNumChgPct;
    private String avgHoldPrice;
    private String equFloatShTenRatio;
    private List<EquShNum> equShNumList;

    public Double getFloatSharesRatio() {
        return floatSharesRatio;
    }

    public void setFloatSharesRatio(Double floatSharesRatio) {
        this.floatSharesRatio = floatSharesRatio;
    }

    public Long getFloatDate() {
        return floatDate;
    }

    public void setFloatDate(Long floatDate) {
        this.floatDate = floatDate;
    }

    public String getFloatNum() {
        return floatNum;
    }

    public void setFloatNum(String floatNum) {
        this.floatNum = floatNum;
    }

    public String getShNum() {
        return shNum;
    }

    public void setShNum(String shNum) {
        this.shNum = shNum;
    }

    public String getShNumChgPct() {
        return shNumChgPct;
    }

    public void setShNumChgPct(String shNumChgPct) {
        this.shNumChgPct = shNumChgPct;
    }

    public String getAvgHoldPrice() {
        return avgHoldPrice;
    }

    public void setAvgHoldPrice(String avgHoldPrice) {
        this.avgHoldPrice = avgHoldPrice;
    }

    public String getEquFloatShTenRatio() {
        return equFloatShTenRatio;
    }

    public void setEquFloatShTenRatio(String equFloatShTenRatio) {
        this.equFloatShTenRatio = equFloatShTenRatio;
    }

    public List<EquShNum> getEquShNumList() {
        return equShNumList;
    }

    public void setEquShNumList(List<EquShNum> equShNumList) {
        this.equShNumList = equShNumList;
    }

    /**
     * One history point; all three fields are boxed and may be null, and the list holding these
     * points is stored by reference as it is given to setEquShNumList.
     */
    public static class EquShNum {
        private Long endDate;
        private Double shNum;
        private Double price;

        public Long getEndDate() {
            return endDate;
        }

        public void setEndDate(Long endDate) {
            this.endDate = endDate;
        }

        public Double getShNum() {
            return shNum;
        }

        public void setShNum(Double shNum) {
            this.shNum = shNum;
        }

        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }
    }
}
