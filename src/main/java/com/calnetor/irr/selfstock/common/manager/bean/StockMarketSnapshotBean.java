/*
 * Holds one quote snapshot answer: a list of per-stock entries, each with raw numbers that have
 * getters only and with text fields that have setters, so the raw values come in with the parsed
 * answer and the texts are written afterwards from them.
 */
package com.calnetor.irr.selfstock.common.manager.bean;

import java.util.List;

/**
 * Quotes of the self stocks; the *Str fields are the display texts filled in after the fetch.
 */
public class StockMarketSnapshotBean {
    /**
     * Stays null when the answer carries no list, so readers must check before iterating.
     */
    private List<SnapshotListBean> snapshotList;

    public List<SnapshotListBean> getSnapshotList() {
        return snapshotList;
    }

    /**
     * One stock's quote, told apart from the others by stockId.
     */
    public static class SnapshotListBean {
        private String stockId;
        /**
         * Boxed Double fields, so a value missing from the answer reads as null rather than as 0.
         */
        private Double lastPrice;
        private Double changePct;
        private Double change;
        private Double value;
        private Double turnoverRate;
        private Double score;
        /**
         * A primitive int, so a missing value reads as 0.
         */
        private int suspension;
        /**
         * The only raw field with a setter, so it can be overwritten after the fetch.
         */
        private String listStatus;
        /**
         * Null when the answer carries no tags.
         */
        private List<Integer> tags;
        /**
         * Each text field pairs with the raw field of the same stem; all six start null until
         * their setter is called.
         */
        private String lastPriceStr;
        private String changePctStr;
        private String changeStr;
        private String valueStr;
        private String turnoverRateStr;
        private String scoreStr;

        public String getStockId() {
            return stockId;
        }

        public Double getLastPrice() {
            return lastPrice;
        }

        public Double getChangePct() {
            return changePct;
        }

        public Double getChange() {
            return change;
        }

        public Double getValue() {
            return value;
        }

        public Double getTurnoverRate() {
            return turnoverRate;
        }

        public Double getScore() {
            return score;
        }

        public int getSuspension() {
            return suspension;
        }

        public String getListStatus() {
            return listStatus;
        }

        public void setListStatus(String listStatus) {
            this.listStatus = listStatus;
        }

        public List<Integer> getTags() {
            return tags;
        }

        public String getLastPriceStr() {
            return lastPriceStr;
        }

        public void setLastPriceStr(String lastPriceStr) {
            this.lastPriceStr = lastPriceStr;
        }

        public String getChangePctStr() {
            return changePctStr;
        }

        public void setChangePctStr(String changePctStr) {
            this.changePctStr = changePctStr;
        }

        public String getChangeStr() {
            return changeStr;
        }

        public void setChangeStr(String changeStr) {
            this.changeStr = changeStr;
        }

        public String getValueStr() {
            return valueStr;
        }

        public void setValueStr(String valueStr) {
            this.valueStr = valueStr;
        }

        public String getTurnoverRateStr() {
            return turnoverRateStr;
        }

        public void setTurnoverRateStr(String turnoverRateStr) {
            this.turnoverRateStr = turnoverRateStr;
        }

        public String getScoreStr() {
            return scoreStr;
        }

        public void setScoreStr(String scoreStr) {
            this.scoreStr = scoreStr;
        }
    }
}
