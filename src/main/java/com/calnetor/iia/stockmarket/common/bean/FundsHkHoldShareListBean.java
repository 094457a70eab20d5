/*
 * One holding row: a name and three figures, each as a boxed Double and a display string. The
 * numbers and strings are set apart from each other and not kept in step, and any Double can be
 * null, so check before unboxing or comparing.
 */
package com.calnetor.iia.stockmarket.common.bean;

public class FundsHkHoldShareListBean {
    private String shcName;
    /**
     * Null when absent; a sort on this field must place nulls itself or it throws
     * NullPointerException on unboxing.
     */
    private Double marketValue;
    private String marketValueStr;
    /**
     * Stored as given; the class does not derive it from holdVol or check it against that value.
     */
    private Double increaseVol;
    private String increaseVolStr;
    private Double holdVol;
    private String holdVolStr;

    public String getShcName() {
        return shcName;
    }

    public void setShcName(String shcName) {
        this.shcName = shcName;
    }

    public Double getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(Double marketValue) {
        this.marketValue = marketValue;
    }

    public String getMarketValueStr() {
        return marketValueStr;
    }

    public void setMarketValueStr(String marketValueStr) {
        this.marketValueStr = marketValueStr;
    }

    public Double getIncreaseVol() {
        return increaseVol;
    }

    public void setIncreaseVol(Double increaseVol) {
        this.increaseVol = increaseVol;
    }

    public String getIncreaseVolStr() {
        return increaseVolStr;
    }

    public void setIncreaseVolStr(String increaseVolStr) {
        this.increaseVolStr = increaseVolStr;
    }

    public Double getHoldVol() {
        return holdVol;
    }

    public void setHoldVol(Double holdVol) {
        this.holdVol = holdVol;
    }

    public String getHoldVolStr() {
        return holdVolStr;
    }

    public void setHoldVolStr(String holdVolStr) {
        this.holdVolStr = holdVolStr;
    }
}
