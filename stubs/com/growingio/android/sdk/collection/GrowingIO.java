/*
 * Stand-in for GrowingIO 2.x's GrowingIO entry point (autotrack SDK, which no registry here
 * serves). It records the events it is handed while data collection is on, and drops them while
 * it is off, as the SDK does; with no server, recorded events stay in memory.
 */
package com.growingio.android.sdk.collection;

import android.app.Activity;
import android.app.Application;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GrowingIO {

    private static final GrowingIO INSTANCE = new GrowingIO();

    /** What the stand-in was handed while collecting, oldest first. */
    public static final List<String> RECORDED = Collections.synchronizedList(new ArrayList<String>());

    private Configuration mConfiguration = new Configuration();
    private String mUserId;
    private JSONObject mVisitor;
    private final JSONObject mPeople = new JSONObject();

    public static GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        INSTANCE.mConfiguration = configuration;
        return INSTANCE;
    }

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public GrowingIO enableDataCollect() {
        mConfiguration.mDataCollect = true;
        return this;
    }

    public GrowingIO setVisitor(JSONObject visitor) {
        mVisitor = visitor;
        return this;
    }

    public GrowingIO setPageVariable(Activity activity, JSONObject variables) {
        record("page " + activity.getClass().getName() + " " + variables);
        return this;
    }

    public void track(String eventId) {
        record(eventId);
    }

    public void track(String eventId, JSONObject variables) {
        record(eventId + " " + variables);
    }

    public GrowingIO setUserId(String userId) {
        mUserId = userId;
        return this;
    }

    public GrowingIO clearUserId() {
        mUserId = null;
        return this;
    }

    public GrowingIO setPeopleVariable(String key, String value) {
        try {
            mPeople.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    static void record(String what) {
        if (INSTANCE.mConfiguration.mDataCollect) {
            RECORDED.add(what);
        }
    }
}
