package com.calnetor.irr.my.dao;

import com.calnetor.common_utils.Utils;

/**
 * Opens the my module's database on first use and keeps its session.
 */
public enum DBManager {
    INSTANCE;

    private DaoSession session;

    public synchronized DaoSession getSession() {
        if (session == null) {
            session = new DaoMaster(new DaoMaster.OpenHelper(Utils.getContext(), "my.db").getWritableDb()).newSession();
        }
        return session;
    }
}
