package com.calnetor.common_storage.cache;

import android.content.Context;

import com.calnetor.common_storage.IStorage;
import com.calnetor.common_storage.SPUtils;

/**
 * Persistent string maps, one per cache type, kept in a storage space through {@link SPUtils};
 * each entry is stored under the type's name joined to its key.
 */
public final class SPCacheManager {
    private static final SPCacheManager sInstance = new SPCacheManager();

    private SPCacheManager() {
    }

    public static SPCacheManager getsInstance() {
        return sInstance;
    }

    public void add(Context context, IStorage storage, Enum<?> type, String key, String value) {
        SPUtils.getInstance().put(context, spKey(type, key), value, storage);
    }

    public boolean containsKey(Context context, IStorage storage, Enum<?> type, String key) {
        return SPUtils.getInstance().get(context, spKey(type, key), null, storage) != null;
    }

    private static String spKey(Enum<?> type, String key) {
        return type.name() + "#" + key;
    }
}
