/*
 * Turns a CombinedChart into a bare trend line, with no touch input, no offsets and no axes, that
 * shows one LineDataSet. The colour helpers build the fill from the line's own colour: a
 * top-to-bottom gradient from that colour at alpha 0x36 to transparent, which setChartData then
 * applies.
 */
package com.calnetor.common_chart_v2.controller_calnetor.simple;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.calnetor.common_chart_v2.controller.BaseCombinedController;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * A small trend chart without axes or touch: one line with a fading fill below it.
 */
public class SmallChartController extends BaseCombinedController<CombinedChart> {

    public SmallChartController(CombinedChart chart) {
        super(chart);
    }

    @Override
    protected void initSet() {
        super.initSet();
        mChart.setTouchEnabled(false);
        // With a zero minimum offset the line can reach the view's edges.
        mChart.setMinOffset(0f);
        mChart.getXAxis().setEnabled(false);
        mChart.getAxisLeft(0).setEnabled(false);
        mChart.getAxisRight(0).setEnabled(false);
    }

    /** Shows the line in the colour, filled with the drawable. */
    public void setChartData(LineDataSet dataSet, int color, Drawable fill) {
        // The caller's data set is changed in place and then wrapped in fresh CombinedData.
        dataSet.setColor(color);
        // A null drawable turns the fill off instead of filling with nothing.
        dataSet.setDrawFilled(fill != null);
        dataSet.setFillDrawable(fill);
        dataSet.setHighlightEnabled(false);
        CombinedData data = new CombinedData();
        data.setData(new LineData(dataSet));
        setData(data);
    }

    public void setChartDataByRed(LineDataSet dataSet) {
        setChartDataByColor(dataSet, Color.parseColor("#FA6161"));
    }

    public void setChartDataByBlue(LineDataSet dataSet) {
        setChartDataByColor(dataSet, Color.parseColor("#3D7DFF"));
    }

    public void setChartDataBy165987(LineDataSet dataSet) {
        setChartDataByColor(dataSet, Color.parseColor("#165987"));
    }

    private void setChartDataByColor(LineDataSet dataSet, int color) {
        // Alpha 0x36 is 54 of 255, roughly 21% opaque; for example, 0x3D7DFF becomes 0x363D7DFF at
        // the top of the gradient.
        int faded = Color.argb(0x36, Color.red(color), Color.green(color), Color.blue(color));
        setChartData(dataSet, color, new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{faded, Color.TRANSPARENT}));
    }
}
