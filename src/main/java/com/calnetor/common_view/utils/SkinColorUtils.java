package com.calnetor.common_view.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import skin.support.content.res.SkinCompatResources;
import skin.support.utils.SkinPreference;

/**
 * Colours and drawables named by string, in the current skin's variant (the app's built-in skins:
 * "" the default, "light" the light one).
 */
public final class SkinColorUtils {

    private static final String SKIN_LIGHT = "light";

    private SkinColorUtils() {
    }

    public static boolean isLight() {
        return SKIN_LIGHT.equals(SkinPreference.getInstance().getSkinName());
    }

    /**
     * The colour resource name in the current skin; transparent when the app has no such colour.
     */
    public static int getSkinColor(Context context, String name) {
        int id = id(context, name, "color");
        return id == 0 ? Color.TRANSPARENT : SkinCompatResources.getColor(context, id);
    }

    /**
     * The drawable resource name in the current skin, or null when the app has none.
     */
    public static Drawable getSkinDrawable(Context context, String name) {
        int id = id(context, name, "drawable");
        return id == 0 ? null : SkinCompatResources.getDrawable(context, id);
    }

    private static int id(Context context, String name, String type) {
        Resources res = context.getResources();
        return res.getIdentifier(name, type, context.getPackageName());
    }
}
