/*
 * Carries the top institution holding section of a stock diagnosis: a statement, a flag, holder
 * and price lists, a list of Integer indexes and the CombinedData for its chart. The class stores
 * only what setters give it, has no logic and leaves every field null until set. The lists and the
 * chart data are separate fields, so nothing here keeps them in step with one another.
 */
package com.calnetor.iia.stockmarket.common.bean;

import java.util.List;

/**
 * The top ten institutions' holdings of a stock and its prices (mktEqudList).
 */
public class DiagnoseTopOrgBean {
    private String statement;
    /**
     * Boxed Boolean with three states, true, false and null; using it directly in an if throws
     * NullPointerException when it is null, so compare with Boolean.TRUE.
     */
    private Boolean isOrgPurchase;
    private List<OrgHold> orgHoldList;
    private List<MktEqud> mktEqudList;
    /**
     * Boxed Integers, so elements can be null; the list is stored by reference and read back
     * unchanged.
     */
    private List<Integer> orgHoldChartIndexes;
    /**
     * MPAndroidChart data held by reference; it is not rebuilt from the lists above when they
     * change.
     */
    private com.github.mikephil.charting.data.CombinedData chartData;

    public String getStatement() {
        return statement;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    public Boolean getIsOrgPurchase() {
        return isOrgPurchase;
    }

    public void setIsOrgPurchase(Boolean isOrgPurchase) {
        this.isOrgPurchase = isOrgPurchase;
    }

    public List<OrgHold> getOrgHoldList() {
        return orgHoldList;
    }

    public void setOrgHoldList(List<OrgHold> orgHoldList) {
        this.orgHoldList = orgHoldList;
    }

    public List<MktEqud> getMktEqudList() {
        return mktEqudList;
    }

    public void setMktEqudList(List<MktEqud> mktEqudList) {
        this.mktEqudList = mktEqudList;
    }

    public List<Integer> getOrgHoldChartIndexes() {
        return orgHoldChartIndexes;
    }

    public void setOrgHoldChartIndexes(List<Integer> orgHoldChartIndexes) {
        this.orgHoldChartIndexes = orgHoldChartIndexes;
    }

    public com.github.mikephil.charting.data.CombinedData getChartData() {
        return chartData;
    }

    public void setChartData(com.github.mikephil.charting.data.CombinedData chartData) {
        this.chartData = chartData;
    }
}
