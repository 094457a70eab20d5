package com.alibaba.sdk.android.push.huawei;

import android.os.Build;

/**
 * Stand-in for the Aliyun push SDK's Huawei vendor channel. The channel runs only on a Huawei
 * device with the vendor's push service, so elsewhere registering does nothing.
 */
public final class HuaWeiRegister {

    private static boolean registered;

    private HuaWeiRegister() {
    }

    public static boolean register(android.app.Application app) {
        registered = "Huawei".equalsIgnoreCase(Build.MANUFACTURER);
        return registered;
    }
}
