package com.calnetor.irr.rrp_api.sales.bean;

/**
 * The user's sales (referral) info; serviceKey is appended to shared links when there is one.
 */
public class SalesInfoBean {
    private String serviceKey;

    public String getServiceKey() {
        return serviceKey;
    }

    public void setServiceKey(String serviceKey) {
        this.serviceKey = serviceKey;
    }
}
