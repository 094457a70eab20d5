package com.calnetor.common_cloud.user.bean;

/**
 * What the user service knows about a mobile number: the (masked) number and whether an
 * account uses it.
 */
public class MobileUserInfoBean {

    private String mobile;
    private boolean registered;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isRegistered() {
        return registered;
    }

    public void setRegistered(boolean registered) {
        this.registered = registered;
    }
}
