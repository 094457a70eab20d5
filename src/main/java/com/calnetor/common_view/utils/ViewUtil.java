package com.calnetor.common_view.utils;

import android.view.View;

/**
 * View helpers.
 */
public final class ViewUtil {

    private ViewUtil() {
    }

    /**
     * Sets the view's pivot as fractions of its size (0.5, 0.5 is the centre), now or once it is
     * laid out.
     */
    public static void setViewPivotRatio(View view, float ratioX, float ratioY) {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            view.setPivotX(view.getWidth() * ratioX);
            view.setPivotY(view.getHeight() * ratioY);
        } else {
            view.post(() -> {
                view.setPivotX(view.getWidth() * ratioX);
                view.setPivotY(view.getHeight() * ratioY);
            });
        }
    }
}
