package com.calnetor.irr.rrp_api.rookie.bean;

/**
 * The user's new-user state: whether the user is new, and when the new-user offer expires
 * (a timestamp) with how many days it lasts.
 */
public class AppRookieInfoBean {
    private boolean isNew;
    private Long expireTime;
    private Integer days;

    public boolean isNew() {
        return isNew;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public Integer getDays() {
        return days;
    }
}
