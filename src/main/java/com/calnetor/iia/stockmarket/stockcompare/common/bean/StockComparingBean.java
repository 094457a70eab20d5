package com.calnetor.iia.stockmarket.stockcompare.common.bean;

import java.util.List;
import java.util.Map;

/**
 * The industry comparison of a stock: its peers' indicators, the industry's rank of the stock by
 * each indicator, and the industry averages, each keyed by the indicator's column name.
 */
public class StockComparingBean {

    private StockComparisonDataInfoBean stockComparisonDataInfo;

    public StockComparisonDataInfoBean getStockComparisonDataInfo() {
        return stockComparisonDataInfo;
    }

    public static class StockComparisonDataInfoBean {
        private Map<String, Integer> rankInfo;
        private Map<String, Double> averageData;
        /** The stock itself first, then its peers. */
        private List<DataListBean> dataList;

        public Map<String, Integer> getRankInfo() {
            return rankInfo;
        }

        public Map<String, Double> getAverageData() {
            return averageData;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {
            private String stockId;
            private String stockName;
            private Map<String, Double> dataItem;

            public String getStockId() {
                return stockId;
            }

            public String getStockName() {
                return stockName;
            }

            public Map<String, Double> getDataItem() {
                return dataItem;
            }
        }
    }
}
