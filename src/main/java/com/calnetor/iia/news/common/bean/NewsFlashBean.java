/*
 * Read-only holder of the flash news response: a list of days, each with its date and its news
 * entries, and each entry with its themes and related stocks. Fields have getters and no setters,
 * and a list that the response leaves out stays null.
 */
package com.calnetor.iia.news.common.bean;

import java.util.List;

/**
 * 快讯：the flash news grouped by day.
 */
public class NewsFlashBean {
    private List<NewsAggrListBean> newsAggrList;

    public List<NewsAggrListBean> getNewsAggrList() {
        return newsAggrList;
    }

    /** The flash news of one day (date in ms). */
    public static class NewsAggrListBean {
        private long date;
        private List<NewsListBean> newsList;

        public long getDate() {
            return date;
        }

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public static class NewsListBean {
            private long newsId;
            private String newsTitle;
            private String newsSummary;
            private String newsUrl;
            private long newsEffectiveTime;
            private float popularity;
            private boolean copyrightLock;
            private List<ThemeListBean> themeList;
            private List<StockListBean> stockList;

            public long getNewsId() {
                return newsId;
            }

            public String getNewsTitle() {
                return newsTitle;
            }

            public String getNewsSummary() {
                return newsSummary;
            }

            public String getNewsUrl() {
                return newsUrl;
            }

            public long getNewsEffectiveTime() {
                return newsEffectiveTime;
            }

            public float getPopularity() {
                return popularity;
            }

            public boolean isCopyrightLock() {
                return copyrightLock;
            }

            public List<ThemeListBean> getThemeList() {
                return themeList;
            }

            public List<StockListBean> getStockList() {
                return stockList;
            }

            public static class ThemeListBean {
                private String themeName;

                public String getThemeName() {
                    return themeName;
                }
            }

            public static class StockListBean {
                private String stockId;
                private String stockName;
                /**
                 * Boxed types, so a stock without a change or suspension value gives null, and
                 * callers must check for it before unboxing.
                 */
                private Double chgPct;
                private Integer suspension;

                public String getStockId() {
                    return stockId;
                }

                public String getStockName() {
                    return stockName;
                }

                public Double getChgPct() {
                    return chgPct;
                }

                public Integer getSuspension() {
                    return suspension;
                }
            }
        }
    }
}
