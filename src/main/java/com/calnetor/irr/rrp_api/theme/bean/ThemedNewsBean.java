/*
 * Holds one theme of a themed-news list. It has a BasicInfoBean with the theme's id, name, event
 * text, hot index and market change, and a list of the theme's stocks with short name, ticker and
 * suspension flag. Every field is private behind accessors, with no checks on the values they
 * take. position and interval are plain ints with no range check, so any bound on them is kept by
 * the code that sets them.
 */
package com.calnetor.irr.rrp_api.theme.bean;

import java.util.List;

/**
 * A theme with its news event and its leading stocks; position is the theme's rank in the list,
 * interval the period the theme detail opens with.
 */
public class ThemedNewsBean {
    /**
     * Defaults to 0 when never set.
     */
    private int position;
    private int interval;
    /**
     * Null until setBasicInfo runs, and getBasicInfo returns it as is, so readers check it before
     * use.
     */
    private BasicInfoBean basicInfo;
    /**
     * Held by reference: setThemeStockList stores the caller's list and getThemeStockList hands
     * back that same list, so a change made through either shows in both.
     */
    private List<ThemeStockListBean> themeStockList;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public BasicInfoBean getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(BasicInfoBean basicInfo) {
        this.basicInfo = basicInfo;
    }

    public List<ThemeStockListBean> getThemeStockList() {
        return themeStockList;
    }

    public void setThemeStockList(List<ThemeStockListBean> themeStockList) {
        this.themeStockList = themeStockList;
    }

    /** The theme: id, name, its event, hot index and market change. */
    public static class BasicInfoBean {
        /**
         * A long, so theme ids beyond the int range keep their value.
         */
        private long themeId;
        private String themeName;
        private String event;
        /**
         * curHotIndex and curMktDelta default to 0.0, which reads the same as a real zero.
         */
        private double curHotIndex;
        private double curMktDelta;

        public long getThemeId() {
            return themeId;
        }

        public String getThemeName() {
            return themeName;
        }

        public String getEvent() {
            return event;
        }

        public double getCurHotIndex() {
            return curHotIndex;
        }

        public double getCurMktDelta() {
            return curMktDelta;
        }

        public void setThemeId(long themeId) {
            this.themeId = themeId;
        }

        public void setThemeName(String themeName) {
            this.themeName = themeName;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public void setCurHotIndex(double curHotIndex) {
            this.curHotIndex = curHotIndex;
        }

        public void setCurMktDelta(double curMktDelta) {
            this.curMktDelta = curMktDelta;
        }
    }

    /** A stock of the theme. */
    public static class ThemeStockListBean {
        private String secShortName;
        private String tickerSymbol;
        /**
         * Defaults to false until setSuspension is called.
         */
        private boolean suspension;

        public String getTickerSymbol() {
            return tickerSymbol;
        }

        public String getSecShortName() {
            return secShortName;
        }

        public void setTickerSymbol(String tickerSymbol) {
            this.tickerSymbol = tickerSymbol;
        }

        public void setSecShortName(String secShortName) {
            this.secShortName = secShortName;
        }

        public void setSuspension(boolean suspension) {
            this.suspension = suspension;
        }
    }
}
