/*
 * Vibrates the device once for the given milliseconds, doing nothing when the vibrator service is
 * missing or the device has no vibrator.
 */
package com.calnetor.common_utils.sys;

import android.content.Context;
import android.os.Vibrator;

/**
 * Short vibration feedback.
 */
public class VibrateHelper {

    public static void simpleVibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(milliseconds);
        }
    }
}
