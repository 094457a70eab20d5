/*
 * All the public methods lead into one private show step that builds the toast on the application
 * context, and the resource variants first resolve their text through that same context. The Safe
 * variants wrap the plain ones: they run them at once on the main thread, or post them to it
 * through a shared main-looper handler.
 */
package com.calnetor.common_utils.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.calnetor.common_utils.Utils;

/**
 * Shows toasts with the application context. The "Safe" variants may be called from any thread:
 * off the main thread the toast is posted to it. A null context falls back to
 * {@link Utils#getContext()}.
 */
public class ToastUtils {

    /**
     * Bound to the main looper, so posted toasts run on the main thread whichever thread makes the
     * call.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShortToast(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(Context context, @StringRes int resId) {
        show(context, app(context).getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void showLongToast(Context context, @StringRes int resId) {
        show(context, app(context).getText(resId), Toast.LENGTH_LONG);
    }

    public static void showShortToastSafe(Context context, CharSequence text) {
        runOnMain(() -> showShortToast(context, text));
    }

    public static void showShortToastSafe(Context context, @StringRes int resId) {
        runOnMain(() -> showShortToast(context, resId));
    }

    public static void showLongToastSafe(Context context, CharSequence text) {
        runOnMain(() -> showLongToast(context, text));
    }

    public static void showLongToastSafe(Context context, @StringRes int resId) {
        runOnMain(() -> showLongToast(context, resId));
    }

    private static void show(Context context, CharSequence text, int duration) {
        Toast.makeText(app(context), text, duration).show();
    }

    private static Context app(Context context) {
        return context != null ? context.getApplicationContext() : Utils.getContext();
    }

    private static void runOnMain(Runnable action) {
        // On the main thread the toast shows at once; otherwise it is queued and shows after this
        // method has returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            MAIN.post(action);
        }
    }
}
