package com.calnetor.common_chart.highlight;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Told when a value of a bar or line chart is highlighted, or when the highlight goes.
 */
public interface IBarLineChartHighlightListener extends OnChartValueSelectedListener {
}
