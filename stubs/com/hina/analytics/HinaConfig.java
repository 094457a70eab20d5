/*
 * Stand-in for the Hina analytics SDK's HinaConfig, which no registry here serves: keeps the
 * options it is given.
 */
package com.hina.analytics;

public class HinaConfig {

    private final String mServerUrl;
    private int mAutoTrackEventType;

    private HinaConfig(String serverUrl) {
        mServerUrl = serverUrl;
    }

    public String getServerUrl() {
        return mServerUrl;
    }

    public HinaConfig setAutoTrackEventType(int type) {
        mAutoTrackEventType = type;
        return this;
    }

    public static class Builder {
        private String mServerUrl;

        public Builder setServerUrl(String serverUrl) {
            mServerUrl = serverUrl;
            return this;
        }

        public HinaConfig build() {
            return new HinaConfig(mServerUrl);
        }
    }
}
