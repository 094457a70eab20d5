package com.calnetor.common_chart_v2.controller_calnetor.commonline;

import com.calnetor.common_chart_v2.controller.BaseCombinedController;
import com.calnetor.common_chart_v2.renderer.axis.NoLineYAxisRenderer;
import com.calnetor.common_chart_v2.utils.NumberFormatUtils;
import com.calnetor.common_chart_v2.utils.SkinColorUtils;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * A chart of lines (and bars) against a left and, when data uses it, a right axis, labelled with
 * 万/亿 units plus the side's unit; with showMarker a tap shows the common marker.
 */
public class CommonLineChartController extends BaseCombinedController<CombinedChart> {

    private final boolean mShowMarker;
    // no initializers: the subclasses' onSetYAxis sets them while the super constructor runs
    private String leftUnit;
    private String rightUnit;

    public CommonLineChartController(CombinedChart chart) {
        this(chart, true);
    }

    public CommonLineChartController(CombinedChart chart, boolean showMarker) {
        super(chart);
        mShowMarker = showMarker;
        if (chart != null && showMarker) {
            openMarker();
        }
    }

    @Override
    protected void setAxisRenderers() {
        super.setAxisRenderers();
        setYAxisLeft(new NoLineYAxisRenderer(mChart, YAxis.AxisDependency.LEFT));
        setYAxisRight(new NoLineYAxisRenderer(mChart, YAxis.AxisDependency.RIGHT));
        for (YAxis axis : new YAxis[]{mChart.getAxisLeft(0), mChart.getAxisRight(0)}) {
            axis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            axis.setTextColor(SkinColorUtils.getSkinColor(mChart.getContext(), "chart_axis"));
            axis.setGridColor(SkinColorUtils.getSkinColor(mChart.getContext(), "chart_border"));
            axis.setValueFormatter(getYValueFormatter());
        }
        mChart.getAxisRight(0).setDrawGridLines(false);
        mChart.getXAxis().setTextColor(SkinColorUtils.getSkinColor(mChart.getContext(), "chart_axis"));
        mChart.getXAxis().setAxisLineColor(SkinColorUtils.getSkinColor(mChart.getContext(), "chart_border"));
    }

    /** The value with 万/亿 and the unit of its side, e.g. 123456 with "元" gives "12.35万元". */
    @Override
    protected IAxisValueFormatter getYValueFormatter() {
        return (value, axis) -> {
            String unit = axis instanceof YAxis && ((YAxis) axis).getAxisDependency() == YAxis.AxisDependency.RIGHT
                    ? rightUnit : leftUnit;
            return NumberFormatUtils.number2StringWithUnit(value) + (unit == null ? "" : unit);
        };
    }

    /** The right axis is shown only when a data set is drawn against it. */
    @Override
    protected void onDataChanged(CombinedData data, YAxis yAxis) {
        boolean right = false;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            right |= data.getDataSetByIndex(i).getAxisDependency() == YAxis.AxisDependency.RIGHT;
        }
        mChart.getAxisRight(0).setEnabled(right);
    }

    /** Highlights with the common marker: the x text and each line's value. */
    public void openMarker() {
        openHighlight();
        mChart.setMarker(new CommonLineMarker(mChart));
    }

    /** Three x labels: the first, the middle and the last, with these texts. */
    public void setXAxisFixedThreeValue(String first, String middle, String last) {
        mChart.getXAxis().setLabelCount(3, true);
        mChart.getXAxis().setValueFormatter((value, axis) -> {
            float quarter = axis.mAxisRange / 4f;
            if (value <= axis.mAxisMinimum + quarter) {
                return first;
            } else if (value >= axis.mAxisMaximum - quarter) {
                return last;
            }
            return middle;
        });
    }

    public boolean isShowMarker() {
        return mShowMarker;
    }

    public String getLeftUnit() {
        return leftUnit;
    }

    public void setLeftUnit(String leftUnit) {
        this.leftUnit = leftUnit;
    }

    public String getRightUnit() {
        return rightUnit;
    }

    public void setRightUnit(String rightUnit) {
        this.rightUnit = rightUnit;
    }
}
