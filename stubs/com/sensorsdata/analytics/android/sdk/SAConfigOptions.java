/*
 * Stand-in for the Sensors Analytics SDK's SAConfigOptions, which no registry here serves: keeps
 * the options it is given.
 */
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {

    private final String mServerUrl;
    /**
     * Apart from the server URL, nothing reads these options here, whereas the SDK applies them
     * when it starts.
     */
    private int mAutoTrackEventType;
    private boolean mTrackAppCrash;
    private boolean mAutoAddChannelCallbackEvent;
    private boolean mJavaScriptBridge;
    private boolean mLog;

    public SAConfigOptions(String serverUrl) {
        mServerUrl = serverUrl;
    }

    public String getServerUrl() {
        return mServerUrl;
    }

    public SAConfigOptions setAutoTrackEventType(int type) {
        mAutoTrackEventType = type;
        return this;
    }

    public SAConfigOptions enableTrackAppCrash() {
        mTrackAppCrash = true;
        return this;
    }

    public SAConfigOptions enableAutoAddChannelCallbackEvent(boolean enable) {
        mAutoAddChannelCallbackEvent = enable;
        return this;
    }

    public SAConfigOptions enableJavaScriptBridge(boolean enable) {
        mJavaScriptBridge = enable;
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        mLog = enable;
        return this;
    }
}
