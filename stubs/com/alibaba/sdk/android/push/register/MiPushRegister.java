package com.alibaba.sdk.android.push.register;

import android.os.Build;

/**
 * Stand-in for the Aliyun push SDK's Xiaomi vendor channel. The channel runs only on a Xiaomi
 * device with the vendor's push service, so elsewhere registering does nothing.
 */
public final class MiPushRegister {

    private static boolean registered;

    private MiPushRegister() {
    }

    public static boolean register(android.content.Context context, String appId, String appKey) {
        registered = "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
        return registered;
    }
}
