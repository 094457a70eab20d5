/*
 * Holds a list of index rows. Each row has a name, a ticker, a last price, an absolute change, a
 * change percent and counts of rising, flat and falling members. Every number is a primitive, so
 * an unset field reads as 0 and can't be told from a real zero. The list is stored and returned by
 * reference with no size check, so this code does not fix the row count at six.
 */
package com.calnetor.iia.stockmarket.common.bean;

import java.util.List;

public class SixIndexNetBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String name;
        private String ticker;
        private double lastPrice;
        /**
         * change and changePct are stored separately, and nothing here derives either one from the
         * other or from lastPrice.
         */
        private double change;
        private double changePct;
        /**
         * rise, flat and fall are independent ints, and their sum is not checked against any
         * total.
         */
        private int rise;
        private int flat;
        private int fall;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTicker() {
            return ticker;
        }

        public void setTicker(String ticker) {
            this.ticker = ticker;
        }

        public double getLastPrice() {
            return lastPrice;
        }

        public void setLastPrice(double lastPrice) {
            this.lastPrice = lastPrice;
        }

        public double getChange() {
            return change;
        }

        public void setChange(double change) {
            this.change = change;
        }

        public double getChangePct() {
            return changePct;
        }

        public void setChangePct(double changePct) {
            this.changePct = changePct;
        }

        public int getRise() {
            return rise;
        }

        public void setRise(int rise) {
            this.rise = rise;
        }

        public int getFlat() {
            return flat;
        }

        public void setFlat(int flat) {
            this.flat = flat;
        }

        public int getFall() {
            return fall;
        }

        public void setFall(int fall) {
            this.fall = fall;
        }
    }
}
