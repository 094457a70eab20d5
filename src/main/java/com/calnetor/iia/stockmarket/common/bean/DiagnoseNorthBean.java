/*
 * Carries what the northbound diagnosis view shows for one stock: a comment text, a history of
 * flow points, a list of holders and prepared chart data. The class has no logic; callers fill it
 * through setters and read it back through getters, so every field stays null until it is set. The
 * line history is reached in two steps, through HkCapitalKline and then its historyLine list, and
 * either step can be null. Number fields are boxed, so an absent value reads as null rather than
 * zero.
 */
package com.calnetor.iia.stockmarket.common.bean;

import java.util.List;

/**
 * Northbound holdings of a stock: its daily flow line and the largest holders.
 */
public class DiagnoseNorthBean {
    /**
     * Text shown with the section, kept as given; nothing here builds or checks it.
     */
    private String comment;
    /**
     * Wrapper around the line history; read getHkCapitalKline() and then getHistoryLine(),
     * checking each for null.
     */
    private HkCapitalKline hkCapitalKline;
    /**
     * Holder rows in the order they were set; the list is stored by reference, so later changes to
     * it show through the getter.
     */
    private List<HkHold> hkHoldList;
    /**
     * Two MPAndroidChart CombinedData sets held as a kotlin.Pair; which chart each side feeds is
     * decided by the code that builds and reads it, and both sides can be null.
     */
    private kotlin.Pair<com.github.mikephil.charting.data.CombinedData, com.github.mikephil.charting.data.CombinedData> chartData;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public HkCapitalKline getHkCapitalKline() {
        return hkCapitalKline;
    }

    public void setHkCapitalKline(HkCapitalKline hkCapitalKline) {
        this.hkCapitalKline = hkCapitalKline;
    }

    public List<HkHold> getHkHoldList() {
        return hkHoldList;
    }

    public void setHkHoldList(List<HkHold> hkHoldList) {
        this.hkHoldList = hkHoldList;
    }

    public kotlin.Pair<com.github.mikephil.charting.data.CombinedData, com.github.mikephil.charting.data.CombinedData> getChartData() {
        return chartData;
    }

    public void setChartData(kotlin.Pair<com.github.mikephil.charting.data.CombinedData, com.github.mikephil.charting.data.CombinedData> chartData) {
        this.chartData = chartData;
    }

    /**
     * Holds only the list of line points, so a missing history and an empty one both come out of
     * getHistoryLine() as null or an empty list, which callers must tell apart.
     */
    public static class HkCapitalKline {
        private List<Line> historyLine;

        public List<Line> getHistoryLine() {
            return historyLine;
        }

        public void setHistoryLine(List<Line> historyLine) {
            this.historyLine = historyLine;
        }
    }

    /**
     * One point of the flow history, with each number held twice: as a boxed value and as a ready
     * display string.
     */
    public static class Line {
        /**
         * Boxed Long, so a missing date reads as null; unboxing it into a long throws
         * NullPointerException.
         */
        private Long date;
        /**
         * Boxed Double for the same reason; a null here is not zero and must be checked before
         * arithmetic or charting.
         */
        private Double netInflow;
        private Double accNetInflow;
        private Double closePrice;
        private Double costPrice;
        /**
         * Display strings are set apart from the numbers above and nothing keeps the two in step,
         * so changing a number does not update its string.
         */
        private String dateStr;
        private String closePriceStr;
        private String costPriceStr;
        private String netInflowStr;
        private String accNetInflowStr;

        public Long getDate() {
            return date;
        }

        public void setDate(Long date) {
            this.date = date;
        }

        public Double getNetInflow() {
            return netInflow;
        }

        public void setNetInflow(Double netInflow) {
            this.netInflow = netInflow;
        }

        public Double getAccNetInflow() {
            return accNetInflow;
        }

        public void setAccNetInflow(Double accNetInflow) {
            this.accNetInflow = accNetInflow;
        }

        public Double getClosePrice() {
            return closePrice;
        }

        public void setClosePrice(Double closePrice) {
            this.closePrice = closePrice;
        }

        public Double getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(Double costPrice) {
            this.costPrice = costPrice;
        }

        public String getDateStr() {
            return dateStr;
        }

        public void setDateStr(String dateStr) {
            this.dateStr = dateStr;
        }

        public String getClosePriceStr() {
            return closePriceStr;
        }

        public void setClosePriceStr(String closePriceStr) {
            this.closePriceStr = closePriceStr;
        }

        public String getCostPriceStr() {
            return costPriceStr;
        }

        public void setCostPriceStr(String costPriceStr) {
            this.costPriceStr = costPriceStr;
        }

        public String getNetInflowStr() {
            return netInflowStr;
        }

        public void setNetInflowStr(String netInflowStr) {
            this.netInflowStr = netInflowStr;
        }

        public String getAccNetInflowStr() {
            return accNetInflowStr;
        }

        public void setAccNetInflowStr(String accNetInflowStr) {
            this.accNetInflowStr = accNetInflowStr;
        }
    }

    /**
     * One holder row: a name, a label, a held value as display text only, and a return given both
     * as a number and as text.
     */
    public static class HkHold {
        private String orgName;
        private String label;
        private String holdValStr;
        /**
         * Boxed Double; null when absent, and unboxing a null throws NullPointerException.
         */
        private Double predictRet;
        private String predictRetStr;

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getHoldValStr() {
            return holdValStr;
        }

        public void setHoldValStr(String holdValStr) {
            this.holdValStr = holdValStr;
        }

        public Double getPredictRet() {
            return predictRet;
        }

        public void setPredictRet(Double predictRet) {
            this.predictRet = predictRet;
        }

        public String getPredictRetStr() {
            return predictRetStr;
        }

        public void setPredictRetStr(String predictRetStr) {
            this.predictRetStr = predictRetStr;
        }
    }
}
