/*
 * Stand-in for Umeng's analytics MobclickAgent (Umeng common SDK, which no registry here serves).
 * It records the events and errors it is handed; with no server to send to, they stay queued in
 * memory, as the SDK keeps them while it cannot reach its server.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MobclickAgent {

    /** What the stand-in was handed, oldest first. */
    public static final List<String> RECORDED = Collections.synchronizedList(new ArrayList<String>());

    public static void onEvent(Context context, String eventId) {
        RECORDED.add(eventId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        RECORDED.add(eventId + " " + map);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        RECORDED.add(eventId + " " + map);
    }

    public static void reportError(Context context, String error) {
        RECORDED.add("error " + error);
    }
}
