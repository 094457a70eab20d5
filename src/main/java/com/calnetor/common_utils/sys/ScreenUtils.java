package com.calnetor.common_utils.sys;

import android.content.Context;
import android.util.DisplayMetrics;

import com.calnetor.common_utils.Utils;

/**
 * Screen sizes and unit conversions. The conversions use the application's display metrics.
 */
public class ScreenUtils {

    /**
     * dp to px, rounded to the nearest pixel (half away from zero).
     */
    public static int dp2px(float dp) {
        return round(dp * metrics().density);
    }

    public static int dp2px(int dp) {
        return dp2px((float) dp);
    }

    /**
     * sp to px with the font scale, rounded to the nearest pixel.
     */
    public static int sp2px(float sp) {
        return round(sp * metrics().scaledDensity);
    }

    /**
     * px to dp, not rounded.
     */
    public static float px2dp(float px) {
        return px / metrics().density;
    }

    /**
     * px to sp, not rounded.
     */
    public static float px2sp(float px) {
        return px / metrics().scaledDensity;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The status bar height in px from the system dimension, or 0 when there is none.
     */
    public static int getStatusHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    private static DisplayMetrics metrics() {
        return Utils.getContext().getResources().getDisplayMetrics();
    }

    private static int round(float px) {
        return (int) (px >= 0 ? px + 0.5f : px - 0.5f);
    }
}
