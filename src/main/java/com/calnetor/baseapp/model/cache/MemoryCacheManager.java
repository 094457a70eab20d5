/*
 * Enum singleton holding one process-wide in-memory cache container created with the application
 * instance.
 */
package com.calnetor.baseapp.model.cache;

import com.calnetor.baseapp.BaseApp;

/**
 * 内存缓存管理容器
 *
 */

public enum  MemoryCacheManager {
    INSTANCE;

    MemoryMapCacheContainer<Object> mContainer = new MemoryMapCacheContainer<Object>(BaseApp.getInstance());

    public MemoryMapCacheContainer<Object> container(){
        return mContainer;
    }
}
