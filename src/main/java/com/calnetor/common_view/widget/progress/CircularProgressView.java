/*
 * Draws a grey full ring and a blue arc running clockwise from the top, whose sweep is mProgress
 * percent of 360 degrees. setProgress animates mProgress linearly from its current value to the
 * clamped target; each animator frame stores the value and redraws. cancel leaves mProgress at the
 * last frame's value.
 */
package com.calnetor.common_view.widget.progress;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring showing progress 0 to 100: a background ring and an arc from the top, moved to a new
 * value over a given time.
 */
public class CircularProgressView extends View {

    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final ValueAnimator mAnimator = new ValueAnimator();
    private float mProgress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setColor(Color.LTGRAY);
        mProgPaint.setStyle(Paint.Style.STROKE);
        mProgPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgPaint.setColor(Color.rgb(0x1E, 0x6F, 0xE0));
        // 5 dp for both rings, for example 15 px at density 3.
        float width = 5 * getResources().getDisplayMetrics().density;
        mBackPaint.setStrokeWidth(width);
        mProgPaint.setStrokeWidth(width);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(a -> {
            // Each frame stores the value and invalidates, so onDraw sweeps the arc to it.
            mProgress = (float) a.getAnimatedValue();
            invalidate();
        });
    }

    /**
     * Width in pixels, not dp.
     */
    public void setBackWidth(int width) {
        mBackPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgWidth(int width) {
        mProgPaint.setStrokeWidth(width);
        invalidate();
    }

    public int getProgress() {
        // Truncated, so 49.9 reads as 49.
        return (int) mProgress;
    }

    /** Moves from the current value to progress (clamped to 0..100) in duration ms. */
    public void setProgress(int progress, long duration) {
        // Cancelling first stops a running animation, and the new one starts from the value it
        // reached.
        mAnimator.cancel();
        mAnimator.setFloatValues(mProgress, Math.max(0, Math.min(100, progress)));
        // A negative duration becomes 0, since ValueAnimator throws on negative durations.
        mAnimator.setDuration(Math.max(0, duration));
        mAnimator.start();
    }

    public void addAnimationListener(Animator.AnimatorListener listener) {
        mAnimator.addListener(listener);
    }

    /** Stops where it is. */
    public void cancel() {
        mAnimator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Inset by half the wider stroke so centered strokes stay inside the view; a 15 px stroke
        // insets 7.5.
        float inset = Math.max(mBackPaint.getStrokeWidth(), mProgPaint.getStrokeWidth()) / 2f;
        mRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(mRect, mBackPaint);
        // -90 starts at the top; progress 25 gives a 90-degree sweep.
        canvas.drawArc(mRect, -90f, 360f * mProgress / 100f, false, mProgPaint);
    }
}
