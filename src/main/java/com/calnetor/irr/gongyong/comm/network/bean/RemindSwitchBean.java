package com.calnetor.irr.gongyong.comm.network.bean;

import java.util.List;

/**
 * One reminder switch: its type, whether it is on and the times it sends at.
 */
public class RemindSwitchBean {
    private int type;
    private boolean active;
    private List<String> timeList;

    public RemindSwitchBean() {
    }

    public RemindSwitchBean(int type, boolean active, List<String> timeList) {
        this.type = type;
        this.active = active;
        this.timeList = timeList;
    }

    public int getType() {
        return type;
    }

    public boolean isActive() {
        return active;
    }

    public List<String> getTimeList() {
        return timeList;
    }
}
