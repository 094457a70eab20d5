/*
 * Models one page of self-stock announcements as the server answers: a code, and a data block with
 * the total and this page's list. Each entry has an id, title, publish time, stock id and a nested
 * quote. Only getters are declared, so callers cannot change the values, which come from whatever
 * fills the fields directly.
 */
package com.calnetor.irr.selfstock.common.bean;

import java.util.List;

/**
 * A page of the self stocks' announcements, each with its stock's quote.
 */
public class SelfStockAnnouncementNetBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * total is read apart from list, so it can exceed the list's size when the answer holds
         * one page of several.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private long id;
            private String title;
            /**
             * A long that reads 0 when the answer leaves it out.
             */
            private long publishDate;
            private String stockid;
            private StockMarketInfoBean stockMarketInfo;

            public long getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public long getPublishDate() {
                return publishDate;
            }

            public String getStockid() {
                return stockid;
            }

            public StockMarketInfoBean getStockMarketInfo() {
                return stockMarketInfo;
            }

            public static class StockMarketInfoBean {
                private String stockName;
                /**
                 * changePct and suspension are boxed, so they read null when the quote lacks them.
                 * Unboxing such a null into double or int throws NullPointerException.
                 */
                private Double changePct;
                private Integer suspension;
                private String listStatus;

                public String getStockName() {
                    return stockName;
                }

                public Double getChangePct() {
                    return changePct;
                }

                public Integer getSuspension() {
                    return suspension;
                }

                public String getListStatus() {
                    return listStatus;
                }
            }
        }
    }
}
