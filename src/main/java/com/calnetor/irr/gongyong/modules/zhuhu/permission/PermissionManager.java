package com.calnetor.irr.gongyong.modules.zhuhu.permission;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * Helper for checking and requesting runtime permissions from an Activity or a Fragment.
 */
public class PermissionManager {

    /**
     * PermissionListener Interface.
     */
    public interface PermissionListener {
        /**
         * Invoked when a permission request was rejected by the user.
         */
        void onPermissionRequestRejected();
    }

    /**
     * Checks if the specified permissions have been granted.
     * <p>The check used depends on the target SDK level of the application.</p>
     * @param context     the context
     * @param permissions the permissions whose state should be returned
     * @return true if all the permissions have been granted
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        // An empty permission list grants vacuously, so the method returns true.
        boolean allGranted = true;
        int targetSdkVersion = getTargetSdkVersion(context);

        // Stops at the first denied permission, so later ones are never checked.
        for (String permission : permissions) {
            // From target M onward, the plain self-check is used. Below M, PermissionChecker also
            // consults app-op state, which a user can revoke while the install-time grant still
            // reads as granted.
            boolean granted = (targetSdkVersion >= Build.VERSION_CODES.M) ? (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) : (PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED);
            allGranted = allGranted && granted;
            if (!allGranted) return false;
        }

        return allGranted;
    }

    /**
     * Returns the target SDK version of the application.
     * @param context the context
     * @return the target SDK version, or LOLLIPOP if the package cannot be found
     */
    public static int getTargetSdkVersion(Context context) {
        // This fallback is used when the app's own package cannot be resolved. Being below M, it
        // sends hasPermissions down the PermissionChecker path.
        int targetSdkVersion = Build.VERSION_CODES.LOLLIPOP;

        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return targetSdkVersion;
    }


    /**
     * @param caller     an Activity or a Fragment
     * @param listener   a PermissionListener
     * @param rationale  the rationale behind this permission request
     * @param permission a permission to request
     */
    public static void requestPermissions(final Object caller,
                                          @NonNull PermissionListener listener,
                                          String rationale,
                                          final String... permission) {
        // Uses the platform's OK and Cancel strings for the rationale dialog buttons.
        requestPermissions(caller, listener, rationale, android.R.string.ok, android.R.string.cancel, permission);
    }

    /**
     * Requests the specified permissions.
     * <p>If a rationale should be shown for any of them, a dialog with the rationale is shown first.</p>
     * @param caller          an Activity or a Fragment
     * @param listener        a PermissionListener
     * @param rationale       the rationale behind this permission request
     * @param positiveText    the positive button text
     * @param negativeText    the negative button text
     * @param permissions     the permissions to request
     */
    private static void requestPermissions(final Object caller,
                                           @NonNull final PermissionListener listener,
                                           String rationale,
                                           @StringRes int positiveText,
                                           @StringRes int negativeText,
                                           final String... permissions) {
        // Validates before building any dialog, so a wrong caller type fails at once, not after
        // the user taps the positive button.
        checkCallingObjectSuitability(caller);

        boolean showRationale = false;
        // One permission needing a rationale is enough to show the dialog for the whole batch.
        for (String perm : permissions) {
            showRationale = showRationale || shouldShowRequestPermissionRationale(caller, perm);
        }

        if (showRationale) {
            // The dialog is not cancelable, so it closes only through one of its buttons. The user
            // therefore always reaches either the request or the rejection callback.
            AlertDialog dialog = new AlertDialog.Builder(getActivity(caller))
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The request code is always 1. Results arrive in the caller's
                            // onRequestPermissionsResult, not through the listener.
                            executePermissionsRequest(caller, permissions, 1);
                            ViewClickHookAop.trackDialog(dialog, which);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);

                        }
                    })
                    .setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The listener hears only this dialog refusal. A denial in the system
                            // prompt is not reported here.
                            listener.onPermissionRequestRejected();
                            ViewClickHookAop.trackDialog(dialog, which);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);

                        }
                    })
                    .create();
            dialog.show();
        } else {
            // No rationale is needed, so the system prompt is shown directly and the listener is
            // not called.
            executePermissionsRequest(caller, permissions, 1);
        }
    }

    /**
     * Gets whether you should show UI with rationale for requesting a permission.
     * @param caller     the caller
     * @param permission A permission to request.
     * @return True if a rationale should be shown.
     */
    private static boolean shouldShowRequestPermissionRationale(Object caller, String permission) {
        // Any caller that is neither an Activity nor an androidx Fragment yields false.
        if (caller instanceof Activity)
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity) caller, permission);
        else return (caller instanceof Fragment) && ((Fragment) caller).shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Requests the permissions through the caller.
     * @param caller      the caller
     * @param permissions the permissions to request
     * @param requestCode the request code
     */
    private static void executePermissionsRequest(Object caller, String[] permissions, int requestCode) {
        // Checked again because this also runs later, from the dialog's positive button.
        checkCallingObjectSuitability(caller);

        if (caller instanceof Activity)
            ActivityCompat.requestPermissions((Activity) caller, permissions, requestCode);
        else if (caller instanceof Fragment)
            ((Fragment) caller).requestPermissions(permissions, requestCode);
    }

    /**
     * Returns the caller's current Activity.
     * @param caller the caller
     * @return the caller's current Activity, or the current Activity that the Fragment is associated with
     */
    private static Activity getActivity(Object caller) {
        // A Fragment not attached to an Activity gives null here.
        if (caller instanceof Activity) return (Activity) caller;
        else if (caller instanceof Fragment) return ((Fragment) caller).getActivity();
        else return null;
    }

    /**
     * Checks whether the caller is suitable.
     * @param caller the caller
     */
    private static void checkCallingObjectSuitability(Object caller) {
        // Only the androidx Fragment counts; a framework android.app.Fragment is rejected.
        boolean isSupportFragment = caller instanceof Fragment;
        boolean isActivity = caller instanceof Activity;

        // Only an Activity or a Fragment can request permissions
        if (!isSupportFragment && !isActivity)
            throw new IllegalArgumentException("Caller must be an Activity or a Fragment.");
    }
}
