/*
 * Extends the library's bar-line touch listener with a highlight drag mode. While
 * mHighlightDragging is set, onTouch skips the base class, so panning and zooming stop; each move
 * highlights the entry under the finger. A lift or cancel leaves the mode and posts mHideHighlight
 * on the chart. The end of a pinch is passed on only when the chart's gesture listener is a
 * DefaultOnChartGestureListener.
 */
package com.calnetor.common_chart_v2.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

/**
 * The project's touch handling: a long press shows the highlight and it follows the finger until
 * the finger lifts; then it hides after HIDE_DELAY unless forced to stay. In kline mode a pinch
 * zooms about the right edge, so the latest entries stay in view.
 */
public class DefaultBarLineChartTouchListener extends BarLineChartTouchListener {

    /**
     * The delay is in milliseconds, so the highlight stays three seconds after the finger lifts.
     */
    private static final long HIDE_DELAY = 3000L;

    private boolean mZoomKlineMode = false;
    private boolean mForceShowHighLight = false;
    private boolean mHighlightDragging = false;
    private final Runnable mHideHighlight = () -> {
        // When forced, the runnable does nothing, and the highlight stays until something else
        // clears it.
        if (!mForceShowHighLight) {
            mChart.highlightValue(null, true);
            setLastHighlighted(null);
        }
    };

    public DefaultBarLineChartTouchListener(BarLineChartBase chart, Matrix touchMatrix) {
        super(chart, touchMatrix);
    }

    public void setZoomKlineMode(boolean zoomKlineMode) {
        mZoomKlineMode = zoomKlineMode;
    }

    public void setForceShowHighLight(boolean force) {
        mForceShowHighLight = force;
    }

    /** Cancels a pending hide of the highlight. */
    public void stopHighLightDelayHide() {
        mChart.removeCallbacks(mHideHighlight);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!mHighlightDragging) {
            return super.onTouch(v, event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                highlightAt(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHighlightDragging = false;
                // Removing the pending hide before posting keeps at most one hide queued, so an
                // earlier lift's hide cannot fire early.
                stopHighLightDelayHide();
                mChart.postDelayed(mHideHighlight, HIDE_DELAY);
                endAction(event);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        // A new long press cancels a hide queued by an earlier lift, so the new highlight is not
        // cleared while the finger is still down.
        stopHighLightDelayHide();
        mHighlightDragging = true;
        highlightAt(e);
    }

    private void highlightAt(MotionEvent e) {
        Highlight h = mChart.getHighlightByTouchPoint(e.getX(), e.getY());
        // Moving within the same entry gives an equal highlight, so it is skipped, and
        // highlightValue and its listener run only when the entry changes.
        if (h != null && !h.equalTo(mLastHighlighted)) {
            mChart.highlightValue(h, true);
            setLastHighlighted(h);
        }
    }

    @Override
    protected float zoomPivotX() {
        return mZoomKlineMode ? mChart.getViewPortHandler().contentWidth() : super.zoomPivotX();
    }

    @Override
    protected void onPinchEnd(MotionEvent event) {
        OnChartGestureListener l = mChart.getOnChartGestureListener();
        if (l instanceof DefaultOnChartGestureListener) {
            ((DefaultOnChartGestureListener) l).onChartDoublePointEnd(event);
        }
    }
}
