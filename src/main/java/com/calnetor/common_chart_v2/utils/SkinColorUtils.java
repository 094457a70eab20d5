package com.calnetor.common_chart_v2.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Colours of the current skin by resource name: the colour of that name, else its "_light" skin
 * variant, else grey.
 */
public class SkinColorUtils {

    public static int getSkinColor(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "color", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name + "_light", "color", context.getPackageName());
        }
        return id == 0 ? Color.GRAY : ContextCompat.getColor(context, id);
    }

    /** The drawable of that name, else its "_light" skin variant, else null. */
    public static Drawable getSkinDrawable(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) {
            id = context.getResources().getIdentifier(name + "_light", "drawable", context.getPackageName());
        }
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }
}
