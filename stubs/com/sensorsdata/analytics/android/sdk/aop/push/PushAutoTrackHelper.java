/*
 * Stand-in for the Sensors Analytics SDK's push AOP helper, which no registry here serves: it
 * records the push hooks with SensorsDataAPI and changes nothing.
 */
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * Each hook here either does nothing or adds one line to SensorsDataAPI.RECORDED, whereas the
 * SDK's helper tracks push clicks and reports them.
 */
public class PushAutoTrackHelper {

    public static void hookIntentGetBroadcast(Context context, int requestCode, Intent intent, int flags) {
    }

    public static void hookPendingIntentGetBroadcast(PendingIntent pendingIntent, Context context, int requestCode, Intent intent, int flags) {
    }

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
        SensorsDataAPI.recordAutoTrack("$PushBroadcast " + (intent == null ? null : intent.getAction()));
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void onNotify(NotificationManager manager, int id, Notification notification) {
        SensorsDataAPI.recordAutoTrack("$PushNotify " + id);
    }

    public static void onServiceStartCommand(Object service, Intent intent, int flags, int startId) {
    }
}
