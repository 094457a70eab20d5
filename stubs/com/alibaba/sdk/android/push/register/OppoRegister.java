package com.alibaba.sdk.android.push.register;

import android.os.Build;

/**
 * Stand-in for the Aliyun push SDK's Oppo vendor channel. The channel runs only on a Oppo
 * device with the vendor's push service, so elsewhere registering does nothing.
 */
public final class OppoRegister {

    private static boolean registered;

    private OppoRegister() {
    }

    public static boolean register(android.content.Context context, String appKey, String appSecret) {
        registered = "Oppo".equalsIgnoreCase(Build.MANUFACTURER);
        return registered;
    }
}
