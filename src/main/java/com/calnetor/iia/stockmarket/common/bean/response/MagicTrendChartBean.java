/*
 * Carries a list of trend points, each a Trend with a timestamp, a close price, a bullAndBear
 * value and a t1Opinion string.
 */
package com.calnetor.iia.stockmarket.common.bean.response;

import java.util.List;

/**
 * The trend points of an index.
 */
public class MagicTrendChartBean {
    /**
     * Stored by reference: the setter keeps the caller's list and the getter returns that same
     * list, so edits made through either one show up in the bean.
     */
    private List<Trend> trendList;

    public List<Trend> getTrendList() {
        return trendList;
    }

    public void setTrendList(List<Trend> trendList) {
        this.trendList = trendList;
    }

    /**
     * timestamp is a primitive long and reads 0 when never set, while the boxed fields read null.
     */
    public static class Trend {
        private long timestamp;
        private Double closePrice;
        private Integer bullAndBear;
        private String t1Opinion;

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public Double getClosePrice() {
            return closePrice;
        }

        public void setClosePrice(Double closePrice) {
            this.closePrice = closePrice;
        }

        public Integer getBullAndBear() {
            return bullAndBear;
        }

        public void setBullAndBear(Integer bullAndBear) {
            this.bullAndBear = bullAndBear;
        }

        public String getT1Opinion() {
            return t1Opinion;
        }

        public void setT1Opinion(String t1Opinion) {
            this.t1Opinion = t1Opinion;
        }
    }
}
