/*
 * Describes one concept theme linked to a stock, as emitted in lists by
 * F10Service.getF10ConceptionThemeData: the theme name, a relDesc text and a topList of stocks in
 * that theme. Each TopListBean entry carries a ticker and a stock name as strings and last price
 * and change as boxed Doubles.
 */
package com.calnetor.iia.stockmarket.common.f10service.bean;

import java.util.List;

public class F10ConceptionThemeNetBean {
    private String themeName;
    private String relDesc;
    /**
     * Kept by reference, since the setter stores the caller's list.
     */
    private List<TopListBean> topList;

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getRelDesc() {
        return relDesc;
    }

    public void setRelDesc(String relDesc) {
        this.relDesc = relDesc;
    }

    public List<TopListBean> getTopList() {
        return topList;
    }

    public void setTopList(List<TopListBean> topList) {
        this.topList = topList;
    }

    /**
     * lastPrice and changePct are Double, so a missing value reads null rather than 0.
     */
    public static class TopListBean {
        private String ticker;
        private String stockName;
        private Double lastPrice;
        private Double changePct;

        public String getTicker() {
            return ticker;
        }

        public void setTicker(String ticker) {
            this.ticker = ticker;
        }

        public String getStockName() {
            return stockName;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

        public Double getLastPrice() {
            return lastPrice;
        }

        public void setLastPrice(Double lastPrice) {
            this.lastPrice = lastPrice;
        }

        public Double getChangePct() {
            return changePct;
        }

        public void setChangePct(Double changePct) {
            this.changePct = changePct;
        }
    }
}
