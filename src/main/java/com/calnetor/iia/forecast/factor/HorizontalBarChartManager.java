/*
 * Turns the factor list into MPAndroidChart data. show builds one BarEntry per factor, with x set
 * to its position. It colours each bar by the sign of its value. It also installs an x-axis
 * formatter that maps a position back to the factor's name. The list is kept by reference, so show
 * and the formatter read it as it is when they run.
 */
package com.calnetor.iia.forecast.factor;

import android.graphics.Color;

import com.calnetor.common_chart.common.components.manager.IChartManager;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * One bar a factor, its return as the bar's length (red above zero, green below) and its name on
 * the x axis.
 */
public class HorizontalBarChartManager implements IChartManager<HorizontalBarChart> {

    private static final int RED = Color.parseColor("#FF4439");
    private static final int GREEN = Color.parseColor("#1AAE52");

    private final List<FactorPerformanceBean.Factor> mFactors;

    public HorizontalBarChartManager(List<FactorPerformanceBean.Factor> factors) {
        mFactors = factors;
    }

    /**
     * Number of factors, and so of bars that show draws.
     */
    public int getDataSize() {
        return mFactors.size();
    }

    @Override
    public void show(HorizontalBarChart chart) {
        List<BarEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < mFactors.size(); i++) {
            float value = (float) mFactors.get(i).getValue();
            entries.add(new BarEntry(i, value));
            // Zero counts as a rise and is drawn red: 0.012 is red, -0.003 is green.
            colors.add(value >= 0 ? RED : GREEN);
        }
        BarDataSet set = new BarDataSet(entries, "因子表现");
        set.setColors(colors);
        chart.getXAxis().setValueFormatter((value, axis) -> {
            // Axis values can fall between bars, so they are rounded to the nearest index;
            // positions outside the list get an empty label.
            int index = Math.round(value);
            return index >= 0 && index < mFactors.size() ? mFactors.get(index).getName() : "";
        });
        chart.setData(new BarData(set));
    }
}
