package com.calnetor.irr.rrp_api.stock.level2.bean;

/**
 * One level-2 deal: its time ("HH:mm:ss"), price, volume and its index in the day's deals.
 */
public class DealListBean {
    public int index;
    public String time;
    public double price;
    public int volume;
    /** Buy or sell side of the deal. */
    public int side;
    /** Traded amount. */
    public double money;
    /** The price as shown, filled in by the caller. */
    public String priceStr;
}
