package com.calnetor.irr.rrp_api.servicestock.bean;

/**
 * The body of a quote request.
 */
public class RequestBody {

    /** An asked stock: its code, market and market type. */
    public static class AssetsBean {
        private String code;
        private String market;
        private String marketType;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMarket() {
            return market;
        }

        public void setMarket(String market) {
            this.market = market;
        }

        public String getMarketType() {
            return marketType;
        }

        public void setMarketType(String marketType) {
            this.marketType = marketType;
        }
    }
}
