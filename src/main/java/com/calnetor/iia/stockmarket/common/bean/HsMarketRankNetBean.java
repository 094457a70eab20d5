/*
 * Wraps one ranking answer in a code, a message and a DataBeanX, which holds a reported total and
 * a list of DataBean rows. Each row holds a stock's name, ticker and industry, a set of numeric
 * columns, a nullable score, an isNew flag and four free strings. Nothing is set in a constructor,
 * so data, its list and every string start as null, and the primitive fields start at zero or
 * false. Getters return the stored references themselves, so changes made through a returned list
 * change this bean.
 */
package com.calnetor.iia.stockmarket.common.bean;

import java.util.List;

public class HsMarketRankNetBean {
    /**
     * Plain int, so a code that was never set reads as 0.
     */
    private int code;
    private String message;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * totalCount and list are stored independently, and nothing here keeps totalCount equal to
     * list.size(). Iterate by list.size() and treat totalCount only as the reported figure.
     */
    public static class DataBeanX {
        private int totalCount;
        private List<DataBean> list;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * Returns the stored list itself, possibly null; nothing here makes a copy.
         */
        public List<DataBean> getList() {
            return list;
        }

        public void setList(List<DataBean> list) {
            this.list = list;
        }
    }

    /**
     * Every numeric column except score is a primitive double, so an absent value and a real zero
     * both read as 0.0. Only score can mark absence, by being null.
     */
    public static class DataBean {
        private String name;
        private String ticker;
        private String industry;
        private double lastPrice;
        private double changePct;
        private double changeSpeed;
        private double turnoverRate;
        private double volume;
        private double value;
        private double vr;
        private double peTtm;
        private double marketValue;
        private double negMarketValue;
        private Double score;
        /**
         * The accessors are isIsNew and setIsNew, so JavaBeans-style introspection derives a
         * property named isNew from them.
         */
        private boolean isNew;
        /**
         * value1, value2, themeColor1 and themeColor2 are kept as given; nothing here checks their
         * format.
         */
        private String value1;
        private String value2;
        private String themeColor1;
        private String themeColor2;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTicker() {
            return ticker;
        }

        public void setTicker(String ticker) {
            this.ticker = ticker;
        }

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public double getLastPrice() {
            return lastPrice;
        }

        public void setLastPrice(double lastPrice) {
            this.lastPrice = lastPrice;
        }

        public double getChangePct() {
            return changePct;
        }

        public void setChangePct(double changePct) {
            this.changePct = changePct;
        }

        public double getChangeSpeed() {
            return changeSpeed;
        }

        public void setChangeSpeed(double changeSpeed) {
            this.changeSpeed = changeSpeed;
        }

        public double getTurnoverRate() {
            return turnoverRate;
        }

        public void setTurnoverRate(double turnoverRate) {
            this.turnoverRate = turnoverRate;
        }

        public double getVolume() {
            return volume;
        }

        public void setVolume(double volume) {
            this.volume = volume;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }

        public double getVr() {
            return vr;
        }

        public void setVr(double vr) {
            this.vr = vr;
        }

        public double getPeTtm() {
            return peTtm;
        }

        public void setPeTtm(double peTtm) {
            this.peTtm = peTtm;
        }

        public double getMarketValue() {
            return marketValue;
        }

        public void setMarketValue(double marketValue) {
            this.marketValue = marketValue;
        }

        public double getNegMarketValue() {
            return negMarketValue;
        }

        public void setNegMarketValue(double negMarketValue) {
            this.negMarketValue = negMarketValue;
        }

        /**
         * Unboxing a null score into a double throws NullPointerException, so test for null first.
         */
        public Double getScore() {
            return score;
        }

        public void setScore(Double score) {
            this.score = score;
        }

        public boolean isIsNew() {
            return isNew;
        }

        public void setIsNew(boolean isNew) {
            this.isNew = isNew;
        }

        public String getValue1() {
            return value1;
        }

        public void setValue1(String value1) {
            this.value1 = value1;
        }

        public String getValue2() {
            return value2;
        }

        public void setValue2(String value2) {
            this.value2 = value2;
        }

        public String getThemeColor1() {
            return themeColor1;
        }

        public void setThemeColor1(String themeColor1) {
            this.themeColor1 = themeColor1;
        }

        public String getThemeColor2() {
            return themeColor2;
        }

        public void setThemeColor2(String themeColor2) {
            this.themeColor2 = themeColor2;
        }
    }
}
