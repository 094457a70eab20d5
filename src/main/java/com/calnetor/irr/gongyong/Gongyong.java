package com.calnetor.irr.gongyong;

import com.calnetor.common_storage.IStorage;

/**
 * The shared screens' own storage space (environment choice, developer switch, guides shown).
 */
public enum Gongyong implements IStorage {
    INSTANCE;

    @Override
    public String getName() {
        return "module_gongyong";
    }
}
