package com.calnetor.iia.search.common.beans;

import java.util.List;

/**
 * The search service's answer for a stock: its real-time data (a null number is one the server
 * did not send).
 */
public class SearchV2ResultBean {

    private SearchResultDetail searchResultDetail;

    public SearchResultDetail getSearchResultDetail() {
        return searchResultDetail;
    }

    public static class SearchResultDetail {
        private List<StockSearchResultBean> stockSearchResult;

        public List<StockSearchResultBean> getStockSearchResult() {
            return stockSearchResult;
        }

        public static class StockSearchResultBean {
            private StockRealTimeData stockRealTimeData;

            public StockRealTimeData getStockRealTimeData() {
                return stockRealTimeData;
            }

            public static class StockRealTimeData {
                private String stockName;
                private String tickerSymbol;
                private Double lastPrice;
                private Double openPrice;
                private Double preClosePrice;
                private Double highestPrice;
                private Double lowestPrice;
                /** The change of price since the previous close. */
                private Double valueDelta;
                /** The change as a ratio of the previous close. */
                private Double priceDelta;
                /** 1 while the stock is suspended. */
                private Integer suspension;

                public String getStockName() {
                    return stockName;
                }

                public String getTickerSymbol() {
                    return tickerSymbol;
                }

                public Double getLastPrice() {
                    return lastPrice;
                }

                public Double getOpenPrice() {
                    return openPrice;
                }

                public Double getPreClosePrice() {
                    return preClosePrice;
                }

                public Double getHighestPrice() {
                    return highestPrice;
                }

                public Double getLowestPrice() {
                    return lowestPrice;
                }

                public Double getValueDelta() {
                    return valueDelta;
                }

                public Double getPriceDelta() {
                    return priceDelta;
                }

                public Integer getSuspension() {
                    return suspension;
                }
            }
        }
    }
}
