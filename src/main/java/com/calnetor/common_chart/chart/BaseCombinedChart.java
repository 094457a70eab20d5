package com.calnetor.common_chart.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import com.calnetor.common_chart.ChartTheme;
import com.calnetor.common_chart.data.MPBar;
import com.calnetor.common_chart.data.MPExtra;
import com.calnetor.common_chart.data.MPLine;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * A combined chart filled in steps: the axes' ranges, lines, bars and what each x index stands
 * for are set first, and show() draws them. The theme picks the colours of the axes.
 */
public class BaseCombinedChart extends CombinedChart {

    private List<MPLine> mLines = new ArrayList<>();
    private MPBar mBar;
    private List<MPExtra> mExtras;

    public BaseCombinedChart(Context context, ChartTheme theme) {
        super(context);
        applyTheme(theme);
    }

    public BaseCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTheme(ChartTheme.THEME_LIGHT);
    }

    /** Axis text and grid colours for a light or dark background; x labels at the bottom. */
    protected void applyTheme(ChartTheme theme) {
        int text = theme == ChartTheme.THEME_DARK ? Color.parseColor("#7E7E7E") : Color.parseColor("#999999");
        int grid = theme == ChartTheme.THEME_DARK ? Color.parseColor("#333333") : Color.parseColor("#E5E5E5");
        setNoDataText("");
        getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        getXAxis().setDrawGridLines(false);
        getXAxis().setTextColor(text);
        getXAxis().setAxisLineColor(grid);
        for (YAxis axis : new YAxis[]{getAxisLeft(0), getAxisRight(0)}) {
            axis.setTextColor(text);
            axis.setGridColor(grid);
            axis.setDrawAxisLine(false);
        }
        getAxisRight(0).setEnabled(false);
    }

    /** Fixes the range of the left axis of that index; a formatter, when given, labels it. */
    public void setLeftAxisValue(int index, float max, float min, IAxisValueFormatter formatter) {
        YAxis axis = getAxisLeft(index);
        axis.setAxisMaximum(max);
        axis.setAxisMinimum(min);
        if (formatter != null) {
            axis.setValueFormatter(formatter);
        }
    }

    public void setYAxisVisible(YAxis.AxisDependency dependency, int index, boolean visible) {
        (dependency == YAxis.AxisDependency.LEFT ? getAxisLeft(index) : getAxisRight(index)).setEnabled(visible);
    }

    public void setLines(List<MPLine> lines) {
        mLines = lines == null ? new ArrayList<MPLine>() : lines;
    }

    public void setBar(MPBar bar) {
        mBar = bar;
    }

    /** Labels x index i with the date of extra i, as "yyyy-MM-dd". */
    public void setExtras(List<MPExtra> extras) {
        mExtras = extras;
    }

    /**
     * Draws the lines and bars set before. A line that names a max or min fixes that range on its
     * axis.
     */
    public void show() {
        CombinedData data = new CombinedData();
        if (!mLines.isEmpty()) {
            LineData lineData = new LineData();
            for (MPLine line : mLines) {
                lineData.addDataSet(line.toDataSet());
                YAxis axis = line.getDependency() == YAxis.AxisDependency.LEFT
                        ? getAxisLeft(line.getDependencyIndex()) : getAxisRight(line.getDependencyIndex());
                if (line.getMax() != null) {
                    axis.setAxisMaximum(line.getMax());
                }
                if (line.getMin() != null) {
                    axis.setAxisMinimum(line.getMin());
                }
            }
            data.setData(lineData);
        }
        if (mBar != null) {
            data.setData(new BarData(mBar.toDataSet()));
        }
        if (mExtras != null) {
            final List<MPExtra> extras = mExtras;
            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            getXAxis().setValueFormatter((value, axis) -> {
                int i = Math.round(value);
                return i >= 0 && i < extras.size() ? format.format(new Date(extras.get(i).getTimeStamp())) : "";
            });
        }
        setData(data);
    }

    /** Drops the data and what was set for the next show(). */
    @Override
    public void clear() {
        mLines = new ArrayList<>();
        mBar = null;
        mExtras = null;
        super.clear();
    }
}
