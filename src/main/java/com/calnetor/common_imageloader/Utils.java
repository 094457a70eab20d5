/*
 * Reads the screen size in pixels from the display metrics of the context's resources, the same
 * metrics for width and height.
 */
package com.calnetor.common_imageloader;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for the image viewer.
 */
public class Utils {

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
