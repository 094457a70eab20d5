package com.calnetor.irr.rrp_api.fund.bean;

/**
 * A fund of the user's own list or of a search: its code and name.
 */
public class FundBean {
    private String fundCode;
    private String fundName;

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }
}
