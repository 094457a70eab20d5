package com.calnetor.iia.module_chart.turnover;

import android.content.Context;
import android.util.AttributeSet;

import com.calnetor.common_chart.chart.BaseCombinedChart;

/**
 * The market's turnover over days as bars, with the dates under them; no touch.
 */
public class TurnoverChart extends BaseCombinedChart {

    public TurnoverChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAxisLeft().setLabelCount(3, true);
        setTouchEnabled(false);
    }
}
