/*
 * Holds the fields of one private placement event as mutable properties with plain getters and
 * setters. Dates, proceeds and the announcement id are strings; price, volume and change percent
 * are doubles; the stock id is a long. The scroll row reads these getters and shows its no-data
 * text for null or empty strings and NaN numbers.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.vequspo;

/**
 * One private placement (additional share issue) event of a stock, as its lists and detail page show it.
 */
public class VequSpoInfoBean {
    private String advanceDate;
    /**
     * The scroll row shows NaN as no data. Any other value is rounded and put into the percent
     * format string.
     */
    private double changePercent;
    private String eventProcedure;
    private String issueObject;
    /**
     * sASACApprovalDate, sMDeciPublDate, sNIProceeds and cSRCApprovalDate keep a lower-case first
     * letter before the capitals, which gives accessors such as getsASACApprovalDate.
     */
    private String sASACApprovalDate;
    /**
     * issuePrice and issueVol default to 0.0 and show as a rounded 0 unless set to NaN, which
     * shows no data.
     */
    private double issuePrice;
    private double issueVol;
    private String sMDeciPublDate;
    private String sNIProceeds;
    private String cSRCApprovalDate;
    private String announcementId;
    /**
     * For the scroll row, only null shows no data here; an empty string stays blank.
     */
    private String updateTime;
    /**
     * Has a setter but no getter in this class.
     */
    private long stockId;
    private String stockName;

    public String getAdvanceDate() {
        return advanceDate;
    }

    public void setAdvanceDate(String advanceDate) {
        this.advanceDate = advanceDate;
    }

    public double getChangePercent() {
        return changePercent;
    }

    public void setChangePercent(double changePercent) {
        this.changePercent = changePercent;
    }

    public String getEventProcedure() {
        return eventProcedure;
    }

    public void setEventProcedure(String eventProcedure) {
        this.eventProcedure = eventProcedure;
    }

    public String getIssueObject() {
        return issueObject;
    }

    public void setIssueObject(String issueObject) {
        this.issueObject = issueObject;
    }

    public String getsASACApprovalDate() {
        return sASACApprovalDate;
    }

    public void setsASACApprovalDate(String sASACApprovalDate) {
        this.sASACApprovalDate = sASACApprovalDate;
    }

    public double getIssuePrice() {
        return issuePrice;
    }

    public void setIssuePrice(double issuePrice) {
        this.issuePrice = issuePrice;
    }

    public double getIssueVol() {
        return issueVol;
    }

    public void setIssueVol(double issueVol) {
        this.issueVol = issueVol;
    }

    public String getsMDeciPublDate() {
        return sMDeciPublDate;
    }

    public void setsMDeciPublDate(String sMDeciPublDate) {
        this.sMDeciPublDate = sMDeciPublDate;
    }

    public String getsNIProceeds() {
        return sNIProceeds;
    }

    public void setsNIProceeds(String sNIProceeds) {
        this.sNIProceeds = sNIProceeds;
    }

    public String getcSRCApprovalDate() {
        return cSRCApprovalDate;
    }

    public void setcSRCApprovalDate(String cSRCApprovalDate) {
        this.cSRCApprovalDate = cSRCApprovalDate;
    }

    public String getAnnouncementId() {
        return announcementId;
    }

    public void setAnnouncementId(String announcementId) {
        this.announcementId = announcementId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setStockId(long stockId) {
        this.stockId = stockId;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }
}
