package com.calnetor.baseapp.tools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

/**
 * Toast helper that keeps one Toast, so a new message replaces the one on screen instead of
 * queueing behind it.
 */
public class DYToast {

    @SuppressLint("StaticFieldLeak")
    private static Toast sToast;

    public static Toast makeText(Context context, CharSequence text, int duration) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context.getApplicationContext(), text, duration);
        return sToast;
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return makeText(context, context.getText(resId), duration);
    }

    public static void showShort(Context context, CharSequence text) {
        makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, CharSequence text) {
        makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
