package com.calnetor.common_chart_v2.controller;


import com.calnetor.common_chart_v2.data.ColorEntry;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Sets up a line chart and hands it one line: no touch but the highlight when opened, x labels
 * at the bottom, formatted from the time each entry stands for.
 */
public class BaseLineController<T extends LineChart> {

    protected T mChart;
    private Integer mBallColor;

    public BaseLineController(T chart) {
        mChart = chart;
        if (chart != null) {
            initSet();
        }
    }

    public T getChart() {
        return mChart;
    }

    protected void initSet() {
        mChart.setHighlightPerTapEnabled(false);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setNoDataText("");
        mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        mChart.getAxisRight(0).setEnabled(false);
    }

    public void openHighlight() {
        mChart.setHighlightPerTapEnabled(true);
    }

    /** The highlight of the lines set later is drawn in this colour. */
    public void openMarkerColorBall(int color) {
        mBallColor = color;
    }

    /**
     * Labels x with the time of the entry at that index (a ColorEntry's timestamp, or a Long
     * entry data) in the pattern, e.g. "MM/dd"; "" where there is none.
     */
    public void setXTimeFormmater(String pattern) {
        final SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        mChart.getXAxis().setValueFormatter((value, axis) -> {
            LineData data = mChart.getData();
            ILineDataSet set = data == null ? null : data.getDataSetByIndex(0);
            Entry e = set == null ? null : set.getEntryForIndex(Math.round(value));
            Long time = e instanceof ColorEntry ? Long.valueOf(((ColorEntry) e).getTimestamp())
                    : e != null && e.getData() instanceof Long ? (Long) e.getData() : null;
            return time == null || time <= 0 ? "" : format.format(new Date(time));
        });
    }

    /** Sets up a line before it is shown: no circles or values. */
    protected void initDataSet(LineDataSet lineDataSet) {
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawValues(false);
        if (mBallColor != null) {
            lineDataSet.setHighLightColor(mBallColor);
        }
    }

    /** Shows this one line. */
    public void setSingleData(ILineDataSet dataSet) {
        if (mChart == null) {
            return;
        }
        if (dataSet instanceof LineDataSet) {
            initDataSet((LineDataSet) dataSet);
        }
        mChart.setData(new LineData(dataSet));
    }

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

}
