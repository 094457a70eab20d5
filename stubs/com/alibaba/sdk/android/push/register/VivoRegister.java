package com.alibaba.sdk.android.push.register;

import android.os.Build;

/**
 * Stand-in for the Aliyun push SDK's Vivo vendor channel. The channel runs only on a Vivo
 * device with the vendor's push service, so elsewhere registering does nothing.
 */
public final class VivoRegister {

    private static boolean registered;

    private VivoRegister() {
    }

    public static boolean register(android.content.Context context) {
        registered = "Vivo".equalsIgnoreCase(Build.MANUFACTURER);
        return registered;
    }
}
