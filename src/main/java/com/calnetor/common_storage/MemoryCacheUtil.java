package com.calnetor.common_storage;

import java.util.HashMap;
import java.util.Map;

/**
 * A process-wide in-memory cache, split into namespaces ("" is the default one). Entries live
 * until removed or the process ends.
 */
public final class MemoryCacheUtil {
    private static final MemoryCacheUtil INSTANCE = new MemoryCacheUtil();

    private final Map<String, Map<String, Object>> mNamespaces = new HashMap<>();

    private MemoryCacheUtil() {
    }

    public static MemoryCacheUtil getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, Object value, String namespace) {
        Map<String, Object> entries = mNamespaces.get(namespace);
        if (entries == null) {
            entries = new HashMap<>();
            mNamespaces.put(namespace, entries);
        }
        entries.put(key, value);
    }

    /**
     * The entry when it is an instance of clazz, else null.
     */
    public synchronized <T> T get(String key, Class<T> clazz, String namespace) {
        Map<String, Object> entries = mNamespaces.get(namespace);
        Object value = entries == null ? null : entries.get(key);
        return clazz.isInstance(value) ? clazz.cast(value) : null;
    }

    public synchronized void remove(String key, String namespace) {
        Map<String, Object> entries = mNamespaces.get(namespace);
        if (entries != null) {
            entries.remove(key);
        }
    }
}
