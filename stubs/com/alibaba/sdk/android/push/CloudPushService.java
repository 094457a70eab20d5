package com.alibaba.sdk.android.push;

import android.content.Context;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the Aliyun push service (vendor repository, not served). It keeps the settings it
 * is handed; registering, tags and quiet hours need Aliyun's server, which is out of reach here,
 * so those calls answer onFailed, and no device id is ever assigned.
 */
public class CloudPushService {

    /** The code the SDK gives when its server cannot be reached. */
    public static final String NETWORK_ERROR = "network_unreachable";

    private boolean debug;
    private int logLevel;
    private int notificationSmallIcon;
    private final Set<String> requestedTags = new LinkedHashSet<>();

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void setNotificationSmallIcon(int iconId) {
        this.notificationSmallIcon = iconId;
    }

    public void register(Context context, CommonCallback callback) {
        callback.onFailed(NETWORK_ERROR, "cannot reach the push server");
    }

    /** The server assigns the id on registration; empty until then. */
    public String getDeviceId() {
        return "";
    }

    public void bindTag(int target, String[] tags, String alias, CommonCallback callback) {
        requestedTags.addAll(Arrays.asList(tags));
        callback.onFailed(NETWORK_ERROR, "cannot reach the push server");
    }

    public void unbindTag(int target, String[] tags, String alias, CommonCallback callback) {
        requestedTags.removeAll(Arrays.asList(tags));
        callback.onFailed(NETWORK_ERROR, "cannot reach the push server");
    }

    public void setDoNotDisturb(int startHour, int startMinute, int endHour, int endMinute, CommonCallback callback) {
        callback.onFailed(NETWORK_ERROR, "cannot reach the push server");
    }
}
