/*
 * Application base that keeps a process-wide singleton, caches system services and package info,
 * converts between dp, sp and pixels, and tracks live activities in a newest-first list. onCreate
 * sets the instance before calling the subclass's initSqlite, so getInstance returns null until
 * the application has been created. Nothing in this class fills activityList on its own. Entries
 * arrive through addActivity and leave through removeActivity, and each of these calls its
 * matching hook after the list changes. The lookup and finish helpers walk activityList from
 * newest to oldest and match activities by class name, while menu, login, cache and background
 * handling are left abstract for the concrete application.
 */
package com.calnetor.baseapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.calnetor.baseapp.model.CallBackListener;

import java.util.LinkedList;


public abstract class BaseApp extends Application {
    private final String TAG = "BaseApp";
    private TelephonyManager mTelephonyManager_ = null;
    private DisplayMetrics mDisplayMetrics_;
    private static BaseApp mInstance = null;
    private PackageInfo mPackageInfo_ = null;
    private WifiManager mWifiManager_ = null;

    /**
     * The newest activity sits at the head because addActivity uses addFirst, and the same
     * activity added twice appears twice.
     */
    protected LinkedList<Activity> activityList = new LinkedList<>();

    public static BaseApp getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initSqlite so the subclass setup can already reach this instance through
        // getInstance.
        mInstance = this;
        initSqlite();
    }

    /**
     * Builds a fresh DisplayMetrics from the default display on every call and overwrites
     * mDisplayMetrics_, so each unit conversion below reads the current display rather than a
     * cached one.
     */
    public DisplayMetrics getSreenMetrics() {
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        mDisplayMetrics_ = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(mDisplayMetrics_);
        return mDisplayMetrics_;
    }

    public TelephonyManager getTelephonyManager() {
        // The service is looked up once and then reused from the field.
        if (null == mTelephonyManager_) {
            mTelephonyManager_ = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        }

        return mTelephonyManager_;
    }

    public PackageInfo getPackageInfo() {

        // Cached after the first successful lookup. If the package name is not found, the field
        // stays null, the lookup is retried on the next call, and getVersion returns null.
        if (null == mPackageInfo_) {
            PackageManager packageManager = this.getPackageManager();
            try {
                mPackageInfo_ = packageManager.getPackageInfo(
                        this.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return mPackageInfo_;
    }

    public WifiManager getWifiManager() {
        if (null == mWifiManager_) {
            mWifiManager_ = (WifiManager) getSystemService(Context.WIFI_SERVICE);

        }
        return mWifiManager_;
    }

    public String getVersionName() {
        return getVersion();
    }

    public String getVersion() {
        String ret = null;
        PackageInfo info = getPackageInfo();
        if (null != info) {
            ret = info.versionName;
        }
        return ret;
    }

    public String getBaseVersion() {
        String ret = getVersion();
        if (!TextUtils.isEmpty(ret)) {
            // split takes a regular expression, so the dot must be escaped to split on literal
            // dots.
            String[] versionList = ret.split("\\.");
            ret = "";
            if (versionList.length >= 3) {
                for (int i = 0; i < 3; i++) {
                    if (i == 2) {
                        ret += versionList[i];
                    } else {
                        ret += (versionList[i] + ".");
                    }

                }
            }
        }

        return ret;
    }

    public String diviceID() {
        TelephonyManager tm = getTelephonyManager();
        return tm.getDeviceId();
    }

    public String getLine1Number() {
        TelephonyManager tm = getTelephonyManager();
        return tm.getLine1Number();
    }

    public String getSimSerialNumber() {
        TelephonyManager tm = getTelephonyManager();
        return tm.getSimSerialNumber();
    }

    public String getSubscriberId() {
        TelephonyManager tm = getTelephonyManager();
        return tm.getSubscriberId();
    }

    /**
     * Decodes the int address with its lowest byte first, so 0x0101A8C0 yields 192.168.1.1. The
     * result is "" only when there is no WifiManager.
     */
    public String getIP() {
        WifiManager wifiManager = getWifiManager();
        String ret = "";
        if (null != wifiManager) {
            WifiInfo wifiinfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiinfo.getIpAddress();
            ret = (ipAddress & 0xFF) + "." +
                    ((ipAddress >> 8) & 0xFF) + "." +
                    ((ipAddress >> 16) & 0xFF) + "." +
                    (ipAddress >> 24 & 0xFF);
        }

        return ret;
    }

    public String getMAC() {
        String ret = "";
        WifiManager wifiManager = getWifiManager();

        if (null != wifiManager) {
            WifiInfo wifiinfo = wifiManager.getConnectionInfo();
            ret = wifiinfo.getMacAddress();
        }
        return ret;
    }

    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest pixel: 7dp at density
     * 1.5 is 10.5, plus 0.5 is 11.0, giving 11.
     */
    public int dip2px(float dpValue) {
        final float scale = getSreenMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Inverse of dip2px with the same rounding, so 45px at density 3 is 15.0, plus 0.5 truncates
     * to 15.
     */
    public int px2dip(float pxValue) {
        final float scale = getSreenMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Uses scaledDensity, which includes the user's font scale, instead of density.
     */
    public int px2sp(float pxValue) {
        final float fontScale = getSreenMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public int sp2px(float spValue) {
        final float fontScale = getSreenMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public float sp2pxF(float spValue) {
        final float fontScale = getSreenMetrics().scaledDensity;
        // Rounded to the nearest whole pixel like sp2px, e.g. 10sp at scale 2 gives 20.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * Reads the platform's status_bar_height dimension from the system resources and returns 0
     * when the identifier lookup finds no resource.
     */
    public int getStatusBarHeight() {
        int result = 0;
        Resources res = Resources.getSystem();
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * The head of the list is the most recently added activity, and null is returned when none are
     * tracked.
     */
    public Activity getLastActivity() {
        return activityList != null && !activityList.isEmpty() ? activityList.getFirst() : null;
    }

    public int getActivityCount() {
        return activityList != null ? activityList.size() : 0;
    }

    /**
     * Matches on simple class name only, so activities from different packages that share a simple
     * name are counted together; a null cls gives 0.
     */
    public int getActivityCount(Class<? extends Activity> cls) {
        int count = 0;
        if (!activityList.isEmpty() && cls != null) {
            for (Activity activity : activityList) {
                if (activity.getClass().getSimpleName().equals(cls.getSimpleName())) {
                    count++;
                }
            }
        }

        return count;
    }

    /**
     * Calls finish on every tracked activity but removes none of them from activityList.
     */
    public void finishAllActivity() {
        if (activityList != null) {
            for (Activity activity : activityList) {
                activity.finish();
            }
        }
    }

    /**
     * The hook runs after insertion, so activityList.size() already counts the new activity.
     */
    public void addActivity(Activity activity) {
        if (activityList != null) {
            activityList.addFirst(activity);
            String activityName = activity.getClass().getName() + " Current Count: " + activityList.size();
            Log.i(TAG, "Activity Created: " + activityName);
            onActivityAdded(activity);
        }
    }

    public boolean removeActivity(Activity activity) {
        boolean result = false;
        if (activityList != null) {
            // The assignment keeps remove's result, so logging and onActivityRemoved happen only
            // when the activity was in the list, and only its first occurrence is removed.
            if (result = activityList.remove(activity)) {
                String activityName = activity.getClass().getName() + " Current Count: " + activityList.size();
                Log.i(TAG, "Activity Finished: " + activityName);
                onActivityRemoved(activity);
            }
        }

        return result;
    }

    /**
     * Walks from newest to oldest, finishing each activity not already finishing, until it meets
     * the first whose full class name equals cls; that one is finished too and the walk stops.
     * With no match, every tracked activity not already finishing is finished.
     */
    public void finishToApBaseAppointActivity(final Class<? extends Activity> cls) {

        if (cls != null) {
            for (Activity activity : activityList) {
                if (activity.getClass().getName().equals(cls.getName())) {
                    activity.finish();
                    return;
                }

                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    public boolean checkActivityExists(final Class<? extends Activity> cls) {
        return checkActivityExists(cls, false);
    }

    /**
     * Finds the newest activity of exactly this class by full name and, when finish is true,
     * finishes only that one before returning true.
     */
    public boolean checkActivityExists(final Class<? extends Activity> activityCls, boolean finish) {
        if (activityCls != null) {
            for (Activity activity : activityList) {
                if (activity.getClass().getName().equals(activityCls.getName())) {
                    if (finish) {
                        activity.finish();
                    }
                    return true;
                }
            }
        }

        return false;
    }

    protected abstract void initSqlite();

    public abstract int getMenuTab();

    public abstract void gotoMenuTab(int choice, Bundle bundle);

    public abstract void closeAllActivityExceptMenu();

    public abstract Activity getMenuIrrActivity();

    public abstract void finishAllActivityAndGotoMenuTab(int choice, boolean isRefresh);

    public abstract void onApplicationBackFromBackGround();

    public abstract void onApplicationToBackground();

    public abstract void login(Context context, String msg);

    public abstract void logout();

    public abstract void logoutClearCache();

    public abstract void appStartDataSyncHandle(final Context context, CallBackListener listsner);

    public abstract void checkAccessToken(final CallBackListener listsner);

    public abstract void clearAppCache();

    protected abstract void onActivityAdded(Activity activity);

    protected abstract void onActivityRemoved(Activity activity);

    public abstract void onLoginCompleteHandle();

}
