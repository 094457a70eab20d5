/*
 * Holds the index quotes of one fetch as a list of entries. Each entry keeps the numbers it was
 * read with, which have getters only. Beside them sit display strings that have setters.
 */
package com.calnetor.irr.selfstock.common.bean;

import java.util.List;

/**
 * Quotes of the market indexes; the *Str fields are the display texts filled in after the fetch.
 */
public class IndexSnapshotBean {
    /**
     * Has no setter in this class, so it stays null unless something fills the field directly.
     */
    private List<SnapshotListBean> snapshotList;

    public List<SnapshotListBean> getSnapshotList() {
        return snapshotList;
    }

    public static class SnapshotListBean {
        private String secShortName;
        private double changePct;
        private double lastPrice;
        /**
         * Null until setChangePctStr runs, and getChangePct still gives the raw number.
         */
        private String changePctStr;
        private String lastPriceStr;

        public String getSecShortName() {
            return secShortName;
        }

        public void setSecShortName(String secShortName) {
            this.secShortName = secShortName;
        }

        public double getChangePct() {
            return changePct;
        }

        public double getLastPrice() {
            return lastPrice;
        }

        public String getChangePctStr() {
            return changePctStr;
        }

        public void setChangePctStr(String changePctStr) {
            this.changePctStr = changePctStr;
        }

        public String getLastPriceStr() {
            return lastPriceStr;
        }

        public void setLastPriceStr(String lastPriceStr) {
            this.lastPriceStr = lastPriceStr;
        }
    }
}
