package com.calnetor.common_chart_v2.controller_calnetor.kline.zoommove;

import android.graphics.Matrix;

import com.calnetor.common_chart_v2.controller_calnetor.kline.KlineAxisController;
import com.calnetor.common_chart_v2.utils.ChartToolUtils;
import com.github.mikephil.charting.charts.CombinedChart;

/**
 * Moves and zooms a kline chart by buttons: moves go by whole entries, zooms by ZOOM_STEP about
 * the right edge; the controller then fits the y range to what is shown.
 */
public class KlineZoomMoveWrapper {

    private static final float ZOOM_STEP = 1.5f;

    private final CombinedChart mChart;

    public KlineZoomMoveWrapper(CombinedChart chart) {
        mChart = chart;
    }

    /** The width in pixels of one entry at the current zoom. */
    private float entryWidth(float scaleX) {
        float range = mChart.getXAxis().mAxisRange;
        return range <= 0 ? 0f : mChart.getViewPortHandler().contentWidth() * scaleX / range;
    }

    /** Shows step later entries; the right edge stops at the last real entry. */
    public void moveLeft(KlineAxisController controller, int step) {
        float[] values = ChartToolUtils.getChartMatrixValues(mChart);
        float scaleX = values[Matrix.MSCALE_X];
        float limit = controller.getChartMaxTranLen(scaleX * controller.getDragRightRealRate());
        values[Matrix.MTRANS_X] = Math.max(values[Matrix.MTRANS_X] - step * entryWidth(scaleX), Math.min(0f, limit));
        apply(controller, values);
    }

    /** Shows step earlier entries. */
    public void moveRight(KlineAxisController controller, int step) {
        float[] values = ChartToolUtils.getChartMatrixValues(mChart);
        values[Matrix.MTRANS_X] = values[Matrix.MTRANS_X] + step * entryWidth(values[Matrix.MSCALE_X]);
        apply(controller, values);
    }

    public void zoomIn(KlineAxisController controller) {
        zoom(controller, ZOOM_STEP);
    }

    public void zoomOut(KlineAxisController controller) {
        zoom(controller, 1f / ZOOM_STEP);
    }

    private void zoom(KlineAxisController controller, float factor) {
        Matrix matrix = new Matrix(ChartToolUtils.getChartMatrix(mChart));
        matrix.postScale(factor, 1f, mChart.getViewPortHandler().contentWidth(), 0f);
        float[] values = new float[9];
        matrix.getValues(values);
        apply(controller, values);
    }

    private void apply(KlineAxisController controller, float[] values) {
        ChartToolUtils.getChartMatrix(mChart).setValues(values);
        ChartToolUtils.refreshChart(mChart, false);
        controller.onLimitXChanged();
        ChartToolUtils.refreshChart(mChart, true);
    }
}
