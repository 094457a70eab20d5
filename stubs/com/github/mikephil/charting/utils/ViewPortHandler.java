/* Stand-in for MPAndroidChart (com.github.mikephil.charting, the v3.0.x API with the fork members that this project calls); written from the project's callers. */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * The chart's size, its content area (the chart less its offsets) and the touch matrix that holds
 * the zoom and pan. Scale and translation are kept within limits: scale x between the minimum and
 * maximum, and the translation so that the zoomed content always covers the content area.
 */
public class ViewPortHandler {

    private final Matrix mMatrixTouch = new Matrix();
    private final RectF mContentRect = new RectF();
    private float mChartWidth;
    private float mChartHeight;
    private float mMinScaleX = 1f;
    private float mMaxScaleX = Float.MAX_VALUE;
    private final float[] mValues = new float[9];

    public void setChartDimens(float width, float height) {
        float left = offsetLeft(), top = offsetTop(), right = offsetRight(), bottom = offsetBottom();
        mChartWidth = width;
        mChartHeight = height;
        restrainViewPort(left, top, right, bottom);
    }

    public void restrainViewPort(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, mChartWidth - right, mChartHeight - bottom);
    }

    public float offsetLeft() {
        return mContentRect.left;
    }

    public float offsetTop() {
        return mContentRect.top;
    }

    public float offsetRight() {
        return mChartWidth - mContentRect.right;
    }

    public float offsetBottom() {
        return mChartHeight - mContentRect.bottom;
    }

    public float contentLeft() {
        return mContentRect.left;
    }

    public float contentRight() {
        return mContentRect.right;
    }

    public float contentTop() {
        return mContentRect.top;
    }

    public float contentBottom() {
        return mContentRect.bottom;
    }

    public float contentWidth() {
        return mContentRect.width();
    }

    public float contentHeight() {
        return mContentRect.height();
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public float getChartHeight() {
        return mChartHeight;
    }

    /** True when x lies in the content area, with a one pixel tolerance for rounding. */
    public boolean isInBoundsX(float x) {
        return x >= mContentRect.left - 1f && x <= mContentRect.right + 1f;
    }

    public boolean isInBoundsY(float y) {
        return y >= mContentRect.top - 1f && y <= mContentRect.bottom + 1f;
    }

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    public float getScaleX() {
        mMatrixTouch.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    public void setMaximumScaleX(float max) {
        mMaxScaleX = max < 1f ? Float.MAX_VALUE : max;
        limitTransAndScale(mMatrixTouch);
    }

    public void setMinimumScaleX(float min) {
        mMinScaleX = Math.max(min, 1f);
        limitTransAndScale(mMatrixTouch);
    }

    /** Unlike setMinimumScaleX, this lets the minimum go below 1 (zoomed out past the data). */
    public void setMinMaxScaleX(float min, float max) {
        mMinScaleX = min;
        mMaxScaleX = max;
        limitTransAndScale(mMatrixTouch);
    }

    /** Takes the given matrix as the touch matrix, within limits, and redraws the chart if asked. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        if (newMatrix != mMatrixTouch) {
            mMatrixTouch.set(newMatrix);
        }
        limitTransAndScale(mMatrixTouch);
        if (invalidate && chart != null) {
            chart.invalidate();
        }
        if (newMatrix != mMatrixTouch) {
            newMatrix.set(mMatrixTouch);
        }
        return newMatrix;
    }

    /**
     * Clamps scale x to its limits and y to 1, and the translation so that the content area is
     * covered: x between -width*(scale-1) and 0. For example, width 1000 and scale 3 allow
     * translations from -2000 to 0.
     */
    public void limitTransAndScale(Matrix matrix) {
        matrix.getValues(mValues);
        float scaleX = Math.min(Math.max(mMinScaleX, mValues[Matrix.MSCALE_X]), mMaxScaleX);
        float width = mContentRect.width();
        float minTrans = -width * (scaleX - 1f);
        float transX = mValues[Matrix.MTRANS_X];
        if (scaleX >= 1f) {
            transX = Math.min(Math.max(transX, minTrans), 0f);
        } else {
            transX = Math.max(Math.min(transX, minTrans), 0f);
        }
        mValues[Matrix.MSCALE_X] = scaleX;
        mValues[Matrix.MTRANS_X] = transX;
        mValues[Matrix.MSCALE_Y] = 1f;
        mValues[Matrix.MTRANS_Y] = 0f;
        matrix.setValues(mValues);
    }
}
