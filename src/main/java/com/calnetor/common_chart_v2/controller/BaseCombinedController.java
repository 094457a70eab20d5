package com.calnetor.common_chart_v2.controller;

import android.graphics.Color;

import com.calnetor.common_chart_v2.renderer.axis.BaseXAxisRenderer;
import com.calnetor.common_chart_v2.renderer.axis.BaseYAxisRenderer2;
import com.calnetor.common_chart_v2.utils.SkinColorUtils;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Sets up a combined chart and hands it its data. initSet gives the chart its settings (touch,
 * axes through their renderers), and runs again on resetSet so that controllers can share one
 * chart; setData shows the data and lets subclasses adjust it in onDataChanged.
 */
public class BaseCombinedController<T extends CombinedChart> {

    protected T mChart;
    private BaseXAxisRenderer mXAxis;
    private BaseYAxisRenderer2 mYAxisLeft;
    private BaseYAxisRenderer2 mYAxisRight;

    /** A null chart (a view not in the layout) leaves the controller without effect. */
    public BaseCombinedController(T chart) {
        mChart = chart;
        if (chart != null) {
            initSet();
        }
    }

    public T getChart() {
        return mChart;
    }

    /** No highlight, drag or zoom; the left axis only, x labels at the bottom. */
    protected void initSet() {
        mChart.setHighlightPerTapEnabled(false);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setDrawGridBackground(false);
        mChart.setExtraOffsets(0f, 0f, 0f, 0f);
        mChart.getAxisRight(0).setEnabled(false);
        setAxisRenderers();
        onSetXAxis(mChart.getXAxis());
        onSetYAxis();
        IAxisValueFormatter formatter = getYValueFormatter();
        if (formatter != null) {
            mChart.getAxisLeft(0).setValueFormatter(formatter);
            mChart.getAxisRight(0).setValueFormatter(formatter);
        }
    }

    /** The renderers, which set up their axes: by default x and the left axis. */
    protected void setAxisRenderers() {
        setXAxis(new BaseXAxisRenderer(mChart));
        setYAxisLeft(new BaseYAxisRenderer2(mChart, YAxis.AxisDependency.LEFT));
    }

    /** Lets subclasses set up the x axis after the defaults. */
    protected void onSetXAxis(XAxis axis) {
    }

    /** Lets subclasses set up the y axes after the defaults. */
    protected void onSetYAxis() {
    }

    /** The labels of both first y axes, or null to keep the renderers' own. */
    protected IAxisValueFormatter getYValueFormatter() {
        return null;
    }

    /** Applies the settings again, as after construction. */
    public void resetSet() {
        initSet();
    }

    /** Lets a tap highlight the nearest entry. */
    public void openHighlight() {
        mChart.setHighlightPerTapEnabled(true);
    }

    /** A dashed grey line at 0 on that axis. */
    public void openDrawZeroLine(YAxis yAxis) {
        if (yAxis == null) {
            return;
        }
        LimitLine zero = new LimitLine(0f);
        zero.setLineWidth(0.5f);
        zero.setLineColor(Color.parseColor("#999999"));
        zero.enableDashedLine(10f, 10f, 0f);
        yAxis.addLimitLine(zero);
    }

    public CombinedData getData() {
        return mChart == null ? null : mChart.getData();
    }

    public BaseXAxisRenderer getXAxis() {
        return mXAxis;
    }

    /** Draws the x axis with this renderer, after it has set up the axis. */
    public void setXAxis(BaseXAxisRenderer renderer) {
        mXAxis = renderer;
        renderer.initDefault(mChart.getXAxis());
        mChart.setXAxisRenderer(renderer);
    }

    public BaseYAxisRenderer2 getYAxisLeft() {
        return mYAxisLeft;
    }

    public void setYAxisLeft(BaseYAxisRenderer2 renderer) {
        mYAxisLeft = renderer;
        renderer.initDefault(renderer.getYAxis());
        mChart.setRendererLeftYAxis(renderer);
    }

    public BaseYAxisRenderer2 getYAxisRight() {
        return mYAxisRight;
    }

    public void setYAxisRight(BaseYAxisRenderer2 renderer) {
        mYAxisRight = renderer;
        renderer.initDefault(renderer.getYAxis());
        mChart.setRendererRightYAxis(renderer);
    }

    /** Dashed grid lines on that axis. */
    public void setYAxisGridDashedLine(YAxis yAxis) {
        yAxis.enableGridDashedLine(10f, 10f, 0f);
    }

    /** Dashed grid lines in the light border colour. */
    public void setYAxisGridDashedLineLight(YAxis yAxis) {
        if (yAxis == null) {
            return;
        }
        setYAxisGridDashedLine(yAxis);
        yAxis.setGridColor(SkinColorUtils.getSkinColor(mChart.getContext(), "chart_border_light"));
    }

    /**
     * Shows the data, or nothing for null; onDataChanged sees it first, with the first left axis.
     */
    public void setData(CombinedData data) {
        if (mChart == null) {
            return;
        }
        if (data != null) {
            onDataChanged(data, mChart.getAxisLeft(0));
        }
        mChart.setData(data);
        refresh();
    }

    /** Called with new data before it is shown. */
    protected void onDataChanged(CombinedData data, YAxis yAxis) {
    }

    /** Shows the data with its values growing up from the bottom. */
    public void setDataWithAnimateY(CombinedData data) {
        setData(data);
        if (mChart != null) {
            mChart.animateY(500);
        }
    }

    /** Works out the axes again and redraws. */
    public void refresh() {
        if (mChart == null) {
            return;
        }
        if (mChart.getData() != null) {
            mChart.notifyDataSetChanged();
        }
        mChart.invalidate();
    }

    public void clear() {
        if (mChart != null) {
            mChart.clear();
        }
    }

    /** Empties the chart, which then shows its "no data" text. */
    public void showNoData() {
        clear();
    }
}
