/*
 * Keeps at most a fixed number of entries by evicting the eldest entry whenever an insert pushes
 * the size over the limit. Built with accessOrder true, "eldest" means least recently accessed, so
 * the map behaves as an LRU cache.
 */
package com.calnetor.baseapp.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 对键值的数目进行固定大小的缓存的类
 *
 */
public class FixSizeLinkedHashMap<K, V> extends LinkedHashMap<K, V> {
    /**
     * Every constructor overwrites this default with its own argument.
     */
    private int mMaxSize_ = 10;

    public FixSizeLinkedHashMap(int arg_maxSize) {
        super();
        this.mMaxSize_ = arg_maxSize;
    }

    /**
     * @param initialCapacity initialCapacity
     * @param loadFactor      loadFactor
     */
    public FixSizeLinkedHashMap(int initialCapacity, float loadFactor, int arg_maxSize) {
        super(initialCapacity, loadFactor);
        this.mMaxSize_ = arg_maxSize;
    }

    /**
     * @param initialCapacity initialCapacity
     * @param loadFactor      loadFactor
     * @param accessOrder     accessOrder
     */
    public FixSizeLinkedHashMap(int initialCapacity, float loadFactor, boolean accessOrder, int arg_maxSize) {
        super(initialCapacity, loadFactor, accessOrder);
        this.mMaxSize_ = arg_maxSize;
    }

    /**
     * @param initialCapacity initialCapacity
     */
    public FixSizeLinkedHashMap(int initialCapacity, int arg_maxSize) {
        super(initialCapacity);
        this.mMaxSize_ = arg_maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size() > mMaxSize_;
    }
}
