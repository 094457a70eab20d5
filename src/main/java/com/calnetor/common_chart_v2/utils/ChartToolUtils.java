package com.calnetor.common_chart_v2.utils;

import android.graphics.Matrix;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;

import java.util.List;

/**
 * Direct work on a chart: its touch matrix, its visible entry indexes, and y ranges fitted to the
 * entries shown.
 */
public class ChartToolUtils {

    /** True when the chart's first data holds a data set with entries. */
    public static boolean combinedChartHasData(CombinedChart chart) {
        BarLineScatterCandleBubbleData data = getCombinedFirstData(chart);
        return data != null && data.getDataSetCount() > 0 && data.getDataSetByIndex(0).getEntryCount() > 0;
    }

    /** The first of the chart's line, bar, candle and bubble data, or null. */
    public static BarLineScatterCandleBubbleData getCombinedFirstData(CombinedChart chart) {
        CombinedData data = chart.getData();
        return data == null ? null : data.getDataByIndex(0);
    }

    public static Matrix getChartMatrix(BarLineChartBase chart) {
        return chart.getViewPortHandler().getMatrixTouch();
    }

    public static float[] getChartMatrixValues(BarLineChartBase chart) {
        float[] values = new float[9];
        getChartMatrix(chart).getValues(values);
        return values;
    }

    public static float[] getMatrixValues(BarLineChartBase chart) {
        return getChartMatrixValues(chart);
    }

    public static float getCurTransX(BarLineChartBase chart) {
        return getChartMatrixValues(chart)[Matrix.MTRANS_X];
    }

    /** Applies the touch matrix as changed in place, within its limits, and redraws if asked. */
    public static void refreshChart(BarLineChartBase chart, boolean invalidate) {
        Matrix matrix = getChartMatrix(chart);
        chart.getViewPortHandler().refresh(matrix, chart, invalidate);
    }

    public static void stopDeceleration(BarLineChartBase chart) {
        if (chart.getOnTouchListener() instanceof BarLineChartTouchListener) {
            ((BarLineChartTouchListener) chart.getOnTouchListener()).stopDeceleration();
        }
    }

    /** The index of the first entry wholly shown (x values being indexes). */
    public static int getLowestVisibleX(BarLineChartBase chart) {
        return (int) Math.ceil(chart.getLowestVisibleX());
    }

    /** The index of the last entry wholly shown. */
    public static int getHighestVisibleX(BarLineChartBase chart) {
        return (int) Math.floor(chart.getHighestVisibleX());
    }

    /**
     * Fixes each y axis to the lowest and highest value of the entries with x from minX to maxX
     * of its data sets (only candles when onlyCandle), widened by spacePercent of that range on
     * both sides; for a candle its low and high count. For example, values 10..20 with 0.1 give
     * 9..21. An axis without values there keeps its range.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void calculatLimitYMaxMin(int minX, int maxX, CombinedChart chart, boolean onlyCandle, float spacePercent) {
        CombinedData data = chart.getData();
        if (data == null) {
            return;
        }
        for (YAxis.AxisDependency dep : YAxis.AxisDependency.values()) {
            for (int index = 0; index < 2; index++) {
                float min = Float.MAX_VALUE;
                float max = -Float.MAX_VALUE;
                for (BarLineScatterCandleBubbleData d : data.getAllData()) {
                    if (onlyCandle && d != data.getCandleData()) {
                        continue;
                    }
                    for (Object o : d.getDataSets()) {
                        IBarLineScatterCandleBubbleDataSet set = (IBarLineScatterCandleBubbleDataSet) o;
                        if (set.getAxisDependency() != dep || set.getAxisDependencyIndex() != index) {
                            continue;
                        }
                        for (int i = 0; i < set.getEntryCount(); i++) {
                            Entry e = set.getEntryForIndex(i);
                            if (e == null || e.getX() < minX || e.getX() > maxX) {
                                continue;
                            }
                            float low = e instanceof CandleEntry ? ((CandleEntry) e).getLow() : e.getY();
                            float high = e instanceof CandleEntry ? ((CandleEntry) e).getHigh() : e.getY();
                            if (!Float.isNaN(low)) min = Math.min(min, low);
                            if (!Float.isNaN(high)) max = Math.max(max, high);
                        }
                    }
                }
                if (min > max) {
                    continue;
                }
                float space = (max - min) * spacePercent;
                YAxis axis = dep == YAxis.AxisDependency.LEFT ? chart.getAxisLeft(index) : chart.getAxisRight(index);
                axis.setAxisMinimum(min - space);
                axis.setAxisMaximum(max + space);
            }
        }
    }
}
