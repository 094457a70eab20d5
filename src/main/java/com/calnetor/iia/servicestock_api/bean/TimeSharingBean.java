package com.calnetor.iia.servicestock_api.bean;

import java.util.List;

/**
 * Time-sharing (intraday) chart of a stock or index. Like the other answers of this server, a
 * code of zero or more is a success.
 */
public class TimeSharingBean {
    private int code = -1;
    private String message;
    private DataBean data;

    public boolean isSuccess() {
        return code >= 0;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /** The day's prices and the minute points. */
    public static class DataBean {
        private PriceBean price;
        private List<PointsBean> points;

        public PriceBean getPrice() {
            return price;
        }

        public List<PointsBean> getPoints() {
            return points;
        }

        /** Previous close, high and low of the day. */
        public static class PriceBean {
            private double prevClosePrice;
            private double highPrice;
            private double lowPrice;

            public double getPrevClosePrice() {
                return prevClosePrice;
            }

            public double getHighPrice() {
                return highPrice;
            }

            public double getLowPrice() {
                return lowPrice;
            }
        }

        /** A minute point of the chart. */
        public static class PointsBean {
            private double closePrice;

            public double getClosePrice() {
                return closePrice;
            }
        }
    }
}
