/*
 * Only autoStart is read, by AppLog.init; the other settings are stored but change nothing, unlike
 * the SDK.
 */
package com.bytedance.applog;

/** Stand-in for the AppLog SDK's start-up settings. */
public class InitConfig {

    private final String aid;
    private final String channel;
    private UriConfig uriConfig;
    private boolean autoStart = true;
    private boolean autoTrackEnabled;
    private boolean logEnable;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public UriConfig getUriConfig() {
        return uriConfig;
    }

    public void setUriConfig(UriConfig uriConfig) {
        this.uriConfig = uriConfig;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public boolean isAutoTrackEnabled() {
        return autoTrackEnabled;
    }

    public void setAutoTrackEnabled(boolean autoTrackEnabled) {
        this.autoTrackEnabled = autoTrackEnabled;
    }

    public boolean isLogEnable() {
        return logEnable;
    }

    public void setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
    }
}
