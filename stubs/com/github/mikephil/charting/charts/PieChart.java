/* Stand-in for MPAndroidChart (com.github.mikephil.charting, the v3.0.x API with the fork members that this project calls); written from the project's callers. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/**
 * A pie: each slice takes its share of the sum of the values, clockwise from the rotation angle,
 * in the data set's colours, with an optional hole and centre text. A touch highlights the slice
 * under it (the highlight's x is the slice's index).
 */
public class PieChart extends PieRadarChartBase<PieData> {

    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private int mTransparentCircleAlpha = 100;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private boolean mDrawHole = true;
    private boolean mDrawCenterText = true;
    private boolean mDrawEntryLabels = true;
    private boolean mUsePercentValues = false;
    private CharSequence mCenterText = "";
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The sweep of each slice in degrees, scaled by the animation's y phase. */
    private float[] sweeps() {
        IPieDataSet set = mData.getDataSet();
        float sum = mData.getYValueSum();
        float[] out = new float[set == null ? 0 : set.getEntryCount()];
        for (int i = 0; i < out.length; i++) {
            out[i] = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f * mAnimator.getPhaseY();
        }
        return out;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getDataSet() == null) {
            return;
        }
        // Unlike the library, this stub recomputes from the data on every draw.
        notifyDataSetChanged();
        PointF c = getCenter();
        float r = getRadius();
        RectF box = new RectF(c.x - r, c.y - r, c.x + r, c.y + r);
        IPieDataSet set = mData.getDataSet();
        float[] sweeps = sweeps();
        float angle = mRotationAngle;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < sweeps.length; i++) {
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(box, angle, sweeps[i], true, mPaint);
            if (mDrawEntryLabels) {
                PieEntry e = set.getEntryForIndex(i);
                if (e.getLabel() != null && !e.getLabel().isEmpty()) {
                    double mid = Math.toRadians(angle + sweeps[i] / 2f);
                    mPaint.setColor(Color.WHITE);
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(e.getLabel(), c.x + (float) Math.cos(mid) * r * 0.7f,
                            c.y + (float) Math.sin(mid) * r * 0.7f, mPaint);
                }
            }
            angle += sweeps[i];
        }
        if (mDrawHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(c.x, c.y, r * mTransparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(c.x, c.y, r * mHoleRadiusPercent / 100f, mPaint);
        }
        if (mDrawCenterText && mCenterText != null && mCenterText.length() > 0) {
            mPaint.setColor(Color.BLACK);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mCenterText.toString(), c.x, c.y, mPaint);
        }
        // Unlike the library, which enlarges a highlighted slice by its selection shift, this stub
        // draws every slice alike and shows a highlight only through the marker.
        drawMarkers(canvas);
    }

    /** The slice under the point, or null outside the ring (or in the hole). */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getDataSet() == null) {
            return null;
        }
        PointF c = getCenter();
        float dist = (float) Math.hypot(x - c.x, y - c.y);
        float r = getRadius();
        if (dist > r || (mDrawHole && dist < r * mHoleRadiusPercent / 100f)) {
            return null;
        }
        float angle = ((getAngleForPoint(x, y) - mRotationAngle) % 360 + 360) % 360;
        float[] sweeps = sweeps();
        float start = 0f;
        for (int i = 0; i < sweeps.length; i++) {
            if (angle < start + sweeps[i]) {
                return new Highlight(i, mData.getDataSet().getEntryForIndex(i).getY(), 0);
            }
            start += sweeps[i];
        }
        return null;
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadiusPercent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        // The library then shows slice values as percentages of the total; this stub stores the
        // flag without using it and draws no slice values at all.
        mUsePercentValues = enabled;
    }
}
