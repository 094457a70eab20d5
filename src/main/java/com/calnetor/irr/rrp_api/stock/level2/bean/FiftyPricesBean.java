package com.calnetor.irr.rrp_api.stock.level2.bean;

import java.util.List;

/**
 * One price level of the level-2 book: its price and volume, the orders at it and, for the first
 * level, the volumes of the first fifty orders in orderBook. A blank level keeps the zero values.
 */
public class FiftyPricesBean {
    public String ticker;
    public String shortNM;
    public String exchangeCD;
    public String dataTime;
    /** "S" for the ask side, "B" for the bid side. */
    public String side;
    public double price;
    public String priceStr;
    public int volume;
    public int orderNum;
    public int noOrder;
    public List<Integer> orderBook;
}
