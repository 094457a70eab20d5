package com.calnetor.irr.gongyong.modules.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for an Activity or a Fragment: checks, a request preceded by the rationale
 * when the system asks for one, and the split of the result into granted and denied.
 */
public final class PermissionManager {

    /** The request code of the requests made here. */
    public static final int REQUEST_CODE = 0x5E;

    public interface PermissionListener {
        void onPermissionsGranted(List<String> perms);

        void onPermissionsDenied(List<String> perms);

        /** The user declined the rationale dialog. */
        void onPermissionRequestRejected();
    }

    private PermissionManager() {
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The app's target SDK, LOLLIPOP when it cannot be read. */
    public static int getTargetSdkVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            return Build.VERSION_CODES.LOLLIPOP;
        }
    }

    /**
     * Asks for permissions; when the system wants a rationale, rationale is shown first and a
     * "cancel" there reports onPermissionRequestRejected.
     */
    public static void requestPermissions(final Object caller, @NonNull final PermissionListener listener,
                                          String rationale, final String... permissions) {
        Activity activity = activityOf(caller);
        boolean showRationale = false;
        for (String permission : permissions) {
            showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        if (!showRationale) {
            request(caller, permissions);
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> request(caller, permissions))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> listener.onPermissionRequestRejected())
                .show();
    }

    /** Hands a request's result to listener: the granted and the denied permissions. */
    public static void onRequestPermissionsResult(Object caller, PermissionListener listener, int requestCode,
                                                  @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        if (!granted.isEmpty()) {
            listener.onPermissionsGranted(granted);
        }
        if (!denied.isEmpty()) {
            listener.onPermissionsDenied(denied);
        }
    }

    private static void request(Object caller, String[] permissions) {
        if (caller instanceof Fragment) {
            ((Fragment) caller).requestPermissions(permissions, REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(activityOf(caller), permissions, REQUEST_CODE);
        }
    }

    private static Activity activityOf(Object caller) {
        if (caller instanceof Fragment) {
            return ((Fragment) caller).requireActivity();
        }
        if (caller instanceof Activity) {
            return (Activity) caller;
        }
        throw new IllegalArgumentException("caller must be an Activity or a Fragment");
    }
}
