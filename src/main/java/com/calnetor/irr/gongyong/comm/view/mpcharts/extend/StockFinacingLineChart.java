package com.calnetor.irr.gongyong.comm.view.mpcharts.extend;

import android.content.Context;
import android.util.AttributeSet;

/** The area line of a stock's financial figure over its report periods. */
public class StockFinacingLineChart extends DataSlotChart {

    public StockFinacingLineChart(Context context) {
        super(context);
    }

    public StockFinacingLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
