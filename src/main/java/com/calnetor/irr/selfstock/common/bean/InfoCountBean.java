package com.calnetor.irr.selfstock.common.bean;

/**
 * How many new pieces of information the self stocks have.
 */
public class InfoCountBean {
    private int count;

    public int getCount() {
        return count;
    }
}
