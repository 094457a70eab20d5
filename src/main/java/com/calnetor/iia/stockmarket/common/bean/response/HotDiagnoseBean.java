/*
 * Holds a stock's id and name as two independent strings, each read and written through its own
 * getter and setter with no checks.
 */
package com.calnetor.iia.stockmarket.common.bean.response;

public class HotDiagnoseBean {
    private String stockId;
    private String stockName;

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }
}
