/*
 * Models one page of self-stock news as the server answers: a code, then a data block with the
 * total and this page's list. Each news item carries a string id, a title, a publish time and the
 * stocks it names, each with ticker, name and quote fields. Only getters are declared, so values
 * arrive by direct field filling.
 */
package com.calnetor.irr.selfstock.common.bean;

import java.util.List;

/**
 * A page of the self stocks' news, each with the quotes of the stocks it names.
 */
public class SelfStockNewsNetBean {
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
         * Counted apart from list, so it can be larger than the number of items on this page.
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
            /**
             * A String here, unlike the long id of the announcement entries.
             */
            private String id;
            private String title;
            private long publishDate;
            /**
             * Null when not filled, so readers check it before iterating.
             */
            private List<StockListBean> stockList;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public long getPublishDate() {
                return publishDate;
            }

            public List<StockListBean> getStockList() {
                return stockList;
            }

            public static class StockListBean {
                private String ticker;
                private String stockName;
                /**
                 * Boxed like suspension, so a missing change reads null. Comparing it or unboxing
                 * it without a null check throws NullPointerException.
                 */
                private Double changePct;
                private Integer suspension;
                private String listStatus;

                public String getTicker() {
                    return ticker;
                }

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
