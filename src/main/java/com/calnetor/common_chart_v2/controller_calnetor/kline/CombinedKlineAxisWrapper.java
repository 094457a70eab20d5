package com.calnetor.common_chart_v2.controller_calnetor.kline;

import android.graphics.Matrix;

import com.calnetor.common_chart_v2.utils.ChartToolUtils;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the kline charts (main chart first, then the sub charts) moving together: a drag or zoom
 * on one is applied to the others, a highlight on one is shown on all at the same x, and the
 * buttons move and zoom the main chart, which the others follow. The listener hears of
 * highlights, taps, the end of gestures and each change of the lowest visible bar (to load older
 * bars in time).
 */
public class CombinedKlineAxisWrapper {

    public interface IKlineGestureListener {
        void onHighlightHide(Chart chart);

        void onHighlightSelected(Chart chart, Entry entry, Highlight h);

        void onChartGestureEnd(Chart chart);

        void onChartSingleTapped(Chart chart);

        /** low is the lowest visible x of the charts. */
        void onKlinePosChanged(float low);
    }

    private final IKlineGestureListener mListener;
    private final List<KlineAxisController> mControllers = new ArrayList<>();

    public CombinedKlineAxisWrapper(IKlineGestureListener listener) {
        mListener = listener;
    }

    /** Joins a chart; a null controller is left out. */
    public void addChart(final KlineAxisController controller) {
        if (controller == null) {
            return;
        }
        mControllers.add(controller);
        controller.setGestureListener(new KlineAxisController.KlineChartGestureListener() {
            @Override
            public void onChartScale(Chart chart, float scaleX, float transX) {
                for (KlineAxisController other : mControllers) {
                    if (other != controller) {
                        other.setChartScaleX(scaleX, transX);
                    }
                }
                onPosChanged(controller);
            }

            @Override
            public void onChartTranslate(Chart chart, float transX, float dx) {
                for (KlineAxisController other : mControllers) {
                    if (other != controller) {
                        other.setChartTranslateX(transX);
                    }
                }
                onPosChanged(controller);
            }

            @Override
            public void onChartGestureStart(Chart chart, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartGestureEnd(Chart chart, ChartTouchListener.ChartGesture lastPerformedGesture) {
                if (mListener != null) {
                    mListener.onChartGestureEnd(chart);
                }
            }

            @Override
            public void onHighlightSelected(Chart chart, Highlight h) {
                for (KlineAxisController other : mControllers) {
                    if (other != controller) {
                        other.showChartHighLight(h);
                    }
                }
                if (mListener != null) {
                    Entry entry = chart.getData() == null ? null : chart.getData().getEntryForHighlight(h);
                    mListener.onHighlightSelected(chart, entry, h);
                }
            }

            @Override
            public void onHighlightHide(Chart chart) {
                for (KlineAxisController other : mControllers) {
                    if (other != controller) {
                        other.getChart().highlightValue(null, false);
                    }
                }
                if (mListener != null) {
                    mListener.onHighlightHide(chart);
                }
            }

            @Override
            public void onChartSingleTapped(Chart chart) {
                if (mListener != null) {
                    mListener.onChartSingleTapped(chart);
                }
            }

            @Override
            public void onChartDoublePointEnd(Chart chart) {
            }
        });
    }

    public void zoomIn() {
        if (!mControllers.isEmpty()) {
            mControllers.get(0).zoomIn();
            followMain();
        }
    }

    public void zoomOut() {
        if (!mControllers.isEmpty()) {
            mControllers.get(0).zoomOut();
            followMain();
        }
    }

    /** Shows one later bar. */
    public void moveLeft() {
        if (!mControllers.isEmpty()) {
            mControllers.get(0).moveLeft(1);
            followMain();
        }
    }

    /** Shows one earlier bar. */
    public void moveRight() {
        if (!mControllers.isEmpty()) {
            mControllers.get(0).moveRight(1);
            followMain();
        }
    }

    /** Highlights the bar of that index on every chart. */
    public void showChartHighLight(int index) {
        for (KlineAxisController controller : mControllers) {
            controller.showChartHighLight(index);
        }
        followMain();
    }

    public void hideAllHighlight() {
        for (KlineAxisController controller : mControllers) {
            controller.hideChartHighLight();
        }
    }

    /** The other charts take the main chart's zoom and position. */
    private void followMain() {
        KlineAxisController main = mControllers.get(0);
        float[] values = ChartToolUtils.getChartMatrixValues(main.getChart());
        for (int i = 1; i < mControllers.size(); i++) {
            mControllers.get(i).setChartScaleX(values[Matrix.MSCALE_X], values[Matrix.MTRANS_X]);
            mControllers.get(i).setChartTranslateX(values[Matrix.MTRANS_X]);
        }
        onPosChanged(main);
    }

    private void onPosChanged(KlineAxisController controller) {
        if (mListener != null) {
            mListener.onKlinePosChanged(controller.getChart().getLowestVisibleX());
        }
    }
}
