package com.calnetor.irr.rrp_api.selfstock.bean;

/**
 * A self-stock group. The super group holds every self stock; imp groups cannot be renamed or
 * deleted; checked is the selection state in a picker.
 */
public class SelfStockGroupBean {
    private long groupId;
    private String groupName;
    private boolean isSuper;
    private boolean isImp;
    private boolean checked;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isSuper() {
        return isSuper;
    }

    public boolean isImp() {
        return isImp;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
