package com.alibaba.sdk.android.push.notification;

/** Stand-in for the Aliyun push SDK's notification style. */
public class BasicCustomPushNotification {

    private boolean buildWhenAppInForeground = true;

    public void setBuildWhenAppInForeground(boolean build) {
        buildWhenAppInForeground = build;
    }
}
