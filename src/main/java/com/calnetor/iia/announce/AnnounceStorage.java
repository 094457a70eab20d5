package com.calnetor.iia.announce;

import com.calnetor.common_storage.IStorage;

/**
 * The announce module's storage space on the device.
 */
public enum AnnounceStorage implements IStorage {
    INSTANCE;

    @Override
    public String getName() {
        return "iia_announce";
    }
}
