package com.calnetor.irr.gongyong.comm.view.mpcharts.extend;

import android.content.Context;
import android.util.AttributeSet;

/** The chart of one or two indicators of a financial table or a data block. */
public class IndicChart extends DataSlotChart {

    public IndicChart(Context context) {
        super(context);
    }

    public IndicChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
