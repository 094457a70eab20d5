/*
 * Holds one snapshot of funds flow for a market: text for market and time, three boxed amounts,
 * two display strings and a colour as an Integer. The class has no logic; fields stay null until
 * set. balance is a String, separate from quotaBalance, so nothing here keeps the two in step.
 */
package com.calnetor.iia.stockmarket.common.bean;

public class HkFundsFlowSnapshotBean {
    private String market;
    private String tradeTime;
    private Double quotaBalance;
    private Double netTurnover;
    private Double usedAmt;
    /**
     * Text kept as given; it is not formatted from quotaBalance here.
     */
    private String balance;
    private String flowStr;
    /**
     * Boxed Integer, so null when absent; unboxing it for a colour setter throws
     * NullPointerException.
     */
    private Integer color;

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public Double getQuotaBalance() {
        return quotaBalance;
    }

    public void setQuotaBalance(Double quotaBalance) {
        this.quotaBalance = quotaBalance;
    }

    public Double getNetTurnover() {
        return netTurnover;
    }

    public void setNetTurnover(Double netTurnover) {
        this.netTurnover = netTurnover;
    }

    public Double getUsedAmt() {
        return usedAmt;
    }

    public void setUsedAmt(Double usedAmt) {
        this.usedAmt = usedAmt;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getFlowStr() {
        return flowStr;
    }

    public void setFlowStr(String flowStr) {
        this.flowStr = flowStr;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }
}
