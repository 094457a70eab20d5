package com.calnetor.common_chart.common.components.highlight;

import com.calnetor.common_chart.highlight.IBarLineChartHighlightListener;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * The highlight listener of charts that only show the chart's own highlight: it keeps the entry
 * that is highlighted now, null when none is.
 */
public class DefaultChartHighlighter implements IBarLineChartHighlightListener {

    private Entry mSelected;

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        mSelected = e;
    }

    @Override
    public void onNothingSelected() {
        mSelected = null;
    }

    public Entry getSelected() {
        return mSelected;
    }
}
