package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

/** Stand-in for the Aliyun push SDK's set-up entry: keeps the app keys and the one push service. */
public final class PushServiceFactory {

    private static CloudPushService service;
    private static String appKey;
    private static String appSecret;

    private PushServiceFactory() {
    }

    public static void init(Context context, String key, String secret) {
        anet.channel.util.Utils.context = context.getApplicationContext();
        appKey = key;
        appSecret = secret;
    }

    public static synchronized CloudPushService getCloudPushService() {
        if (service == null) {
            service = new CloudPushService();
        }
        return service;
    }
}
