/*
 * Holds one fund's market figures as a plain mutable bean. Each field is written only by its
 * setter and read back unchanged by its getter, with no checks, rounding or derived values. A
 * number and its display text, such as increaseRecentWeek and increaseRecentWeekStr, are separate
 * fields, so setting one never updates the other, and a caller filling the bean must set both.
 * Fields left unset keep Java defaults: 0 for the double and int figures, false for the flags, and
 * null for the texts and the two boxed yields.
 */
package com.calnetor.irr.rrp_api.fund.bean;

/**
 * Market figures of a fund of the user's list: net value, its latest change, the changes over
 * each period (the *Str fields are their display texts), and for a monetary fund its yields.
 */
public class FundMktBean {
    /**
     * Stored as given; nothing checks that code and name are non-null or belong to the same fund.
     */
    private String fundCode;
    private String fundName;
    /**
     * The four figures below are stored as given and no range is enforced, so a negative or NaN
     * value passes through unchanged.
     */
    private double yearlyChg;
    private double yearlyWinInterval;
    private double costPerfBeyondSimilarPct;
    private double scoreBeyondSimilarPct;
    /**
     * Kept as text, not a parsed date, so its format is whatever the caller set.
     */
    private String tradeDate;
    private double latestNetValue;
    private double latestIncreaseValue;
    /**
     * The display text of latestIncreaseValue, kept in step only by the caller, so the two can
     * disagree: after setLatestIncreaseValue(1.5), getLatestIncreaseValueStr() still returns
     * whatever text was set before.
     */
    private String latestIncreaseValueStr;
    /**
     * A primitive int, so it reads 0 when never set, and an unset value cannot be told apart from
     * a set 0.
     */
    private int addedDays;
    private double increaseSinceAdded;
    private String increaseSinceAddedStr;
    /**
     * Each period below pairs a double with its Str text. An unset double reads 0, which a reader
     * cannot tell apart from a real zero change, while an unset text reads null.
     */
    private double increaseRecentWeek;
    private String increaseRecentWeekStr;
    private double increaseRecentMonth;
    private String increaseRecentMonthStr;
    private double increaseRecent3Month;
    private String increaseRecent3MonthStr;
    private double increaseRecent6Month;
    private String increaseRecent6MonthStr;
    private double increaseThisYear;
    private String increaseThisYearStr;
    private double increaseRecentYear;
    private String increaseRecentYearStr;
    private double increaseSinceFounded;
    private String increaseSinceFoundedStr;
    /**
     * The field keeps the is prefix while its accessors are isMonetaryFund() and
     * setMonetaryFund(), so JavaBeans introspection names the property monetaryFund. A mapper that
     * reads fields uses isMonetaryFund instead, and renaming either side changes which key fills
     * it.
     */
    private boolean isMonetaryFund;
    /**
     * A boxed Double, unlike the other figures, so null can stand for no value; unboxing it into a
     * double while it is null throws NullPointerException.
     */
    private Double avgWeeklyYield;
    private String avgWeeklyYieldStr;
    /**
     * Also boxed and nullable; avgDailyProfitStr is a separate text that stays null until it is
     * set.
     */
    private Double avgDailyProfit;
    private String avgDailyProfitStr;
    /**
     * The same naming split as isMonetaryFund applies here: the property seen through the
     * accessors is classics.
     */
    private boolean isClassics;
    /**
     * The two *DateShow fields are display texts stored as given, not derived from tradeDate.
     */
    private String latestNetValueDateShow;
    private String navValuationDateShow;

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

    public double getYearlyChg() {
        return yearlyChg;
    }

    public void setYearlyChg(double yearlyChg) {
        this.yearlyChg = yearlyChg;
    }

    public double getYearlyWinInterval() {
        return yearlyWinInterval;
    }

    public void setYearlyWinInterval(double yearlyWinInterval) {
        this.yearlyWinInterval = yearlyWinInterval;
    }

    public double getCostPerfBeyondSimilarPct() {
        return costPerfBeyondSimilarPct;
    }

    public void setCostPerfBeyondSimilarPct(double costPerfBeyondSimilarPct) {
        this.costPerfBeyondSimilarPct = costPerfBeyondSimilarPct;
    }

    public double getScoreBeyondSimilarPct() {
        return scoreBeyondSimilarPct;
    }

    public void setScoreBeyondSimilarPct(double scoreBeyondSimilarPct) {
        this.scoreBeyondSimilarPct = scoreBeyondSimilarPct;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public void setTradeDate(String tradeDate) {
        this.tradeDate = tradeDate;
    }

    public double getLatestNetValue() {
        return latestNetValue;
    }

    public void setLatestNetValue(double latestNetValue) {
        this.latestNetValue = latestNetValue;
    }

    public double getLatestIncreaseValue() {
        return latestIncreaseValue;
    }

    public void setLatestIncreaseValue(double latestIncreaseValue) {
        this.latestIncreaseValue = latestIncreaseValue;
    }

    public String getLatestIncreaseValueStr() {
        return latestIncreaseValueStr;
    }

    public void setLatestIncreaseValueStr(String latestIncreaseValueStr) {
        this.latestIncreaseValueStr = latestIncreaseValueStr;
    }

    public int getAddedDays() {
        return addedDays;
    }

    public void setAddedDays(int addedDays) {
        this.addedDays = addedDays;
    }

    public double getIncreaseSinceAdded() {
        return increaseSinceAdded;
    }

    public void setIncreaseSinceAdded(double increaseSinceAdded) {
        this.increaseSinceAdded = increaseSinceAdded;
    }

    public String getIncreaseSinceAddedStr() {
        return increaseSinceAddedStr;
    }

    public void setIncreaseSinceAddedStr(String increaseSinceAddedStr) {
        this.increaseSinceAddedStr = increaseSinceAddedStr;
    }

    public double getIncreaseRecentWeek() {
        return increaseRecentWeek;
    }

    public void setIncreaseRecentWeek(double increaseRecentWeek) {
        this.increaseRecentWeek = increaseRecentWeek;
    }

    public String getIncreaseRecentWeekStr() {
        return increaseRecentWeekStr;
    }

    public void setIncreaseRecentWeekStr(String increaseRecentWeekStr) {
        this.increaseRecentWeekStr = increaseRecentWeekStr;
    }

    public double getIncreaseRecentMonth() {
        return increaseRecentMonth;
    }

    public void setIncreaseRecentMonth(double increaseRecentMonth) {
        this.increaseRecentMonth = increaseRecentMonth;
    }

    public String getIncreaseRecentMonthStr() {
        return increaseRecentMonthStr;
    }

    public void setIncreaseRecentMonthStr(String increaseRecentMonthStr) {
        this.increaseRecentMonthStr = increaseRecentMonthStr;
    }

    public double getIncreaseRecent3Month() {
        return increaseRecent3Month;
    }

    public void setIncreaseRecent3Month(double increaseRecent3Month) {
        this.increaseRecent3Month = increaseRecent3Month;
    }

    public String getIncreaseRecent3MonthStr() {
        return increaseRecent3MonthStr;
    }

    public void setIncreaseRecent3MonthStr(String increaseRecent3MonthStr) {
        this.increaseRecent3MonthStr = increaseRecent3MonthStr;
    }

    public double getIncreaseRecent6Month() {
        return increaseRecent6Month;
    }

    public void setIncreaseRecent6Month(double increaseRecent6Month) {
        this.increaseRecent6Month = increaseRecent6Month;
    }

    public String getIncreaseRecent6MonthStr() {
        return increaseRecent6MonthStr;
    }

    public void setIncreaseRecent6MonthStr(String increaseRecent6MonthStr) {
        this.increaseRecent6MonthStr = increaseRecent6MonthStr;
    }

    public double getIncreaseThisYear() {
        return increaseThisYear;
    }

    public void setIncreaseThisYear(double increaseThisYear) {
        this.increaseThisYear = increaseThisYear;
    }

    public String getIncreaseThisYearStr() {
        return increaseThisYearStr;
    }

    public void setIncreaseThisYearStr(String increaseThisYearStr) {
        this.increaseThisYearStr = increaseThisYearStr;
    }

    public double getIncreaseRecentYear() {
        return increaseRecentYear;
    }

    public void setIncreaseRecentYear(double increaseRecentYear) {
        this.increaseRecentYear = increaseRecentYear;
    }

    public String getIncreaseRecentYearStr() {
        return increaseRecentYearStr;
    }

    public void setIncreaseRecentYearStr(String increaseRecentYearStr) {
        this.increaseRecentYearStr = increaseRecentYearStr;
    }

    public double getIncreaseSinceFounded() {
        return increaseSinceFounded;
    }

    public void setIncreaseSinceFounded(double increaseSinceFounded) {
        this.increaseSinceFounded = increaseSinceFounded;
    }

    public String getIncreaseSinceFoundedStr() {
        return increaseSinceFoundedStr;
    }

    public void setIncreaseSinceFoundedStr(String increaseSinceFoundedStr) {
        this.increaseSinceFoundedStr = increaseSinceFoundedStr;
    }

    /**
     * Reads the primitive flag, so it returns false until setMonetaryFund(true) is called.
     */
    public boolean isMonetaryFund() {
        return isMonetaryFund;
    }

    public void setMonetaryFund(boolean isMonetaryFund) {
        this.isMonetaryFund = isMonetaryFund;
    }

    public Double getAvgWeeklyYield() {
        return avgWeeklyYield;
    }

    public void setAvgWeeklyYield(Double avgWeeklyYield) {
        this.avgWeeklyYield = avgWeeklyYield;
    }

    public String getAvgWeeklyYieldStr() {
        return avgWeeklyYieldStr;
    }

    public void setAvgWeeklyYieldStr(String avgWeeklyYieldStr) {
        this.avgWeeklyYieldStr = avgWeeklyYieldStr;
    }

    public Double getAvgDailyProfit() {
        return avgDailyProfit;
    }

    public void setAvgDailyProfit(Double avgDailyProfit) {
        this.avgDailyProfit = avgDailyProfit;
    }

    public String getAvgDailyProfitStr() {
        return avgDailyProfitStr;
    }

    public void setAvgDailyProfitStr(String avgDailyProfitStr) {
        this.avgDailyProfitStr = avgDailyProfitStr;
    }

    public boolean isClassics() {
        return isClassics;
    }

    public void setClassics(boolean isClassics) {
        this.isClassics = isClassics;
    }

    public String getLatestNetValueDateShow() {
        return latestNetValueDateShow;
    }

    public void setLatestNetValueDateShow(String latestNetValueDateShow) {
        this.latestNetValueDateShow = latestNetValueDateShow;
    }

    public String getNavValuationDateShow() {
        return navValuationDateShow;
    }

    public void setNavValuationDateShow(String navValuationDateShow) {
        this.navValuationDateShow = navValuationDateShow;
    }
}
