/*
 * Plays a short jelly-like bounce on any view.
 */
package com.calnetor.irr.gongyong.utils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class AnimatorUtil {

    /**
     * Both axes scale from 1.2 down to 1.0, up to 1.1 and back to 1.0 over 500 ms, so the view
     * always ends at normal size.
     */
    public static void jelly(View view) {
        PropertyValuesHolder scaleXPropertyHolder = PropertyValuesHolder
                .ofFloat("scaleX", 1.2f, 1.0f, 1.1f, 1.0f);
        PropertyValuesHolder scaleYPropertyHolder = PropertyValuesHolder
                .ofFloat("scaleY", 1.2f, 1.0f, 1.1f, 1.0f);
        ObjectAnimator ideaAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                scaleXPropertyHolder, scaleYPropertyHolder);
        ideaAnimator.setDuration(500);
        ideaAnimator.start();
    }
}
