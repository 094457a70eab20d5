package com.calnetor.common.tracking;

/**
 * What the app tells the tracking upload about itself; handed to {@link Tracking#init}.
 */
public interface IAppInfo {

    String getDeviceId();

    String getChannelId();

    String getAppId();

    /** The push token of the device, or null. */
    String xingeDeviceToken();
}
