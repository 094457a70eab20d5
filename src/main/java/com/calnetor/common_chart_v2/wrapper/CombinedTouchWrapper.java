package com.calnetor.common_chart_v2.wrapper;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Links charts stacked one above the other: a highlight in one is shown at the same x in the
 * others, and taking it away takes it away in all; the listener hears the chart that was touched.
 */
public class CombinedTouchWrapper {

    private final List<CombinedChart> mCharts = new ArrayList<>();
    private OnChartValueSelectedListener mListener;

    public void setOnValueSelectedListener(OnChartValueSelectedListener listener) {
        mListener = listener;
    }

    /** A null chart is left out. */
    public void addChart(CombinedChart chart) {
        if (chart == null) {
            return;
        }
        mCharts.add(chart);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                for (CombinedChart other : mCharts) {
                    if (other != chart) {
                        other.highlightValue(other.getHighlightByTouchPoint(h.getXPx(), 0f), false);
                    }
                }
                if (mListener != null) {
                    mListener.onValueSelected(e, h);
                }
            }

            @Override
            public void onNothingSelected() {
                for (CombinedChart other : mCharts) {
                    if (other != chart) {
                        other.highlightValue(null, false);
                    }
                }
                if (mListener != null) {
                    mListener.onNothingSelected();
                }
            }
        });
    }
}
