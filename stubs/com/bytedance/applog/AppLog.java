package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ByteDance (Volcengine) AppLog analytics SDK (vendor repository, not served).
 * Events are kept in a local queue, as the SDK keeps them while its report server is out of
 * reach; nothing is sent.
 */
public final class AppLog {

    private static InitConfig config;
    private static boolean started;
    private static boolean encryptAndCompress;
    private static String userUniqueId;
    private static final List<String> pendingEvents = new ArrayList<>();

    private AppLog() {
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        started = initConfig.isAutoStart();
    }

    public static void start() {
        started = true;
    }

    public static void setEncryptAndCompress(boolean enable) {
        encryptAndCompress = enable;
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
    }

    public static void onEventV3(String event) {
        onEventV3(event, null);
    }

    /** Queues the event with its params; events before init are dropped, as by the SDK. */
    public static void onEventV3(String event, JSONObject params) {
        if (config != null) {
            pendingEvents.add(params == null ? event : event + " " + params);
        }
    }
}
