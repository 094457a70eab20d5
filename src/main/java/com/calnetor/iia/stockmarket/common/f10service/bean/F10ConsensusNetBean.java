/*
 * Holds one year's figures from the list that F10Service.getF10ConsensusData emits: profit and
 * income, each with a Yoy value, the same four again as predict fields, and an isPredict flag.
 * That list is null-padded at the front, so each element must be checked for null before these
 * getters are called.
 */
package com.calnetor.iia.stockmarket.common.f10service.bean;

public class F10ConsensusNetBean {
    /**
     * year is a primitive int and isPredict a primitive boolean, so when unset they read 0 and
     * false; the eight figures are boxed and read null.
     */
    private int year;
    private boolean isPredict;
    private Double profit;
    private Double profitYoy;
    private Double income;
    private Double incomeYoy;
    private Double predictProfit;
    private Double predictProfitYoy;
    private Double predictIncome;
    private Double predictIncomeYoy;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Named isIsPredict so that, by JavaBeans rules, the property it exposes is isPredict,
     * matching the field.
     */
    public boolean isIsPredict() {
        return isPredict;
    }

    public void setIsPredict(boolean isPredict) {
        this.isPredict = isPredict;
    }

    public Double getProfit() {
        return profit;
    }

    public void setProfit(Double profit) {
        this.profit = profit;
    }

    public Double getProfitYoy() {
        return profitYoy;
    }

    public void setProfitYoy(Double profitYoy) {
        this.profitYoy = profitYoy;
    }

    public Double getIncome() {
        return income;
    }

    public void setIncome(Double income) {
        this.income = income;
    }

    public Double getIncomeYoy() {
        return incomeYoy;
    }

    public void setIncomeYoy(Double incomeYoy) {
        this.incomeYoy = incomeYoy;
    }

    public Double getPredictProfit() {
        return predictProfit;
    }

    public void setPredictProfit(Double predictProfit) {
        this.predictProfit = predictProfit;
    }

    public Double getPredictProfitYoy() {
        return predictProfitYoy;
    }

    public void setPredictProfitYoy(Double predictProfitYoy) {
        this.predictProfitYoy = predictProfitYoy;
    }

    public Double getPredictIncome() {
        return predictIncome;
    }

    public void setPredictIncome(Double predictIncome) {
        this.predictIncome = predictIncome;
    }

    public Double getPredictIncomeYoy() {
        return predictIncomeYoy;
    }

    public void setPredictIncomeYoy(Double predictIncomeYoy) {
        this.predictIncomeYoy = predictIncomeYoy;
    }
}
