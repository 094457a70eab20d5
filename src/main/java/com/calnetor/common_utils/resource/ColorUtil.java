package com.calnetor.common_utils.resource;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * Colour helpers.
 */
public class ColorUtil {

    @ColorInt
    public static int getResourcesColor(Context context, @ColorRes int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * The colour with its alpha replaced; alpha runs from 0 (transparent) to 255.
     */
    @ColorInt
    public static int changeAlpha(@ColorInt int color, int alpha) {
        return Color.argb(Math.max(0, Math.min(255, alpha)), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Parses "#RRGGBB" or "#AARRGGBB".
     */
    @ColorInt
    public static int HextoColor(String hex) {
        return Color.parseColor(hex);
    }
}
