package com.calnetor.irr.rrp_api.track.bean;

import android.content.Context;
import android.os.SystemClock;

/**
 * Times a visit of a page: the page's level (its place in the activity stack) and its info
 * (such as the shown item's id). start marks the page shown and end adds the time since to
 * timeSpent; an end without a start adds nothing.
 */
public class PageTrackingInfo {
    /** A screen that times its visits: the page track takes its level and info. */
    public interface Host {
        PageTrackingInfo getPageTracking();
    }

    private final int pageLevel;
    private final String info;
    private long startTime = -1;
    private long timeSpent;

    public PageTrackingInfo(int pageLevel, String info) {
        this.pageLevel = pageLevel;
        this.info = info;
    }

    public int getPageLevel() {
        return pageLevel;
    }

    public String getInfo() {
        return info;
    }

    public long getTimeSpent() {
        return timeSpent;
    }

    public void start(Context context) {
        startTime = SystemClock.elapsedRealtime();
    }

    public void end(Context context) {
        if (startTime >= 0) {
            timeSpent += SystemClock.elapsedRealtime() - startTime;
            startTime = -1;
        }
    }
}
