/*
 * Carries the decoded list of stocks an analyst forecast, nested as
 * forecastedByAnalystStockInfo.stockList. Each entry names a stock by ticker and short name, with
 * its industry, a report id and three price figures.
 */
package com.calnetor.irr.gongyong.modules.connection.timeline.analyst.profile;

import java.util.List;

/**
 * The server's answer for the stocks an analyst forecast: each stock with its report and price
 * figures.
 */
public class PredictBean {
    private ForecastedByAnalystStockInfoBean forecastedByAnalystStockInfo;

    public ForecastedByAnalystStockInfoBean getForecastedByAnalystStockInfo() {
        return forecastedByAnalystStockInfo;
    }

    public static class ForecastedByAnalystStockInfoBean {
        /**
         * Stays null if never set, so callers get null rather than an empty list.
         */
        private List<StockListBean> stockList;

        public List<StockListBean> getStockList() {
            return stockList;
        }

        public static class StockListBean {
            private String ticker;
            private String shortName;
            private String industry;
            /**
             * A primitive, so an unset id reads 0.
             */
            private long reportId;
            /**
             * Boxed, so each price figure may be null when unset and must be checked before it is
             * unboxed.
             */
            private Double closePrice;
            private Double highestPrice;
            private Double changeRate;

            public String getTicker() {
                return ticker;
            }

            public String getShortName() {
                return shortName;
            }

            public String getIndustry() {
                return industry;
            }

            public long getReportId() {
                return reportId;
            }

            public Double getClosePrice() {
                return closePrice;
            }

            public Double getHighestPrice() {
                return highestPrice;
            }

            public Double getChangeRate() {
                return changeRate;
            }
        }
    }
}
