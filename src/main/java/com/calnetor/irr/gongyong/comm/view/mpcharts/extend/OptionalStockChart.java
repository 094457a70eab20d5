package com.calnetor.irr.gongyong.comm.view.mpcharts.extend;

import android.content.Context;
import android.util.AttributeSet;

/** The day's price line of the chosen stocks, its axes around the previous close. */
public class OptionalStockChart extends DataSlotChart {

    public OptionalStockChart(Context context) {
        super(context);
    }

    public OptionalStockChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
