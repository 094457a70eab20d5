/*
 * Counts a numeric string up from zero over 800 ms. setContent parses the text, cancels any
 * earlier count, and starts an animator whose update listener rewrites the text on each frame,
 * using as many decimal places as the input has.
 */
package com.calnetor.common_view.widget.textview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;

/**
 * Shows a number by counting up to it from zero; text that is not a number is shown as is.
 */
public class NumberRollingView extends AppCompatTextView {

    private static final long DURATION = 800;
    private ValueAnimator mAnimator;

    public NumberRollingView(Context context) {
        super(context);
    }

    public NumberRollingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(String content) {
        // The earlier count is cancelled so that two animators never write the text at the same
        // time.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        final BigDecimal target;
        try {
            // Any failure here, such as for "abc", is caught, and the raw text is shown with no
            // animation.
            target = new BigDecimal(content.trim());
        } catch (RuntimeException e) {
            setText(content);
            return;
        }
        // A negative scale is clamped to 0: "1E+3" has scale -3, so its frames show whole numbers,
        // while "12.50" keeps scale 2.
        final int scale = Math.max(target.scale(), 0);
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            // The last frame shows content itself, so the exact input stays on screen; for
            // "12.50", the frame at f=0.5 shows 6.25.
            setText(f >= 1f ? content : target.multiply(BigDecimal.valueOf(f)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString());
        });
        mAnimator.start();
    }
}
