package com.calnetor.irr.gongyong.comm.model.cache;

import com.calnetor.baseapp.model.inter.ICacheType;

/**
 * Caches kept in memory for a few minutes.
 */
public enum EMemoryCache implements ICacheType {
    /** Announcement pages by day and week, keyed by time. */
    ANNOUNCE_DAY_WEEK_DATA_LIST("announce_day_week_data_list", 5L * 60L, 20);

    private final String mName;
    private final long mTimeoutSecond;
    private final int mSize;

    EMemoryCache(String name, long timeoutSecond, int size) {
        mName = name;
        mTimeoutSecond = timeoutSecond;
        mSize = size;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public long getTimeoutSecond() {
        return mTimeoutSecond;
    }

    @Override
    public int getSize() {
        return mSize;
    }
}
