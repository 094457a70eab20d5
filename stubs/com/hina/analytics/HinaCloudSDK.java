/*
 * Stand-in for the Hina analytics Android SDK (HinaCloudSDK), which no registry here serves. It
 * records what it is handed; with no server to send to, events stay queued in memory, as the SDK
 * keeps them while it cannot reach its server.
 */
package com.hina.analytics;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HinaCloudSDK {

    private static final HinaCloudSDK INSTANCE = new HinaCloudSDK();

    /** What the stand-in was handed, oldest first. */
    public static final List<String> RECORDED = Collections.synchronizedList(new ArrayList<String>());

    private HinaConfig mConfig;
    private String mUserUId;
    private boolean mLog;

    public static HinaCloudSDK getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, HinaConfig config) {
        INSTANCE.mConfig = config;
        RECORDED.add("init " + (config == null ? null : config.getServerUrl()));
    }

    public void setUserUId(String userUId) {
        mUserUId = userUId;
    }

    public void cleanUserUId() {
        mUserUId = null;
    }

    public void enableLog(boolean enable) {
        mLog = enable;
    }

    public void track(String eventName) {
        RECORDED.add(eventName);
    }

    public void track(String eventName, JSONObject properties) {
        RECORDED.add(eventName + " " + properties);
    }

    /** Hook target of the AOP helpers: one auto-tracked event. */
    public static void recordAutoTrack(String what) {
        RECORDED.add(what);
    }
}
