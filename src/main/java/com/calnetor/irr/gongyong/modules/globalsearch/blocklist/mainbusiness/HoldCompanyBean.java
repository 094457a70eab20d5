/*
 * Holds one insurer holding record as mutable fields with plain getters and setters and no checks.
 * Unset strings stay null and unset numbers stay 0. HoldCompanyScrollViewHolder reads it to fill
 * one row of the holdings list.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.mainbusiness;

/**
 * One holding of an insurance company: the held security, the holding and its change, and the
 * report date.
 */
public class HoldCompanyBean {
    /**
     * The row shows this short holder name in its eighth scrolling cell. fullInsName goes in the
     * seventh, so the display order is the reverse of the field order here.
     */
    private String insCompanyName;
    private String fullInsName;
    private int productType;
    /**
     * Report date, kept as a timestamp for GlobalUtil.formatMillionSecond. The row formats it only
     * when it is above 0; the default 0 or any negative value shows the no data string.
     */
    private long endDate;
    private String secuShortName;
    private String secuCode;
    /**
     * Holding, market value and tradable share are kept as ready text, not numbers. The row shows
     * them exactly as given and puts the no data string in place of null or empty values.
     */
    private String shareHold;
    private String marketValueHold;
    private String proportionTradableShares;
    /**
     * Unlike the other holding figures, the change is numeric. The row always passes it through
     * GlobalUtil.dF, so an unset change shows whatever dF makes of 0 rather than no data.
     */
    private double shareChange;
    private int recordType;

    public String getInsCompanyName() {
        return insCompanyName;
    }

    public void setInsCompanyName(String insCompanyName) {
        this.insCompanyName = insCompanyName;
    }

    public String getFullInsName() {
        return fullInsName;
    }

    public void setFullInsName(String fullInsName) {
        this.fullInsName = fullInsName;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public String getSecuShortName() {
        return secuShortName;
    }

    public void setSecuShortName(String secuShortName) {
        this.secuShortName = secuShortName;
    }

    public String getSecuCode() {
        return secuCode;
    }

    public void setSecuCode(String secuCode) {
        this.secuCode = secuCode;
    }

    public String getShareHold() {
        return shareHold;
    }

    public void setShareHold(String shareHold) {
        this.shareHold = shareHold;
    }

    public String getMarketValueHold() {
        return marketValueHold;
    }

    public void setMarketValueHold(String marketValueHold) {
        this.marketValueHold = marketValueHold;
    }

    public String getProportionTradableShares() {
        return proportionTradableShares;
    }

    public void setProportionTradableShares(String proportionTradableShares) {
        this.proportionTradableShares = proportionTradableShares;
    }

    public double getShareChange() {
        return shareChange;
    }

    public void setShareChange(double shareChange) {
        this.shareChange = shareChange;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }
}
