/*
 * Carries the fund holding section of a stock diagnosis: chart series in ChartDisplay, a ranked
 * list of holders, a description text and the CombinedData built for the chart. The class only
 * stores what setters hand it and has no logic. ChartDisplay keeps two parallel series, price and
 * ratio, of the same PricePoint type, each with a String x and a boxed Float y. Every field starts
 * as null until set.
 */
package com.calnetor.iia.stockmarket.common.bean;

import java.util.List;

/**
 * Fund holdings of a stock: the ratio and price by report period and the largest fund holders.
 */
public class DiagnoseOrgHoldBean {
    /**
     * Raw series for the chart; chartData below is a separate field and is not derived from this
     * one here.
     */
    private ChartDisplay chartDisplay;
    private List<HoldRank> holdRankList;
    private String newDesc;
    /**
     * MPAndroidChart data for drawing; it is stored by reference and nothing in the class rebuilds
     * it when chartDisplay changes.
     */
    private com.github.mikephil.charting.data.CombinedData chartData;

    public ChartDisplay getChartDisplay() {
        return chartDisplay;
    }

    public void setChartDisplay(ChartDisplay chartDisplay) {
        this.chartDisplay = chartDisplay;
    }

    public List<HoldRank> getHoldRankList() {
        return holdRankList;
    }

    public void setHoldRankList(List<HoldRank> holdRankList) {
        this.holdRankList = holdRankList;
    }

    public String getNewDesc() {
        return newDesc;
    }

    public void setNewDesc(String newDesc) {
        this.newDesc = newDesc;
    }

    public com.github.mikephil.charting.data.CombinedData getChartData() {
        return chartData;
    }

    public void setChartData(com.github.mikephil.charting.data.CombinedData chartData) {
        this.chartData = chartData;
    }

    /**
     * Groups a comment with two point lists; price and ratio share a type but are separate lists,
     * so nothing here makes them the same length.
     */
    public static class ChartDisplay {
        private String comment;
        private List<PricePoint> price;
        private List<PricePoint> ratio;

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public List<PricePoint> getPrice() {
            return price;
        }

        public void setPrice(List<PricePoint> price) {
            this.price = price;
        }

        public List<PricePoint> getRatio() {
            return ratio;
        }

        public void setRatio(List<PricePoint> ratio) {
            this.ratio = ratio;
        }
    }

    /**
     * One chart point: x is a String label, not a number, so any position on an axis has to come
     * from its index or a mapping made by the caller.
     */
    public static class PricePoint {
        private String x;
        /**
         * Boxed Float, so a missing value reads as null; unboxing it into a float throws
         * NullPointerException.
         */
        private Float y;

        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public Float getY() {
            return y;
        }

        public void setY(Float y) {
            this.y = y;
        }
    }

    /**
     * One ranked holder row; the label text has a boxed numeric twin, labelValue, and the holding
     * itself is kept only as display text.
     */
    public static class HoldRank {
        private String name;
        private String endDateStr;
        private String label;
        /**
         * Null when absent; check before comparing or sorting by it.
         */
        private Double labelValue;
        private String holdValStr;
        /**
         * fundSecId and fundTicker are two separate identifiers stored as given; the class does
         * not check that they agree.
         */
        private String fundSecId;
        private String fundTicker;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEndDateStr() {
            return endDateStr;
        }

        public void setEndDateStr(String endDateStr) {
            this.endDateStr = endDateStr;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public Double getLabelValue() {
            return labelValue;
        }

        public void setLabelValue(Double labelValue) {
            this.labelValue = labelValue;
        }

        public String getHoldValStr() {
            return holdValStr;
        }

        public void setHoldValStr(String holdValStr) {
            this.holdValStr = holdValStr;
        }

        public String getFundSecId() {
            return fundSecId;
        }

        public void setFundSecId(String fundSecId) {
            this.fundSecId = fundSecId;
        }

        public String getFundTicker() {
            return fundTicker;
        }

        public void setFundTicker(String fundTicker) {
            this.fundTicker = fundTicker;
        }
    }
}
