/*
 * Enum singleton holding one process-wide cache container that stores its entries in
 * SharedPreferences, created with the application instance.
 */
package com.calnetor.baseapp.model.cache;

import com.calnetor.baseapp.BaseApp;

/**
 * SP管理缓存容器
 *
 */

public enum  SPCacheManager {
    INSTANCE;

    private SPStringMapCacheContainer mContainer = new SPStringMapCacheContainer(BaseApp.getInstance());


    public SPStringMapCacheContainer getContainer(){
        return mContainer;
    }
}
