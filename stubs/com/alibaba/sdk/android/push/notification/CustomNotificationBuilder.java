package com.alibaba.sdk.android.push.notification;

import android.util.SparseArray;

/** Stand-in for the Aliyun push SDK's registry of notification styles by id. */
public class CustomNotificationBuilder {

    private static final CustomNotificationBuilder INSTANCE = new CustomNotificationBuilder();

    private final SparseArray<BasicCustomPushNotification> notifications = new SparseArray<>();

    public static CustomNotificationBuilder getInstance() {
        return INSTANCE;
    }

    /** A style set under an id replaces the one before it. */
    public boolean setCustomNotification(int id, BasicCustomPushNotification notification) {
        notifications.put(id, notification);
        return true;
    }
}
