package com.calnetor.irr.rrp_api.stock.level2.bean;

/**
 * One level-2 deal: its time ("HH:mm:ss"), price, volume and its index in the day's deals.
 */
public class DealListBean {
    public int index;
    public String time;
    public double price;
    public int volume;
}
