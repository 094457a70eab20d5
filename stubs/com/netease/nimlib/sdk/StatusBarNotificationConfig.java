package com.netease.nimlib.sdk;

/** Stand-in for the NetEase IM SDK's status bar notification settings (not served). */
public class StatusBarNotificationConfig {
    public int notificationSmallIconId;
}
