package com.calnetor.irr.balance.common.beans;

/**
 * The splash ad the activity server gives: its picture's address and the link a tap opens.
 */
public class ActivityInfoBean {
    private String imageUrl;
    private String jumpUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
