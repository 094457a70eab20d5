package com.calnetor.irr.gongyong.comm.model.cache;

import com.calnetor.baseapp.model.inter.ICacheType;

/**
 * Caches kept in SharedPreferences: the ids of the news, research and announcements the user has
 * read, so lists can mark them.
 */
public enum ESPCache implements ICacheType {
    NEWS_READ("sp_news_read"),
    RESEARCH_READ("sp_research_read"),
    ANNOUNCEMENT_READ("sp_announcement_read");

    /** Read marks last thirty days. */
    private static final long TIMEOUT_SECOND = 30L * 24L * 3600L;
    private static final int SIZE = 1000;

    private final String mName;

    ESPCache(String name) {
        mName = name;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public long getTimeoutSecond() {
        return TIMEOUT_SECOND;
    }

    @Override
    public int getSize() {
        return SIZE;
    }
}
