/*
 * Static helpers for screen height that choose between the metrics height and the physical height,
 * depending on whether the device counts as tall-aspect. isAllScreenDevice works out its answer
 * once and caches it in two volatile flags. getScreenRealHeight caches one real size per
 * orientation, and getFullActivityHeight combines the two.
 */
package com.calnetor.common_view.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * 全面屏工具类
 */
public class FullScreenUtils {

    private static volatile boolean mHasCheckAllScreen;
    private static volatile boolean mIsAllScreenDevice;

    /**
     * Index 0 holds the portrait real size and index 1 holds any other orientation. Entries are
     * filled lazily and never cleared.
     */
    private static final Point[] mRealSizes = new Point[2];

    /**
     * 屏幕高度
     */
    public static float getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        // The metrics height can leave out system decorations such as the navigation bar, unlike
        // getRealSize.
        return dm.heightPixels;
    }

    public static float getFullActivityHeight(Context context) {
        if (!isAllScreenDevice(context)) {
            return getScreenHeight(context);
        } else {
            return getScreenRealHeight(context);
        }
    }

    /**
     * 真实屏幕高度
     *
     * @param context Activity
     * @return 屏幕高度
     */
    public static float getScreenRealHeight(Context context) {
        // getRealSize exists only from API 17, so older versions fall back to the metrics height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return getScreenHeight(context);
        } else {
            int orientation = context.getResources().getConfiguration().orientation;
            int index = (orientation == Configuration.ORIENTATION_PORTRAIT) ? 0 : 1;
            if (null == mRealSizes[index]) {
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                if (null == wm) {
                    return getScreenHeight(context);
                }
                Display display = wm.getDefaultDisplay();
                Point point = new Point();
                display.getRealSize(point);
                mRealSizes[index] = point;
            }
            return mRealSizes[index].y;
        }
    }

    /**
     * 全面屏判定
     *
     * @param context applicationContext
     */
    public static boolean isAllScreenDevice(Context context) {
        if (mHasCheckAllScreen) {
            return mIsAllScreenDevice;
        }
        // The flag is set before the work, so on API levels below 21 or with no window manager the
        // cached answer stays false.
        mHasCheckAllScreen = true;
        mIsAllScreenDevice = false;
        // 低于 API 21的，都不会是全面屏。。。
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            Point point = new Point();
            float width, height;
            display.getRealSize(point);
            // 排除 width > height 的可能性
            if (point.x < point.y) {
                width = point.x;
                height = point.y;
            } else {
                width = point.y;
                height = point.x;
            }
            // Example: 1080 by 2340 gives about 2.17 and counts as tall-aspect, while 1080 by 1920
            // gives about 1.78 and does not.
            if (height / width >= 1.97f) {
                mIsAllScreenDevice = true;
            }
        }
        return mIsAllScreenDevice;
    }
}
