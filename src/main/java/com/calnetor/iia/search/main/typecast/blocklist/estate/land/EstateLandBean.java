/*
 * Holds one land parcel of a property company. Plain getters and setters sit on top of sentinel
 * defaults that mark missing numbers: NaN for the area and -1 for the cost.
 */
package com.calnetor.iia.search.main.typecast.blocklist.estate.land;

/**
 * One land parcel of a property company: where, when published, its area and cost. maxCount is
 * the total number of parcels the server holds for the company.
 */
public class EstateLandBean {
    /**
     * Defaults to 0 when no id is set.
     */
    private long entityID;
    private String city;
    private String name;
    private String publishDate;
    private String ownershipPeriod;
    /**
     * NaN marks an unknown area. Test it with Double.isNaN, because NaN == NaN is false.
     */
    private double landArea = Double.NaN;
    private String landAreaUnit;
    private String landLocation;
    /**
     * -1 marks an unknown cost, so a real cost of -1 cannot be stored apart from "unknown".
     */
    private long purchaseCost = -1L;
    private String purchaseCostUnit;
    /**
     * A long here; any caller that needs an int must narrow it.
     */
    private long maxCount;

    /** Land parcels open no detail page. */
    public boolean clickEnable() {
        // Always false, so callers that check it never treat a parcel row as clickable.
        return false;
    }

    /**
     * The accessors store values as given, with no checks, so the sentinels above reach callers
     * unchanged.
     */
    public long getEntityID() { return entityID; }
    public void setEntityID(long entityID) { this.entityID = entityID; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPublishDate() { return publishDate; }
    public void setPublishDate(String publishDate) { this.publishDate = publishDate; }
    public String getOwnershipPeriod() { return ownershipPeriod; }
    public void setOwnershipPeriod(String ownershipPeriod) { this.ownershipPeriod = ownershipPeriod; }
    public double getLandArea() { return landArea; }
    public void setLandArea(double landArea) { this.landArea = landArea; }
    public String getLandAreaUnit() { return landAreaUnit; }
    public void setLandAreaUnit(String landAreaUnit) { this.landAreaUnit = landAreaUnit; }
    public String getLandLocation() { return landLocation; }
    public void setLandLocation(String landLocation) { this.landLocation = landLocation; }
    public long getPurchaseCost() { return purchaseCost; }
    public void setPurchaseCost(long purchaseCost) { this.purchaseCost = purchaseCost; }
    public String getPurchaseCostUnit() { return purchaseCostUnit; }
    public void setPurchaseCostUnit(String purchaseCostUnit) { this.purchaseCostUnit = purchaseCostUnit; }
    public long getMaxCount() { return maxCount; }
    public void setMaxCount(long maxCount) { this.maxCount = maxCount; }
}
