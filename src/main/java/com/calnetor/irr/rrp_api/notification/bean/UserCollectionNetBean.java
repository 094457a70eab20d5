package com.calnetor.irr.rrp_api.notification.bean;

/**
 * One push setting of the user: its service type and whether pushing is on.
 */
public class UserCollectionNetBean {
    private String type;
    private boolean isPush;

    public String getType() {
        return type;
    }

    public boolean isIsPush() {
        return isPush;
    }
}
