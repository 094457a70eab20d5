package com.calnetor.iia.search.common.beans;

import java.util.List;

/**
 * The search service's answer: a stock's real-time data (a null number is one the server did not
 * send), or the announcements that match the keyword.
 */
public class SearchV2ResultBean {

    private SearchResultDetail searchResultDetail;

    public SearchResultDetail getSearchResultDetail() {
        return searchResultDetail;
    }

    public static class SearchResultDetail {
        private List<StockSearchResultBean> stockSearchResult;
        private Integer announcementSearchCount;
        private List<AnnounceSearchResultBean> announcementSearchResult;

        public List<StockSearchResultBean> getStockSearchResult() {
            return stockSearchResult;
        }

        /** How many announcements match the keyword. */
        public Integer getAnnouncementSearchCount() {
            return announcementSearchCount;
        }

        /** One page of the announcements that match the keyword. */
        public List<AnnounceSearchResultBean> getAnnouncementSearchResult() {
            return announcementSearchResult;
        }

        /** An announcement: its id, title (the keyword in em tags), company and publish date. */
        public static class AnnounceSearchResultBean {
            private Long aid;
            private String title;
            private String secShortName;
            private String publishDate;

            public Long getAid() {
                return aid;
            }

            public String getTitle() {
                return title;
            }

            public String getSecShortName() {
                return secShortName;
            }

            public String getPublishDate() {
                return publishDate;
            }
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
