package com.calnetor.irr.gongyong.modules.contact.model.bean;

import android.text.TextUtils;

import com.calnetor.irr.gongyong.R;

/**
 * A group of the contact list (colleagues, brokers, others), shown as a row above the contacts.
 */
public class ContactGroupBean extends BaseBean {

    private String gid;
    private int source;
    private int status;
    private int userType;

    @Override
    public int getAdapterType() {
        return 2;
    }

    /**
     * The group's name as shown: the given name, or the fixed name of its type (1 colleagues,
     * 4 brokers, 2 others) when it has none.
     */
    public String getFixedName(String name, int userType) {
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        switch (userType) {
            case 1:
                return "同事";
            case 4:
                return "券商";
            default:
                return "其他";
        }
    }

    /**
     * The group's icon for its type: brokers get the broker logo, the others a person header.
     */
    public int getAvatar(int userType) {
        return userType == 4 ? R.drawable.rrp_report_ic_broker_logo_default : R.drawable.ic_header;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
