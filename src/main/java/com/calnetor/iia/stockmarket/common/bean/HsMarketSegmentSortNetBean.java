/*
 * Holds a list of sector rows along with a size that is stored separately from it. Each ListBean
 * row has money-flow and market-value figures, an event string, identifying strings, two change
 * figures, rise, fall and limit counts, trading figures, and five boxed Double changes over longer
 * spans. Primitive fields read as zero when never set, while the boxed changes read as null. Every
 * field is a plain stored value behind a getter and setter, and nothing derives one field from
 * another.
 */
package com.calnetor.iia.stockmarket.common.bean;

import java.util.List;

public class HsMarketSegmentSortNetBean {
    /**
     * size is independent of list; nothing here keeps it equal to list.size(), so iterate by the
     * list itself.
     */
    private int size;
    private List<ListBean> list;

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Returns the stored list, possibly null, without copying it.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Its fields are declared in two groups, the second after the first group's accessors.
     * Declaration order has no effect on behaviour, so a new field can go in either group.
     */
    public static class ListBean {
        private double netMainInflow;
        private double netInflows;
        private double mktValue;
        private double negMktValue;
        /**
         * Kept as a raw string; nothing here checks its form or allows a fixed set of values.
         */
        private String event;

        public double getNetMainInflow() {
            return netMainInflow;
        }

        public void setNetMainInflow(double netMainInflow) {
            this.netMainInflow = netMainInflow;
        }

        public double getNetInflows() {
            return netInflows;
        }

        public void setNetInflows(double netInflows) {
            this.netInflows = netInflows;
        }

        public double getMktValue() {
            return mktValue;
        }

        public void setMktValue(double mktValue) {
            this.mktValue = mktValue;
        }

        public double getNegMktValue() {
            return negMktValue;
        }

        public void setNegMktValue(double negMktValue) {
            this.negMktValue = negMktValue;
        }

        public String getEvent() {
            return event;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        /**
         * ticker, shortNM and tickerNM are separate strings, and nothing here keeps them
         * consistent with one another.
         */
        private String ticker;
        private String shortNM;
        private String tickerNM;
        /**
         * consTicker is paired with consChgPct below; both are set independently of ticker and
         * chgPct.
         */
        private String consTicker;
        /**
         * A primitive double, so an unset chgPct reads as 0.0, the same as a flat day.
         */
        private double chgPct;
        private double consChgPct;
        /**
         * All four counts are ints defaulting to 0. Nothing here checks them against one another,
         * for instance that upLimitCount does not exceed upCount.
         */
        private int upCount;
        private int downCount;
        private int upLimitCount;
        private int downLimitCount;
        private double turnoverRate;
        private double volume;
        private double value;
        /**
         * These five are boxed Doubles so a span with no figure can be null instead of 0.0.
         * Unboxing one of them without a null check throws NullPointerException.
         */
        private Double chgPct5;
        private Double chgPct10;
        private Double chgPct20;
        private Double chgPct60;
        private Double chgPctFY;

        public String getTicker() {
            return ticker;
        }

        public void setTicker(String ticker) {
            this.ticker = ticker;
        }

        public String getShortNM() {
            return shortNM;
        }

        public void setShortNM(String shortNM) {
            this.shortNM = shortNM;
        }

        public String getTickerNM() {
            return tickerNM;
        }

        public void setTickerNM(String tickerNM) {
            this.tickerNM = tickerNM;
        }

        public String getConsTicker() {
            return consTicker;
        }

        public void setConsTicker(String consTicker) {
            this.consTicker = consTicker;
        }

        public double getChgPct() {
            return chgPct;
        }

        public void setChgPct(double chgPct) {
            this.chgPct = chgPct;
        }

        public double getConsChgPct() {
            return consChgPct;
        }

        public void setConsChgPct(double consChgPct) {
            this.consChgPct = consChgPct;
        }

        public int getUpCount() {
            return upCount;
        }

        public void setUpCount(int upCount) {
            this.upCount = upCount;
        }

        public int getDownCount() {
            return downCount;
        }

        public void setDownCount(int downCount) {
            this.downCount = downCount;
        }

        public int getUpLimitCount() {
            return upLimitCount;
        }

        public void setUpLimitCount(int upLimitCount) {
            this.upLimitCount = upLimitCount;
        }

        public int getDownLimitCount() {
            return downLimitCount;
        }

        public void setDownLimitCount(int downLimitCount) {
            this.downLimitCount = downLimitCount;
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

        public Double getChgPct5() {
            return chgPct5;
        }

        public void setChgPct5(Double chgPct5) {
            this.chgPct5 = chgPct5;
        }

        public Double getChgPct10() {
            return chgPct10;
        }

        public void setChgPct10(Double chgPct10) {
            this.chgPct10 = chgPct10;
        }

        public Double getChgPct20() {
            return chgPct20;
        }

        public void setChgPct20(Double chgPct20) {
            this.chgPct20 = chgPct20;
        }

        public Double getChgPct60() {
            return chgPct60;
        }

        public void setChgPct60(Double chgPct60) {
            this.chgPct60 = chgPct60;
        }

        public Double getChgPctFY() {
            return chgPctFY;
        }

        public void setChgPctFY(Double chgPctFY) {
            this.chgPctFY = chgPctFY;
        }
    }
}
