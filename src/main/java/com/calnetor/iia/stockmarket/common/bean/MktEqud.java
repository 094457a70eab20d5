/*
 * Pairs a trade date, kept as an unparsed string, with a boxed close price. The price is null when
 * never set, so read it with a null check before unboxing.
 */
package com.calnetor.iia.stockmarket.common.bean;

public class MktEqud {
    private String tradeDate;
    private Double closePrice;

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public Double getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(Double closePrice) {
        this.closePrice = closePrice;
    }
}
