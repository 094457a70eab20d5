package com.calnetor.common.tracking.dao;

import android.content.Context;

/**
 * Opens the tracking database once and hands out its DAOs.
 */
public final class DaoManager {

    private static final String DB_NAME = "calnetor_tracking.db";

    private static DaoSession sDaoSession;

    private DaoManager() {
    }

    public static synchronized void init(Context context) {
        if (sDaoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
            sDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    public static TrackEntityDao getTrackDao() {
        return sDaoSession.getTrackEntityDao();
    }

    public static TrackUploadEntityDao getUploadRecordDao() {
        return sDaoSession.getTrackUploadEntityDao();
    }
}
