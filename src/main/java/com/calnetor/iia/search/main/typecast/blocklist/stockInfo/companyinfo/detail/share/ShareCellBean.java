package com.calnetor.iia.search.main.typecast.blocklist.stockInfo.companyinfo.detail.share;

/**
 * A row of the shareholder list: a section head (its title in headStr), or a shareholder with the
 * shares held (0 when unknown).
 */
public class ShareCellBean {
    private String headStr;
    private String holderName;
    private double stockNum;

    static ShareCellBean head(String title) {
        ShareCellBean bean = new ShareCellBean();
        bean.headStr = title;
        return bean;
    }

    static ShareCellBean holder(String name, double stockNum) {
        ShareCellBean bean = new ShareCellBean();
        bean.holderName = name;
        bean.stockNum = stockNum;
        return bean;
    }

    public String getHeadStr() {
        return headStr;
    }

    public String getHolderName() {
        return holderName;
    }

    public double getStockNum() {
        return stockNum;
    }
}
