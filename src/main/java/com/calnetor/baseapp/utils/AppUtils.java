package com.calnetor.baseapp.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Application state helpers.
 */
public class AppUtils {

    /**
     * True when the process named packageName no longer runs in the foreground, that is, the
     * app's task has gone to the background. Since Android 5.0 the task list shows only the app's
     * own tasks, so the process importance is what tells.
     */
    public static boolean isApplicationBroughtToBackgroundByTask(String packageName, Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am != null ? am.getRunningAppProcesses() : null;
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(packageName)) {
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return false;
    }
}
