/*
 * Holds a reply with a code and one data object. That object holds a total and a list of favorite
 * charts. Each chart has its ids, title, addresses, page number and publish time, read only
 * through getters.
 */
package com.calnetor.irr.gongyong.comm.beans.response;

import java.util.List;

/**
 * A page of the user's favorite report charts.
 */
public class ReportDataFavoriteListBean {
    private int code;
    /**
     * Null when the reply has no data, so getData can return null.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Held apart from the list, so it can differ from the list's size.
         */
        private int total;
        /**
         * Null when the reply carries no list.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        /** One favorite chart of a report. */
        public static class ListBean {
            private long tableID;
            private String title;
            private String titleSource;
            private String tableAddress;
            private String rrAddress;
            /**
             * Keeps 0 unless it is set.
             */
            private int pageNum;
            private long publishTimeStm;

            public long getTableID() {
                return tableID;
            }

            public String getTitle() {
                return title;
            }

            public String getTitleSource() {
                return titleSource;
            }

            public String getTableAddress() {
                return tableAddress;
            }

            public String getRrAddress() {
                return rrAddress;
            }

            public int getPageNum() {
                return pageNum;
            }

            public long getPublishTimeStm() {
                return publishTimeStm;
            }
        }
    }
}
