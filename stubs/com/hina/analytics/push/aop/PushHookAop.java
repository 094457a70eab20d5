/*
 * Stand-in for the Hina analytics SDK's push AOP helper, which no registry here serves: it
 * records the push hooks with HinaCloudSDK and changes nothing.
 */
package com.hina.analytics.push.aop;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hina.analytics.HinaCloudSDK;

public class PushHookAop {

    public static void hookIntentGetBroadcast(Context context, int requestCode, Intent intent, int flags) {
    }

    public static void hookPendingIntentGetBroadcast(PendingIntent pendingIntent, Context context, int requestCode, Intent intent, int flags) {
    }

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
        HinaCloudSDK.recordAutoTrack("$PushBroadcast " + (intent == null ? null : intent.getAction()));
    }

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void onNotify(NotificationManager manager, int id, Notification notification) {
        HinaCloudSDK.recordAutoTrack("$PushNotify " + id);
    }

    public static void onServiceStartCommand(Object service, Intent intent, int flags, int startId) {
    }
}
