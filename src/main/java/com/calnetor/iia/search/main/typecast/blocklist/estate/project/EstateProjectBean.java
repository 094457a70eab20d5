package com.calnetor.iia.search.main.typecast.blocklist.estate.project;

/**
 * One housing project of a property company: where, its name, when it opened and its average
 * prices (-1 when unknown). maxCount is the total number of projects the server holds.
 */
public class EstateProjectBean {
    private String cityArea;
    private String name;
    private String newOpenDate;
    private double avgPrice = -1;
    private double avgPriceArea = -1;
    private String avgPriceUnit;
    private long maxCount;

    /** Projects open no detail page here. */
    public boolean clickEnable() {
        return false;
    }

    public String getCityArea() { return cityArea; }
    public void setCityArea(String cityArea) { this.cityArea = cityArea; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNewOpenDate() { return newOpenDate; }
    public void setNewOpenDate(String newOpenDate) { this.newOpenDate = newOpenDate; }
    public double getAvgPrice() { return avgPrice; }
    public void setAvgPrice(double avgPrice) { this.avgPrice = avgPrice; }
    public double getAvgPriceArea() { return avgPriceArea; }
    public void setAvgPriceArea(double avgPriceArea) { this.avgPriceArea = avgPriceArea; }
    public String getAvgPriceUnit() { return avgPriceUnit; }
    public void setAvgPriceUnit(String avgPriceUnit) { this.avgPriceUnit = avgPriceUnit; }
    public long getMaxCount() { return maxCount; }
    public void setMaxCount(long maxCount) { this.maxCount = maxCount; }
}
