package com.calnetor.iia.module_common;

import android.app.Application;
import android.net.Uri;

import com.calnetor.common.net.Environment;
import com.calnetor.common_storage.IStorage;

/**
 * 业务模块：随 App 启动初始化，并以自己的名字作为存储空间。
 */
public interface IModule extends IStorage {

    void init(Application application, Environment environment, boolean debug);

    /**
     * Maps a route path of this module to another one; null leaves it unchanged.
     */
    default String replaceUrl(String url) {
        return null;
    }

    /**
     * Maps a link of this module to another one; null leaves it unchanged.
     */
    default Uri replaceUri(Uri uri) {
        return null;
    }
}
