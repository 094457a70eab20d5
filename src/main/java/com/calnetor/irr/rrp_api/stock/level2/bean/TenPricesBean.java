package com.calnetor.irr.rrp_api.stock.level2.bean;

import java.util.List;

/**
 * Ten-level (or five-level) book of a stock with its day's prices. prices50 holds the first level
 * of each side with its fifty-order detail.
 */
public class TenPricesBean {
    public String ticker;
    public String shortNM;
    public String exchangeCD;
    public String currencyCD;
    public String dataDate;
    public long timestamp;
    public int suspension;
    public double openPrice;
    public double highPrice;
    public double lastPrice;
    public double closePrice;
    public double prevClosePrice;
    public List<FiftyPricesBean> askBook;
    public List<FiftyPricesBean> bidBook;
    public List<FiftyPricesBean> prices50;
}
