/*
 * A mutable holder for one stock's rating data: comment text, a list of daily bars, the target
 * price block, the rating items and a chart-ready CombinedData. The nested types are plain holders
 * too. Every value is boxed or a reference and may be null. No method derives one field from
 * another, so whoever fills the bean must keep the raw numbers, their text forms and the chart
 * data consistent.
 */
package com.calnetor.iia.stockmarket.common.bean;

import java.util.List;

/**
 * The consensus rating of a stock: its K-line, the analysts' target prices and the latest ratings.
 */
public class DiagnoseGradeBean {
    private String comment;
    private List<Kline> kline;
    private TargetPrice targetPrice;
    /**
     * Adds a level of nesting: the items sit in GradeResult.itemList, not directly on this bean.
     */
    private GradeResult gradeResult;
    /**
     * A chart library object held next to the raw kline list. Nothing here builds it from kline,
     * so the two match only if the filler sets both.
     */
    private com.github.mikephil.charting.data.CombinedData klineData;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public List<Kline> getKline() {
        return kline;
    }

    public void setKline(List<Kline> kline) {
        this.kline = kline;
    }

    public TargetPrice getTargetPrice() {
        return targetPrice;
    }

    public void setTargetPrice(TargetPrice targetPrice) {
        this.targetPrice = targetPrice;
    }

    public GradeResult getGradeResult() {
        return gradeResult;
    }

    public void setGradeResult(GradeResult gradeResult) {
        this.gradeResult = gradeResult;
    }

    public com.github.mikephil.charting.data.CombinedData getKlineData() {
        return klineData;
    }

    public void setKlineData(com.github.mikephil.charting.data.CombinedData klineData) {
        this.klineData = klineData;
    }

    /**
     * One bar of the kline list: the trade date as text plus the open, highest, lowest and close
     * prices, all boxed Double. Only the close field lacks the NoZero suffix.
     */
    public static class Kline {
        /**
         * Kept as text; no date type or format is enforced here.
         */
        private String tradeDate;
        private Double openPriceNoZero;
        private Double highestPriceNoZero;
        private Double lowestPriceNoZero;
        private Double closePrice;

        public String getTradeDate() {
            return tradeDate;
        }

        public void setTradeDate(String tradeDate) {
            this.tradeDate = tradeDate;
        }

        public Double getOpenPriceNoZero() {
            return openPriceNoZero;
        }

        public void setOpenPriceNoZero(Double openPriceNoZero) {
            this.openPriceNoZero = openPriceNoZero;
        }

        public Double getHighestPriceNoZero() {
            return highestPriceNoZero;
        }

        public void setHighestPriceNoZero(Double highestPriceNoZero) {
            this.highestPriceNoZero = highestPriceNoZero;
        }

        public Double getLowestPriceNoZero() {
            return lowestPriceNoZero;
        }

        public void setLowestPriceNoZero(Double lowestPriceNoZero) {
            this.lowestPriceNoZero = lowestPriceNoZero;
        }

        public Double getClosePrice() {
            return closePrice;
        }

        public void setClosePrice(Double closePrice) {
            this.closePrice = closePrice;
        }
    }

    /**
     * The target prices; the Str fields and the chart bounds are filled for display.
     */
    public static class TargetPrice {
        /**
         * min, cur, max and avg hold the numbers. Their Str twins are separate fields, so setting
         * a number does not update its text.
         */
        private Double min;
        private Double cur;
        private Double max;
        private Double avg;
        private String minStr;
        private String curStr;
        private String maxStr;
        private String avgStr;
        /**
         * The chart bounds are Float while the prices are Double. They are stored as given, with
         * no tie to min or max kept by this class.
         */
        private Float chartMin;
        private Float chartMax;

        public Double getMin() {
            return min;
        }

        public void setMin(Double min) {
            this.min = min;
        }

        public Double getCur() {
            return cur;
        }

        public void setCur(Double cur) {
            this.cur = cur;
        }

        public Double getMax() {
            return max;
        }

        public void setMax(Double max) {
            this.max = max;
        }

        public Double getAvg() {
            return avg;
        }

        public void setAvg(Double avg) {
            this.avg = avg;
        }

        public String getMinStr() {
            return minStr;
        }

        public void setMinStr(String minStr) {
            this.minStr = minStr;
        }

        public String getCurStr() {
            return curStr;
        }

        public void setCurStr(String curStr) {
            this.curStr = curStr;
        }

        public String getMaxStr() {
            return maxStr;
        }

        public void setMaxStr(String maxStr) {
            this.maxStr = maxStr;
        }

        public String getAvgStr() {
            return avgStr;
        }

        public void setAvgStr(String avgStr) {
            this.avgStr = avgStr;
        }

        public Float getChartMin() {
            return chartMin;
        }

        public void setChartMin(Float chartMin) {
            this.chartMin = chartMin;
        }

        public Float getChartMax() {
            return chartMax;
        }

        public void setChartMax(Float chartMax) {
            this.chartMax = chartMax;
        }
    }

    /**
     * Wraps only the list of rating items; an unset list reads as null, not empty.
     */
    public static class GradeResult {
        private List<Item> itemList;

        public List<Item> getItemList() {
            return itemList;
        }

        public void setItemList(List<Item> itemList) {
            this.itemList = itemList;
        }

        /**
         * One rating entry: name, date and content as text, and contentValue as a boxed Double
         * stored apart from content.
         */
        public static class Item {
            private String name;
            private String date;
            private String content;
            private Double contentValue;
            /**
             * Only the text form of the target price exists at this level, unlike TargetPrice,
             * which keeps both the numbers and the text.
             */
            private String targetPriceStr;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public Double getContentValue() {
                return contentValue;
            }

            public void setContentValue(Double contentValue) {
                this.contentValue = contentValue;
            }

            public String getTargetPriceStr() {
                return targetPriceStr;
            }

            public void setTargetPriceStr(String targetPriceStr) {
                this.targetPriceStr = targetPriceStr;
            }
        }
    }
}
