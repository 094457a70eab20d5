/*
 * Stand-in for the Sensors Analytics Android SDK (SensorsDataAPI), which no registry here serves.
 * It records what it is handed; with no server to send to, tracked events stay queued in memory,
 * as the SDK keeps them while it cannot reach its server.
 */
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SensorsDataAPI {

    /** The kinds of events the SDK can collect by itself. */
    public enum AutoTrackEventType {
        APP_START, APP_END, APP_CLICK, APP_VIEW_SCREEN
    }

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    /** What the stand-in was handed, oldest first: "name" or "name {json}" per call. */
    public static final List<String> RECORDED = Collections.synchronizedList(new ArrayList<String>());

    private SAConfigOptions mOptions;
    private final List<AutoTrackEventType> mAutoTrackTypes = new ArrayList<>();

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        INSTANCE.mOptions = options;
        RECORDED.add("start " + (options == null ? null : options.getServerUrl()));
    }

    public void enableAutoTrack(List<AutoTrackEventType> types) {
        mAutoTrackTypes.addAll(types);
    }

    public void trackAppInstall(JSONObject properties) {
        track("$AppInstall", properties);
    }

    public void track(String eventName) {
        RECORDED.add(eventName);
    }

    public void track(String eventName, JSONObject properties) {
        RECORDED.add(eventName + " " + properties);
    }

    /** Lets the H5 pages of an X5 web view hand their events to the SDK through the JS bridge. */
    public void showUpX5WebView(Object x5WebView, boolean isSupportJellyBean) {
        RECORDED.add("showUpX5WebView " + isSupportJellyBean);
    }

    /** Hook target of the AOP helpers: one auto-tracked event. */
    public static void recordAutoTrack(String what) {
        RECORDED.add(what);
    }
}
