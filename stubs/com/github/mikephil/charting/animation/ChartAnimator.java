/* Stand-in for MPAndroidChart (com.github.mikephil.charting, the v3.0.x API with the fork members that this project calls); written from the project's callers. */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/**
 * The share of the data drawn along x and of each value's height (the phases, 1 = all); an
 * animation runs them from 0 to 1 and redraws the chart at each step.
 */
public class ChartAnimator {

    private final ValueAnimator.AnimatorUpdateListener mListener;
    protected float mPhaseY = 1f;
    protected float mPhaseX = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    public void animateY(int durationMillis, TimeInterpolator easing) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(durationMillis);
        if (easing != null) {
            a.setInterpolator(easing);
        }
        a.addUpdateListener(anim -> mPhaseY = (float) anim.getAnimatedValue());
        a.addUpdateListener(mListener);
        a.start();
    }

    public void animateX(int durationMillis, TimeInterpolator easing) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(durationMillis);
        if (easing != null) {
            a.setInterpolator(easing);
        }
        a.addUpdateListener(anim -> mPhaseX = (float) anim.getAnimatedValue());
        a.addUpdateListener(mListener);
        a.start();
    }
}
