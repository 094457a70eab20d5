package com.calnetor.irr.rrp_api.servicestock.bean;

import java.util.List;

/**
 * Quotes of the asked stocks; a code of zero or more is a success.
 */
public class StockMarketBean {
    private int code = -1;
    private String message;
    private List<DataBean> data;

    public boolean isSuccess() {
        return code >= 0;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** A stock's quote: its ticker and short name, last price and change. */
    public static class DataBean {
        private String ticker;
        private String shortNM;
        private double lastPrice;
        private double changePct;

        public String getTicker() {
            return ticker;
        }

        public String getShortNM() {
            return shortNM;
        }

        public double getLastPrice() {
            return lastPrice;
        }

        public double getChangePct() {
            return changePct;
        }
    }
}
