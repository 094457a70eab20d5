package com.calnetor.common_chart.common.components.manager;

import android.content.Context;

import com.calnetor.common_chart.axis.BaseXAxis;
import com.calnetor.common_chart.data.ILine;
import com.calnetor.common_chart.data.MPLine;
import com.calnetor.common_chart.data.MPMaxMinPairs;
import com.calnetor.common_chart.highlight.IBarLineChartHighlightListener;
import com.calnetor.common_chart.marker.BaseMarkerView;
import com.calnetor.common_chart.marker.IBarLineMarkerView;
import com.calnetor.common_chart.renderer.BaseXAxisRenderer;
import com.calnetor.common_chart.renderer.BaseYAxisRenderer;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.renderer.YAxisRenderer;

/**
 * Turns one bean into the lines of a line chart with a fixed number of x slots (0 to count - 1).
 * When made, it builds the lines (createLine) and the range of each side's entries, which
 * afterMaxMinInit may replace; show() puts lines, ranges, renderers, marker and highlight listener
 * on the chart.
 */
public abstract class BaseLineChartManager<T> implements IChartManager<BarLineChartBase> {

    private final Context mContext;
    private final int mCount;
    private final ILine mLine;
    private MPMaxMinPairs mLeftMinMax;
    private MPMaxMinPairs mRightMinMax;

    public BaseLineChartManager(Context context, T bean, int count) {
        mContext = context;
        mCount = count;
        mLine = createLine(bean);
        mLeftMinMax = range(YAxis.AxisDependency.LEFT);
        mRightMinMax = range(YAxis.AxisDependency.RIGHT);
        afterMaxMinInit();
    }

    /** The lines drawn for the bean. */
    protected abstract ILine createLine(T bean);

    /** Labels, limit lines and whatever else the axes show beside the data. */
    public abstract void setAxisExtra(Chart chart);

    /** The marker shown at a highlighted value, or null for none. */
    public abstract IBarLineMarkerView<BaseMarkerView> createMarketView();

    /** Told of highlights, or null. */
    public abstract IBarLineChartHighlightListener createHighlightListener();

    /** Runs after the ranges of the entries are known; may set other ranges. */
    protected void afterMaxMinInit() {
    }

    /**
     * Styles the renderers of the x axis and of every y axis before the chart takes them; here
     * they keep their defaults.
     */
    public void setAxisRenderer(BaseXAxisRenderer xAxisRenderer,
                                YAxisRenderer[] leftRenderers,
                                YAxisRenderer[] rightRenderers) {
    }

    public Context getContext() {
        return mContext;
    }

    /** The number of x slots. */
    public int getCount() {
        return mCount;
    }

    public MPMaxMinPairs getLeftMinMax() {
        return mLeftMinMax;
    }

    public MPMaxMinPairs getRightMinMax() {
        return mRightMinMax;
    }

    public void setLeftMinMax(MPMaxMinPairs leftMinMax) {
        mLeftMinMax = leftMinMax;
    }

    public void setRightMinMax(MPMaxMinPairs rightMinMax) {
        mRightMinMax = rightMinMax;
    }

    /**
     * Draws the lines on the chart: x from 0 to count - 1, the first y axis of each side in its
     * range (the right side follows the left when it has no lines of its own).
     */
    @Override
    public void show(BarLineChartBase chart) {
        LineData data = new LineData();
        if (mLine != null) {
            for (MPLine line : mLine.getLines()) {
                data.addDataSet(line.toDataSet());
            }
        }
        chart.getXAxis().setAxisMinimum(0f);
        chart.getXAxis().setAxisMaximum(Math.max(mCount - 1, 0));
        applyRange(chart.getAxisLeft(0), mLeftMinMax);
        applyRange(chart.getAxisRight(0), mRightMinMax != null ? mRightMinMax : mLeftMinMax);

        int axes = chart.getMaxYAxisCount();
        YAxisRenderer[] left = new YAxisRenderer[axes];
        YAxisRenderer[] right = new YAxisRenderer[axes];
        for (int i = 0; i < axes; i++) {
            left[i] = new BaseYAxisRenderer(chart.getViewPortHandler(), chart.getAxisLeft(i),
                    chart.getTransformer(YAxis.AxisDependency.LEFT, i));
            right[i] = new BaseYAxisRenderer(chart.getViewPortHandler(), chart.getAxisRight(i),
                    chart.getTransformer(YAxis.AxisDependency.RIGHT, i));
        }
        BaseXAxisRenderer xRenderer = new BaseXAxisRenderer(chart.getViewPortHandler(),
                (BaseXAxis) chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT));
        setAxisRenderer(xRenderer, left, right);
        chart.setXAxisRenderer(xRenderer);
        for (int i = 0; i < axes; i++) {
            chart.setRendererYAxis(YAxis.AxisDependency.LEFT, i, left[i]);
            chart.setRendererYAxis(YAxis.AxisDependency.RIGHT, i, right[i]);
        }
        setAxisExtra(chart);

        IBarLineMarkerView<BaseMarkerView> marker = createMarketView();
        if (marker != null && marker.getMarkerView() != null) {
            marker.getMarkerView().setChartView(chart);
            chart.setMarker(marker.getMarkerView());
        }
        chart.setOnChartValueSelectedListener(createHighlightListener());
        chart.setData(data);
    }

    private MPMaxMinPairs range(YAxis.AxisDependency side) {
        float max = -Float.MAX_VALUE;
        float min = Float.MAX_VALUE;
        if (mLine != null) {
            for (MPLine line : mLine.getLines()) {
                if (line.getDependency() != side || line.getDependencyIndex() != 0) {
                    continue;
                }
                for (Entry e : line.toDataSet().getValues()) {
                    if (!Float.isNaN(e.getY())) {
                        max = Math.max(max, e.getY());
                        min = Math.min(min, e.getY());
                    }
                }
            }
        }
        return min <= max ? new MPMaxMinPairs(max, min) : null;
    }

    private static void applyRange(YAxis axis, MPMaxMinPairs range) {
        if (range == null) {
            axis.resetAxisMaximum();
            axis.resetAxisMinimum();
        } else {
            axis.setAxisMaximum(range.getMax());
            axis.setAxisMinimum(range.getMin());
        }
    }
}
