package com.calnetor.irr.rrp_api.stock.level2.bean;

/**
 * Entrusted orders split by side.
 */
public class EntrustListBean {

    /** A buy order. */
    public static class BuyListBean {
        public int index;
        public int number;
        public double price;
        public String time;
        public int volume;
    }

    /** A sell order. */
    public static class SellListBean {
        public int index;
        public int number;
        public double price;
        public String time;
        public int volume;
    }
}
