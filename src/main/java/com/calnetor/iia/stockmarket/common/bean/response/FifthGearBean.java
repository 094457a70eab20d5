/*
 * FifthGearBean adds nothing of its own: it extends BaseIiaBean and binds DataBean as that type's
 * argument. DataBean carries one stock's identifying strings, a data date and a timestamp, a
 * suspension int, four day prices, and ask and bid lists of BookBean levels. Every field is a
 * plain stored value behind a getter and setter, and no price or change is computed here.
 */
package com.calnetor.iia.stockmarket.common.bean.response;

import java.util.List;

/**
 * The five-level book of a stock with its day's prices.
 */
public class FifthGearBean extends com.calnetor.iia.module_common.base.bean.BaseIiaBean<FifthGearBean.DataBean> {

    /**
     * Prices are primitive doubles, so an unset price reads 0.0 and looks like a real zero.
     */
    public static class DataBean {
        private String ticker;
        private String shortNM;
        private String exchangeCD;
        private String dataDate;
        /**
         * timestamp and dataDate are stored independently, and nothing here checks that they
         * agree.
         */
        private long timestamp;
        /**
         * An int code whose values are not defined in this class; it reads 0 when never set.
         */
        private int suspension;
        private double openPrice;
        private double highPrice;
        private double lastPrice;
        /**
         * No change is stored. A caller that needs one computes it, for example lastPrice 10.5
         * minus prevClosePrice 10.0 gives 0.5, or 5%.
         */
        private double prevClosePrice;
        /**
         * Nothing here sorts either book by price or limits it to five levels, so callers rely on
         * the order and length as delivered.
         */
        private List<BookBean> askBook;
        private List<BookBean> bidBook;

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

        public String getExchangeCD() {
            return exchangeCD;
        }

        public void setExchangeCD(String exchangeCD) {
            this.exchangeCD = exchangeCD;
        }

        public String getDataDate() {
            return dataDate;
        }

        public void setDataDate(String dataDate) {
            this.dataDate = dataDate;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public int getSuspension() {
            return suspension;
        }

        public void setSuspension(int suspension) {
            this.suspension = suspension;
        }

        public double getOpenPrice() {
            return openPrice;
        }

        public void setOpenPrice(double openPrice) {
            this.openPrice = openPrice;
        }

        public double getHighPrice() {
            return highPrice;
        }

        public void setHighPrice(double highPrice) {
            this.highPrice = highPrice;
        }

        public double getLastPrice() {
            return lastPrice;
        }

        public void setLastPrice(double lastPrice) {
            this.lastPrice = lastPrice;
        }

        public double getPrevClosePrice() {
            return prevClosePrice;
        }

        public void setPrevClosePrice(double prevClosePrice) {
            this.prevClosePrice = prevClosePrice;
        }

        /**
         * Returns the stored list, possibly null and not copied.
         */
        public List<BookBean> getAskBook() {
            return askBook;
        }

        public void setAskBook(List<BookBean> askBook) {
            this.askBook = askBook;
        }

        public List<BookBean> getBidBook() {
            return bidBook;
        }

        public void setBidBook(List<BookBean> bidBook) {
            this.bidBook = bidBook;
        }
    }
}
