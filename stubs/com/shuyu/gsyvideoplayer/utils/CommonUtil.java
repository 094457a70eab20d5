/*
 * dip2px rounds to the nearest pixel: 3 dp at density 1.5 gives (int)(4.5 + 0.5) = 5.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;

/** Stand-in for GSYVideoPlayer's CommonUtil (not served): screen size helpers. */
public class CommonUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
