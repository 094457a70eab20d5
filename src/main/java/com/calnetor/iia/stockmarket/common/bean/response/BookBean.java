/*
 * One level of an order book as FifthGearBean's askBook and bidBook hold it: a numeric price, its
 * display string and an int volume, each set independently.
 */
package com.calnetor.iia.stockmarket.common.bean.response;

public class BookBean {
    private double price;
    /**
     * Nothing here keeps priceStr in step with price.
     */
    private String priceStr;
    private int volume;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
