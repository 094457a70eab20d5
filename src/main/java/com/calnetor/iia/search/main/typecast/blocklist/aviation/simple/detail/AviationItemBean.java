/*
 * Holds one airport's row of on-time figures with plain getters and setters. The ranking presenter
 * fills every field from one server item.
 */
package com.calnetor.iia.search.main.typecast.blocklist.aviation.simple.detail;

/**
 * One airport row of the on-time ranking; a negative amount, rate or delay is unknown.
 */
public class AviationItemBean {

    /**
     * The presenter copies this from the item with no presence check, so the -1 fallback it gives
     * the fields below does not apply here.
     */
    private int ontimeRank;
    private String name;
    private int amount;
    /**
     * The presenter stores this as the server sends it, with no scaling.
     */
    private double ontimeRate;
    private double delayRate;
    private double cancelRate;
    private double avgDelayMinutes;

    public int getOntimeRank() {
        return ontimeRank;
    }

    public void setOntimeRank(int ontimeRank) {
        this.ontimeRank = ontimeRank;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public double getOntimeRate() {
        return ontimeRate;
    }

    public void setOntimeRate(double ontimeRate) {
        this.ontimeRate = ontimeRate;
    }

    public double getDelayRate() {
        return delayRate;
    }

    public void setDelayRate(double delayRate) {
        this.delayRate = delayRate;
    }

    public double getCancelRate() {
        return cancelRate;
    }

    public void setCancelRate(double cancelRate) {
        this.cancelRate = cancelRate;
    }

    public double getAvgDelayMinutes() {
        return avgDelayMinutes;
    }

    public void setAvgDelayMinutes(double avgDelayMinutes) {
        this.avgDelayMinutes = avgDelayMinutes;
    }
}
