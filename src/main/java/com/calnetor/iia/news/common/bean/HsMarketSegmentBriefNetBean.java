/*
 * Holds two lists of index or segment entries, one under up and one under down, where each entry
 * pairs the index or segment's own change with one constituent stock's code, name and change. The
 * class has only plain getters and setters, with no sorting, filtering or defaults, so either list
 * stays null until it is set.
 */
package com.calnetor.iia.news.common.bean;

import java.util.List;

public class HsMarketSegmentBriefNetBean {
    /**
     * Rising-side entries. This is null until setUp is called, and no order among entries is
     * enforced here.
     */
    private List<Bean> up;
    /**
     * Falling-side entries. As with up, this is null until set.
     */
    private List<Bean> down;

    public List<Bean> getUp() {
        return up;
    }

    public void setUp(List<Bean> up) {
        this.up = up;
    }

    public List<Bean> getDown() {
        return down;
    }

    public void setDown(List<Bean> down) {
        this.down = down;
    }

    /**
     * One row. Both percentage changes are primitive doubles that read 0.0 when never set, while
     * sChgPct is kept as a String that this class never treats as a number.
     */
    public static class Bean {
        /**
         * 指数或板块编码; IDX-;SEG-
         */
        private String ticker;
        /**
         * 指数或板块简称
         */
        private String shortNM;
        /**
         * 指数或板块涨跌幅
         */
        private double chgPct;
        /**
         * 代表个股编码
         */
        private String consTicker;
        /**
         * 代表个股简称
         */
        private String consShortNM;
        /**
         * 代表个股涨跌幅
         */
        private double tickerChgPct;
        /**
         * 历史涨跌幅
         */
        private String sChgPct;

        public String getTicker() {
            return ticker;
        }

        public void setTicker(String ticker) {
            this.ticker = ticker;
        }

        public String getShortNM() {
            return shortNM;
        }

        public void setShortNM(String shortNM) {
            this.shortNM = shortNM;
        }

        public double getChgPct() {
            return chgPct;
        }

        public void setChgPct(double chgPct) {
            this.chgPct = chgPct;
        }

        public String getConsTicker() {
            return consTicker;
        }

        public void setConsTicker(String consTicker) {
            this.consTicker = consTicker;
        }

        public String getConsShortNM() {
            return consShortNM;
        }

        public void setConsShortNM(String consShortNM) {
            this.consShortNM = consShortNM;
        }

        public double getTickerChgPct() {
            return tickerChgPct;
        }

        public void setTickerChgPct(double tickerChgPct) {
            this.tickerChgPct = tickerChgPct;
        }

        /**
         * The accessor names keep the field's lowercase s right after get and set.
         */
        public String getsChgPct() {
            return sChgPct;
        }

        public void setsChgPct(String sChgPct) {
            this.sChgPct = sChgPct;
        }
    }
}
