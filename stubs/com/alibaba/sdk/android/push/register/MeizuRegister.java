package com.alibaba.sdk.android.push.register;

import android.os.Build;

/**
 * Stand-in for the Aliyun push SDK's Meizu vendor channel. The channel runs only on a Meizu
 * device with the vendor's push service, so elsewhere registering does nothing.
 */
public final class MeizuRegister {

    private static boolean registered;

    private MeizuRegister() {
    }

    public static boolean register(android.content.Context context, String appId, String appKey) {
        registered = "Meizu".equalsIgnoreCase(Build.MANUFACTURER);
        return registered;
    }
}
