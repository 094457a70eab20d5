/* Stand-in for MPAndroidChart (com.github.mikephil.charting, the v3.0.x API with the fork members that this project calls); written from the project's callers. */
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Touches on a chart with axes: a tap or long press highlights the entry nearest the finger, one
 * finger drags along x, two fingers zoom along x about their middle.
 */
public class BarLineChartTouchListener extends ChartTouchListener<BarLineChartBase> {

    private float mTouchStartX;
    private float mTouchStartY;
    private float mSavedDist = 1f;
    private float mMidX;
    private final float mDragTriggerDist;

    public BarLineChartTouchListener(BarLineChartBase chart, Matrix touchMatrix) {
        super(chart);
        mSavedMatrix.set(touchMatrix);
        // MPAndroidChart takes the drag threshold as a constructor argument in dp; this stub uses
        // the system touch slop instead.
        mDragTriggerDist = ViewConfiguration.get(chart.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mTouchMode == NONE) {
            mGestureDetector.onTouchEvent(event);
        }
        ViewPortHandler vph = mChart.getViewPortHandler();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startAction(event);
                mSavedMatrix.set(vph.getMatrixTouch());
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() >= 2 && mChart.isScaleXEnabled()) {
                    mSavedMatrix.set(vph.getMatrixTouch());
                    mSavedDist = Math.max(1f, Math.abs(event.getX(0) - event.getX(1)));
                    mMidX = (event.getX(0) + event.getX(1)) / 2f;
                    mTouchMode = PINCH_ZOOM;
                    mLastGesture = ChartGesture.X_ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouchMode == DRAG) {
                    performDrag(event, event.getX() - mTouchStartX, event.getY() - mTouchStartY);
                } else if (mTouchMode == PINCH_ZOOM && event.getPointerCount() >= 2) {
                    performZoom(event);
                } else if (mTouchMode == NONE && mChart.isDragEnabled()
                        && Math.abs(event.getX() - mTouchStartX) > mDragTriggerDist) {
                    // A drag starts once the finger has moved past the threshold along x alone,
                    // while MPAndroidChart measures the straight distance in both directions.
                    mTouchMode = DRAG;
                    mLastGesture = ChartGesture.DRAG;
                    mTouchStartX = event.getX();
                    mTouchStartY = event.getY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getPointerCount() > 2) {
                    break;
                }
                if (mTouchMode == PINCH_ZOOM) {
                    onPinchEnd(event);
                }
                mTouchMode = NONE;
                if (event.getActionMasked() != MotionEvent.ACTION_POINTER_UP) {
                    endAction(event);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Called when two fingers lift after a zoom. */
    protected void onPinchEnd(MotionEvent event) {
    }

    private void performDrag(MotionEvent event, float dX, float dY) {
        ViewPortHandler vph = mChart.getViewPortHandler();
        Matrix m = new Matrix(mSavedMatrix);
        // Only x moves here; MPAndroidChart translates the matrix by dY as well.
        m.postTranslate(dX, 0f);
        vph.refresh(m, mChart, false);
        limitDragRight(vph);
        mChart.invalidate();
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartTranslate(event, dX, dY);
        }
    }

    /**
     * With a rate below 1, the right edge of the content may not pass the last real entry: the
     * translation stays at or above -(width * scale * rate - width).
     */
    private void limitDragRight(ViewPortHandler vph) {
        if (mDragRightRealRate <= 0f || mDragRightRealRate >= 1f) {
            return;
        }
        float[] v = new float[9];
        Matrix touch = vph.getMatrixTouch();
        touch.getValues(v);
        float width = vph.contentWidth();
        float minTrans = -(width * v[Matrix.MSCALE_X] * mDragRightRealRate - width);
        if (v[Matrix.MTRANS_X] < minTrans) {
            v[Matrix.MTRANS_X] = Math.min(0f, minTrans);
            touch.setValues(v);
        }
    }

    private void performZoom(MotionEvent event) {
        float dist = Math.max(1f, Math.abs(event.getX(0) - event.getX(1)));
        float scale = dist / mSavedDist;
        ViewPortHandler vph = mChart.getViewPortHandler();
        Matrix m = new Matrix(mSavedMatrix);
        // The zoom here is always along x; MPAndroidChart can also scale y, or both axes,
        // depending on the pinch and the chart's scale settings.
        m.postScale(scale, 1f, zoomPivotX(), 0f);
        vph.refresh(m, mChart, true);
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartScale(event, scale, 1f);
        }
    }

    /** The x, from the content's left edge, that a pinch zooms about: the fingers' middle. */
    protected float zoomPivotX() {
        return mMidX - mChart.getViewPortHandler().offsetLeft();
    }

    /** Ends a fling in progress; this stand-in does not fling, so there is none. */
    public void stopDeceleration() {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mLastGesture = ChartGesture.SINGLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartSingleTapped(e);
        }
        if (!mChart.isHighlightPerTapEnabled()) {
            return false;
        }
        Highlight h = mChart.getHighlightByTouchPoint(e.getX(), e.getY());
        performHighlight(h, e);
        return super.onSingleTapUp(e);
    }

    @Override
    public void onLongPress(MotionEvent e) {
        mLastGesture = ChartGesture.LONG_PRESS;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartLongPressed(e);
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        mLastGesture = ChartGesture.DOUBLE_TAP;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartDoubleTapped(e);
        }
        // This stub does not zoom on a double tap, while MPAndroidChart zooms in when double-tap
        // zoom is enabled and the chart has entries.
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        mLastGesture = ChartGesture.FLING;
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartFling(e1, e2, velocityX, velocityY);
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }
}
