/*
 * Draws the track arc, then the filled arc for the percent, then the percent text and the label,
 * all sized from the smaller side of the view. The stroke width is taken off the diameter so the
 * round caps stay inside the bounds.
 */
package com.calnetor.iia.module_common.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dial: a 270° track with the part for the percent filled in, the percent in its middle and a
 * label under it. A negative percent means no value: the track stays empty and "--" is shown.
 */
public class DialView extends View {

    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private final float mDensity;

    private int mPercent = -1;
    private String mText = "";

    public DialView(Context context) {
        this(context, null);
    }

    public DialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke width and default size are in dp, scaled by this density.
        mDensity = getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mTrackPaint.setStrokeWidth(6 * mDensity);
        mTrackPaint.setColor(Color.parseColor("#33999999"));
        // Copies style, cap and width from the track paint so both arcs line up; only the colour
        // differs.
        mProgressPaint.set(mTrackPaint);
        mProgressPaint.setColor(Color.parseColor("#FF4439"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.parseColor("#999999"));
    }

    /** The label under the percent. */
    public void setText(String text) {
        mText = text == null ? "" : text;
        invalidate();
    }

    /** 0 to 100; values above 100 fill the dial; a negative value shows no value. */
    public void setPercent(int percent) {
        // Only the top is clamped: 150 becomes 100, while a negative value stays and means no
        // value.
        mPercent = Math.min(percent, 100);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 100 dp square; the height follows the resolved width unless the parent fixes
        // it.
        int size = resolveSize((int) (100 * mDensity), widthMeasureSpec);
        setMeasuredDimension(size, resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = mTrackPaint.getStrokeWidth();
        // On a 300 by 200 view with a 6-pixel stroke, the diameter is 194 and the arc box starts
        // at left 53, top 3.
        float diameter = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - diameter) / 2;
        float top = (getHeight() - diameter) / 2;
        mArcRect.set(left, top, left + diameter, top + diameter);
        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE, false, mTrackPaint);
        // Zero and negative percents draw only the track; 50 sweeps 135 degrees from the start
        // angle of 135.
        if (mPercent > 0) {
            canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE * mPercent / 100f, false, mProgressPaint);
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mTextPaint.setTextSize(diameter / 5);
        // The text baseline is at the centre, so the number sits just above the middle.
        canvas.drawText(mPercent < 0 ? "--" : mPercent + "%", cx, cy, mTextPaint);
        mTextPaint.setTextSize(diameter / 9);
        canvas.drawText(mText, cx, cy + diameter / 5, mTextPaint);
    }
}
