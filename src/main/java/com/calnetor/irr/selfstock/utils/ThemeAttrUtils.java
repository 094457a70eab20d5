package com.calnetor.irr.selfstock.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads values of the current theme's attributes.
 */
public final class ThemeAttrUtils {
    private ThemeAttrUtils() {
    }

    /** The colour the theme gives the attribute, or 0 when the theme has none. */
    public static int getColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
