package com.calnetor.common_view.widget.popup.eazy.util.animation;

/**
 * A scale in height from nothing to full size; BOTTOM_TO_TOP grows from the bottom edge up.
 */
public class ScaleConfig {

    public static final ScaleConfig BOTTOM_TO_TOP = new ScaleConfig(0f, 1f, 1f);

    final float from;
    final float to;
    /** The fixed point, as a fraction of the height from the top. */
    final float pivotY;

    public ScaleConfig(float from, float to, float pivotY) {
        this.from = from;
        this.to = to;
        this.pivotY = pivotY;
    }
}
