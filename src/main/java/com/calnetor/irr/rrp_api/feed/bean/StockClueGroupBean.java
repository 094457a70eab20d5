/*
 * Plain data holder for a grouped list of a stock's clues: an outer group with a name, a type, a
 * more-flag and its clue list; each clue carries display text, a click target made of landingType
 * plus a nested Params, a sentiment value and time fields. The classes hold no logic, so every
 * value is exactly what a caller or parser put there. Each field is read and written through a
 * getter and setter pair, except today, which is a public field with only a getter.
 */
package com.calnetor.irr.rrp_api.feed.bean;

import java.util.List;

/**
 * A group of a stock's clues. With hasMore the group shows its subName and every clue.
 */
public class StockClueGroupBean {
    private String subName;
    /**
     * Boxed Integer, so it stays null until set; callers must check for null before unboxing it
     * into an int.
     */
    private Integer subType;
    /**
     * Can be null as well as true or false; a plain if (getHasMore()) throws NullPointerException
     * when it was never set.
     */
    private Boolean hasMore;
    /**
     * Stays null until set; the setter keeps the given list itself, so later changes to that list
     * show through getClues.
     */
    private List<ClueBean> clues;

    public String getSubName() { return subName; }
    public void setSubName(String subName) { this.subName = subName; }
    public Integer getSubType() { return subType; }
    public void setSubType(Integer subType) { this.subType = subType; }
    public Boolean getHasMore() { return hasMore; }
    public void setHasMore(Boolean hasMore) { this.hasMore = hasMore; }
    public List<ClueBean> getClues() { return clues; }
    public void setClues(List<ClueBean> clues) { this.clues = clues; }

    /**
     * A clue. landingType and params tell where a click goes; the format fields are filled for
     * display from publishTime.
     */
    public static class ClueBean {
        private String title;
        private String tagName;
        private String infoUrl;
        /**
         * Boxed like hasMore, so null must be handled before testing it as a lock flag.
         */
        private Boolean copyrightLock;
        private Integer landingType;
        private Params params;
        private Integer sentiment;
        private Long publishTime;
        /**
         * The three format strings are separate stored values; nothing in this class computes
         * them, so they remain null until their setters are called.
         */
        private String formatDate;
        private String formatTime;
        private String formatMonth;
        /** Set for display from publishTime. */
        public boolean today;

        /**
         * today has no setter, so writers assign the public field directly; it is a primitive and
         * reads false until then.
         */
        public boolean isToday() { return today; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getTagName() { return tagName; }
        public void setTagName(String tagName) { this.tagName = tagName; }
        public String getInfoUrl() { return infoUrl; }
        public void setInfoUrl(String infoUrl) { this.infoUrl = infoUrl; }
        public Boolean getCopyrightLock() { return copyrightLock; }
        public void setCopyrightLock(Boolean copyrightLock) { this.copyrightLock = copyrightLock; }
        public Integer getLandingType() { return landingType; }
        public void setLandingType(Integer landingType) { this.landingType = landingType; }
        public Params getParams() { return params; }
        public void setParams(Params params) { this.params = params; }
        public Integer getSentiment() { return sentiment; }
        public void setSentiment(Integer sentiment) { this.sentiment = sentiment; }
        public Long getPublishTime() { return publishTime; }
        public void setPublishTime(Long publishTime) { this.publishTime = publishTime; }
        public String getFormatDate() { return formatDate; }
        public void setFormatDate(String formatDate) { this.formatDate = formatDate; }
        public String getFormatTime() { return formatTime; }
        public void setFormatTime(String formatTime) { this.formatTime = formatTime; }
        public String getFormatMonth() { return formatMonth; }
        public void setFormatMonth(String formatMonth) { this.formatMonth = formatMonth; }

        /** What the landing page needs. */
        public static class Params {
            /**
             * Every landing parameter, year included, is kept as a String and is null until set,
             * so numeric use needs parsing and a null check.
             */
            private String id;
            private String ticker;
            private String stockName;
            private String year;
            private String reportType;

            public String getId() { return id; }
            public void setId(String id) { this.id = id; }
            public String getTicker() { return ticker; }
            public void setTicker(String ticker) { this.ticker = ticker; }
            public String getStockName() { return stockName; }
            public void setStockName(String stockName) { this.stockName = stockName; }
            public String getYear() { return year; }
            public void setYear(String year) { this.year = year; }
            public String getReportType() { return reportType; }
            public void setReportType(String reportType) { this.reportType = reportType; }
        }
    }
}
