/*
 * Stand-in for GrowingIO 2.x's Configuration (autotrack SDK, which no registry here serves):
 * keeps the options it is given.
 */
package com.growingio.android.sdk.collection;

public class Configuration {

    boolean mTrackAllFragments;
    String mChannel;
    boolean mDebugMode;
    boolean mPushTrack;
    boolean mRequireAppProcesses = true;
    boolean mReadClipBoard = true;
    boolean mOAIDEnable;
    boolean mDataCollect = true;

    public Configuration trackAllFragments() {
        mTrackAllFragments = true;
        return this;
    }

    public Configuration setChannel(String channel) {
        mChannel = channel;
        return this;
    }

    public Configuration setDebugMode(boolean debugMode) {
        mDebugMode = debugMode;
        return this;
    }

    public Configuration enablePushTrack() {
        mPushTrack = true;
        return this;
    }

    public Configuration setRequireAppProcessesEnabled(boolean enabled) {
        mRequireAppProcesses = enabled;
        return this;
    }

    public Configuration setReadClipBoardEnable(boolean enabled) {
        mReadClipBoard = enabled;
        return this;
    }

    public Configuration setOAIDEnable(boolean enabled) {
        mOAIDEnable = enabled;
        return this;
    }

    public Configuration disableDataCollect() {
        mDataCollect = false;
        return this;
    }
}
