package com.calnetor.baseapp.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;

import java.util.List;

/**
 * Application state helpers.
 */
public class AppUtils {

    /**
     * True when the top task's top activity is no longer one of this package's, that is, the
     * app has gone to the background.
     */
    public static boolean isApplicationBroughtToBackgroundByTask(String packageName, Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            return topActivity != null && !topActivity.getPackageName().equals(packageName);
        }
        return false;
    }
}
