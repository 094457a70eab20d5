/* Stand-in for MPAndroidChart (com.github.mikephil.charting, the v3.0.x API with the fork members that this project calls); written from the project's callers. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

/**
 * A radar: one spoke per entry index, clockwise from the top; a value's distance from the centre
 * is its share of the y axis range. The web has a ring for each y label.
 */
public class RadarChart extends PieRadarChartBase<RadarData> {

    private final YAxis mYAxis = new YAxis(YAxis.AxisDependency.LEFT);
    private int mWebColor = Color.rgb(122, 122, 122);
    private int mWebColorInner = Color.rgb(122, 122, 122);
    private float mWebLineWidth = 2.5f;
    private int mWebAlpha = 150;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (mData != null) {
            mYAxis.calculate(mData.getYMin(), mData.getYMax());
            mYAxis.computeEntries(mYAxis.mAxisMinimum, mYAxis.mAxisMaximum);
        }
    }

    private int spokes() {
        int max = 0;
        for (IRadarDataSet set : mData.getDataSets()) {
            max = Math.max(max, set.getEntryCount());
        }
        return max;
    }

    /** The point of value at spoke i of n, the first spoke pointing up. */
    private PointF point(int i, int n, float value) {
        PointF c = getCenter();
        float share = mYAxis.mAxisRange == 0f ? 0f : (value - mYAxis.mAxisMinimum) / mYAxis.mAxisRange;
        float dist = getRadius() * share * mAnimator.getPhaseY();
        // Spokes always start straight up here, whatever the rotation angle. The library adds
        // getRotationAngle() to each spoke's angle, so setRotationAngle does not turn this chart.
        double angle = Math.toRadians(-90 + 360.0 * i / n);
        return new PointF(c.x + (float) Math.cos(angle) * dist, c.y + (float) Math.sin(angle) * dist);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        notifyDataSetChanged();
        int n = spokes();
        if (n == 0) {
            return;
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mWebLineWidth);
        mPaint.setColor(mWebColor);
        mPaint.setAlpha(mWebAlpha);
        for (int i = 0; i < n; i++) {
            PointF p = point(i, n, mYAxis.mAxisMaximum);
            canvas.drawLine(getCenter().x, getCenter().y, p.x, p.y, mPaint);
        }
        // The rings keep the outer web's line width, while the library draws them with a separate,
        // thinner inner width.
        mPaint.setColor(mWebColorInner);
        mPaint.setAlpha(mWebAlpha);
        for (int k = 0; k < mYAxis.mEntryCount; k++) {
            Path ring = new Path();
            for (int i = 0; i < n; i++) {
                PointF p = point(i, n, mYAxis.mEntries[k]);
                if (i == 0) ring.moveTo(p.x, p.y); else ring.lineTo(p.x, p.y);
            }
            ring.close();
            canvas.drawPath(ring, mPaint);
        }
        for (IRadarDataSet s : mData.getDataSets()) {
            RadarDataSet set = (RadarDataSet) s;
            Path web = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                PointF p = point(i, n, set.getEntryForIndex(i).getY());
                if (i == 0) web.moveTo(p.x, p.y); else web.lineTo(p.x, p.y);
            }
            web.close();
            if (set.isDrawFilledEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(web, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.getLineWidth());
            mPaint.setColor(set.getColor());
            canvas.drawPath(web, mPaint);
        }
        // No spoke labels, y axis labels or value texts are drawn here, though the library draws
        // them.
        drawMarkers(canvas);
    }

    /** The spoke nearest the point's angle; its x is the entry index. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || spokes() == 0) {
            return null;
        }
        int n = spokes();
        float fromTop = ((getAngleForPoint(x, y) + 90f) % 360f);
        int index = Math.round(fromTop / (360f / n)) % n;
        // Only the first data set is used here. The library instead picks, at the touched spoke,
        // the data set whose value lies nearest the touch.
        IRadarDataSet set = mData.getDataSetByIndex(0);
        return new Highlight(index, set.getEntryForIndex(index).getY(), 0);
    }

    public int getWebColor() {
        return mWebColor;
    }

    public float getWebLineWidth() {
        return mWebLineWidth;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    public void setWebLineWidth(float width) {
        mWebLineWidth = com.github.mikephil.charting.utils.Utils.convertDpToPixel(width);
    }

    public void setWebAlpha(int alpha) {
        mWebAlpha = alpha;
    }
}
