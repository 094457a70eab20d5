package com.calnetor.iia.stockmarket.stockcompare.common.bean;

import java.util.List;
import java.util.Map;

/**
 * The industry comparison of a stock: its peers' indicators and the industry's rank of the stock
 * by each indicator, each keyed by the indicator's column name.
 */
public class StockComparingBean {

    private StockComparisonDataInfoBean stockComparisonDataInfo;

    public StockComparisonDataInfoBean getStockComparisonDataInfo() {
        return stockComparisonDataInfo;
    }

    public static class StockComparisonDataInfoBean {
        private Map<String, Integer> rankInfo;
        /** The stock itself first, then its peers. */
        private List<DataListBean> dataList;

        public Map<String, Integer> getRankInfo() {
            return rankInfo;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public static class DataListBean {
            private String stockName;
            private Map<String, Double> dataItem;

            public String getStockName() {
                return stockName;
            }

            public Map<String, Double> getDataItem() {
                return dataItem;
            }
        }
    }
}
