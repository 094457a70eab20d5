/*
 * Carries one announcement event as parsed from the server and exposes it through getters. After
 * parsing, the only value a caller can change is shouldRenderBackground, through its setter.
 * Numbers are boxed Double rather than double, so a number a category leaves out stays null
 * instead of reading as 0.0. annoId and shouldRenderBackground are primitives, with defaults 0 and
 * false. Some quantities (expnIncome, incomeChgr, shareChanges) are kept as text beside numeric
 * neighbours, in the form they arrived.
 */
package com.calnetor.irr.rrp_api.announce.bean.event;

/**
 * One announcement event of a stock. Besides the stock and the event text, each category fills
 * only its own fields (block trading prices, dividends, executive changes, ...); the rest stay
 * null. Dates are texts as the server sends them; amounts are in the units the cards divide by.
 */
public class ListBean {
    private String secShortName;
    private String ticker;
    private String eventDesc;
    private String eventProcedure;
    private String publishDate;
    /**
     * A primitive int, so it is never null; an event without an id reads 0, the same as an id of
     * 0.
     */
    private int annoId;
    /**
     * Not part of any category's data. It is false until setShouldRenderBackground changes it, and
     * it is the only field here with a setter.
     */
    private boolean shouldRenderBackground;
    /**
     * The first of the boxed numbers. Each may be null, and Java code that unboxes a null one, for
     * example into a double or in arithmetic, throws a NullPointerException.
     */
    private Double tradePrice;
    private Double tradeVol;
    private Double tradeValRate;
    private Double preCloseRate;
    private Double closeRate;
    private String propType;
    private String meetDate;
    private Double divRatio;
    private Double transRatio;
    private Double cashDiv;
    private String recordDate;
    private String divDate;
    private String position;
    private String status;
    private String manageName;
    private String beginDate;
    private String departureDate;
    private String reportProgress;
    private String projectName;
    private Double contractGrand;
    private Double biddingAmount;
    private String changeType;
    private Double avgPrice;
    /**
     * Text, while propChanges below is a Double.
     */
    private String shareChanges;
    private Double propChanges;
    private String holderName;
    private String reportType;
    private String endDate;
    /**
     * expnIncome and incomeChgr are text while lastIncome beside them is a Double, so comparing or
     * computing with them needs parsing first.
     */
    private String expnIncome;
    private String incomeChgr;
    private Double lastIncome;
    private Double allotmentPrice;
    private Double allotmentRatio;
    private Double prePlaShareNum;
    private String listDate;
    private Double expnIncAPML;
    private Double incomeAttrGrowthRatio;
    private String reportDate;
    private Double incomeAttr;
    private String changeReason;
    private Double sharePcntChange;
    private String floatDate;
    private Double floatNum;
    private Double floatValue;
    private Double capitalRatio;
    private String orgName;
    private Double involvesum;
    private String thawDate;
    private Double issuePrice;
    private Double issueVol;
    /**
     * The field name starts with capitals, so anything that matches fields by name sees
     * SNIProceeds exactly as written.
     */
    private Double SNIProceeds;

    public String getSecShortName() {
        return secShortName;
    }

    public String getTicker() {
        return ticker;
    }

    public String getEventDesc() {
        return eventDesc;
    }

    public String getEventProcedure() {
        return eventProcedure;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public int getAnnoId() {
        return annoId;
    }

    /**
     * Kotlin reads this getter together with setShouldRenderBackground as one property named
     * isShouldRenderBackground.
     */
    public boolean isShouldRenderBackground() {
        return shouldRenderBackground;
    }

    /**
     * Changes this bean in place, so every holder of the same instance sees the new flag.
     */
    public void setShouldRenderBackground(boolean shouldRenderBackground) {
        this.shouldRenderBackground = shouldRenderBackground;
    }

    /**
     * Returns the boxed value untouched, null included. In Kotlin it arrives as a platform type,
     * so treating it as a non-null Double fails at run time when it is null.
     */
    public Double getTradePrice() {
        return tradePrice;
    }

    public Double getTradeVol() {
        return tradeVol;
    }

    public Double getTradeValRate() {
        return tradeValRate;
    }

    public Double getPreCloseRate() {
        return preCloseRate;
    }

    public Double getCloseRate() {
        return closeRate;
    }

    public String getPropType() {
        return propType;
    }

    /**
     * No parsing happens here, so a malformed date text passes through and fails only where a
     * reader parses it.
     */
    public String getMeetDate() {
        return meetDate;
    }

    public Double getDivRatio() {
        return divRatio;
    }

    public Double getTransRatio() {
        return transRatio;
    }

    public Double getCashDiv() {
        return cashDiv;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public String getDivDate() {
        return divDate;
    }

    public String getPosition() {
        return position;
    }

    public String getStatus() {
        return status;
    }

    public String getManageName() {
        return manageName;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getReportProgress() {
        return reportProgress;
    }

    public String getProjectName() {
        return projectName;
    }

    public Double getContractGrand() {
        return contractGrand;
    }

    public Double getBiddingAmount() {
        return biddingAmount;
    }

    public String getChangeType() {
        return changeType;
    }

    public Double getAvgPrice() {
        return avgPrice;
    }

    public String getShareChanges() {
        return shareChanges;
    }

    public Double getPropChanges() {
        return propChanges;
    }

    public String getHolderName() {
        return holderName;
    }

    public String getReportType() {
        return reportType;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getExpnIncome() {
        return expnIncome;
    }

    public String getIncomeChgr() {
        return incomeChgr;
    }

    public Double getLastIncome() {
        return lastIncome;
    }

    public Double getAllotmentPrice() {
        return allotmentPrice;
    }

    public Double getAllotmentRatio() {
        return allotmentRatio;
    }

    public Double getPrePlaShareNum() {
        return prePlaShareNum;
    }

    public String getListDate() {
        return listDate;
    }

    public Double getExpnIncAPML() {
        return expnIncAPML;
    }

    public Double getIncomeAttrGrowthRatio() {
        return incomeAttrGrowthRatio;
    }

    public String getReportDate() {
        return reportDate;
    }

    public Double getIncomeAttr() {
        return incomeAttr;
    }

    public String getChangeReason() {
        return changeReason;
    }

    public Double getSharePcntChange() {
        return sharePcntChange;
    }

    public String getFloatDate() {
        return floatDate;
    }

    public Double getFloatNum() {
        return floatNum;
    }

    public Double getFloatValue() {
        return floatValue;
    }

    public Double getCapitalRatio() {
        return capitalRatio;
    }

    public String getOrgName() {
        return orgName;
    }

    public Double getInvolvesum() {
        return involvesum;
    }

    public String getThawDate() {
        return thawDate;
    }

    public Double getIssuePrice() {
        return issuePrice;
    }

    public Double getIssueVol() {
        return issueVol;
    }

    public Double getSNIProceeds() {
        return SNIProceeds;
    }
}
