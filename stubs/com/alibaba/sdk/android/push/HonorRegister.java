package com.alibaba.sdk.android.push;

import android.os.Build;

/**
 * Stand-in for the Aliyun push SDK's Honor vendor channel. The channel runs only on a Honor
 * device with the vendor's push service, so elsewhere registering does nothing.
 */
public final class HonorRegister {

    private static boolean registered;

    private HonorRegister() {
    }

    public static boolean register(android.app.Application app) {
        registered = "Honor".equalsIgnoreCase(Build.MANUFACTURER);
        return registered;
    }
}
