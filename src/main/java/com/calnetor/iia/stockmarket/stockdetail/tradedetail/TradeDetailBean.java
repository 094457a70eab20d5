package com.calnetor.iia.stockmarket.stockdetail.tradedetail;

/**
 * One deal of the day: its time, price, volume in lots and side ("B" a buy, "S" a sell).
 */
public class TradeDetailBean {
    public String time;
    public double price;
    public double volume;
    public String side;
}
