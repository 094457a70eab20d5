package com.calnetor.irr.rrp_api.servicestock.bean;

/**
 * A minute point of the yesterday-limit-up stocks' change today, as a fraction (callers scale it),
 * and the minute it stands for.
 */
public class PrevLimitChgEntry {

    private double prevLimitChg;
    private String barTime;

    public double getPrevLimitChg() {
        return prevLimitChg;
    }

    public void setPrevLimitChg(double prevLimitChg) {
        this.prevLimitChg = prevLimitChg;
    }

    public String getBarTime() {
        return barTime;
    }
}
