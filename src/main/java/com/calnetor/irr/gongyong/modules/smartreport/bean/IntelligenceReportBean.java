/*
 * Models the forecast reply as nested beans. The reply's fields have no setters here, so they are
 * set only when the object is built from the reply. The single mutable field is the client-side
 * history flag, and copy exists so that flag can differ between two objects holding the same data.
 */
package com.calnetor.irr.gongyong.modules.smartreport.bean;

import com.calnetor.common_cloud.webmail.bean.BaseNetBean;

import java.util.List;

/**
 * Reply of the earnings-forecast request: one item per ticker and forecast year.
 */
public class IntelligenceReportBean extends BaseNetBean {

    /**
     * May be null; the entrance presenter then shows the empty view.
     */
    private StockEarningsForecastBaseInfoBean stockEarningsForecastBaseInfo;

    public StockEarningsForecastBaseInfoBean getStockEarningsForecastBaseInfo() {
        return stockEarningsForecastBaseInfo;
    }

    public static class StockEarningsForecastBaseInfoBean {
        private List<DataItemsBean> dataItems;

        public List<DataItemsBean> getDataItems() {
            return dataItems;
        }

        /**
         * One ticker's forecast: target price, income, net profit and EPS, each with its change
         * in value and its rise in percent; history marks an item shown under the user's history.
         */
        public static class DataItemsBean implements Cloneable {
            private String ticker;
            private String year;
            private double stockPredictPrice;
            private double stockPriceRiseInValue;
            private double stockPriceRose;
            private double income;
            private double incomeRiseInValue;
            private double incomeRose;
            private double netProfit;
            private double netProfitRiseInValue;
            private double netProfitRose;
            private double EPS;
            private double EPSRiseInValue;
            private double EPSRose;
            /**
             * Marked transient, so Java serialization, and JSON mappers that skip transient
             * fields, leave it out. It is false until setHistory is called.
             */
            private transient boolean history;

            public String getTicker() {
                return ticker;
            }

            public String getYear() {
                return year;
            }

            public double getStockPredictPrice() {
                return stockPredictPrice;
            }

            public double getStockPriceRiseInValue() {
                return stockPriceRiseInValue;
            }

            public double getStockPriceRose() {
                return stockPriceRose;
            }

            public double getIncome() {
                return income;
            }

            public double getIncomeRiseInValue() {
                return incomeRiseInValue;
            }

            public double getIncomeRose() {
                return incomeRose;
            }

            public double getNetProfit() {
                return netProfit;
            }

            public double getNetProfitRiseInValue() {
                return netProfitRiseInValue;
            }

            public double getNetProfitRose() {
                return netProfitRose;
            }

            public double getEPS() {
                return EPS;
            }

            public double getEPSRiseInValue() {
                return EPSRiseInValue;
            }

            public double getEPSRose() {
                return EPSRose;
            }

            public boolean isHistory() {
                return history;
            }

            public void setHistory(boolean history) {
                this.history = history;
            }

            /**
             * Returns a separate object, so setting history on the copy leaves the original's flag
             * unchanged.
             */
            public DataItemsBean copy() {
                try {
                    // clone copies field by field. Since every field here is a primitive or a
                    // String, the copy shares nothing that can change.
                    return (DataItemsBean) clone();
                } catch (CloneNotSupportedException e) {
                    // The class implements Cloneable, so clone cannot throw here, and reaching
                    // this line would mean that contract was broken.
                    throw new AssertionError(e);
                }
            }
        }
    }
}
