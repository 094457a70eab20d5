package com.tencent.android.tpush;

import android.content.Context;

/** Stand-in for the XG push SDK's settings: the device token, which only its server assigns. */
public final class XGPushConfig {
    private XGPushConfig() {
    }

    /** Empty while the device has not registered with the XG server. */
    public static String getToken(Context context) {
        return "";
    }
}
