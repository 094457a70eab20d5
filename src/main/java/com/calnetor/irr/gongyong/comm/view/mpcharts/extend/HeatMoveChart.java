package com.calnetor.irr.gongyong.comm.view.mpcharts.extend;

import android.content.Context;
import android.util.AttributeSet;

/** The heat of a stock in the news and in social media, day by day. */
public class HeatMoveChart extends DataSlotChart {

    public HeatMoveChart(Context context) {
        super(context);
    }

    public HeatMoveChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
