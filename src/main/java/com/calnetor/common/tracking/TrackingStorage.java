package com.calnetor.common.tracking;

import com.calnetor.common_storage.IStorage;

/**
 * The storage space of the tracking settings (upload counts, blacklist, daily exposure filter).
 */
enum TrackingStorage implements IStorage {
    INSTANCE;

    @Override
    public String getName() {
        return "calnetor_tracking";
    }
}
