/*
 * Sets the pie up once, right after construction: no description, legend, slice labels or centre
 * text, no rotation, blank no-data text. setPie only stores the slices, and show turns them into
 * the chart's data.
 */
package com.calnetor.common_chart.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.calnetor.common_chart.data.MPPie;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;

/**
 * A pie filled in steps: the slices are set first and show() draws them, without labels or
 * legend.
 */
public class BasePieChart extends PieChart {

    private MPPie mPie;

    public BasePieChart(Context context) {
        super(context);
        init(context);
    }

    public BasePieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors call this after super(...) has returned, so these settings go onto the
     * components the chart has already made.
     */
    private void init(Context context) {
        getDescription().setEnabled(false);
        getLegend().setEnabled(false);
        setDrawEntryLabels(false);
        setDrawCenterText(false);
        setRotationEnabled(false);
        setNoDataText("");
    }

    public void setPie(MPPie pie) {
        mPie = pie;
    }

    public void show() {
        // With no slices set, show does nothing and the chart keeps whatever data it already had.
        if (mPie != null) {
            setData(new PieData(mPie.toDataSet()));
        }
    }
}
