package com.calnetor.irr.gongyong.comm.view.mpcharts.extend;

import android.content.Context;
import android.util.AttributeSet;

/** The chart of a search block's indicators, upright or across the screen. */
public class BlockIndicChart extends DataSlotChart {

    public BlockIndicChart(Context context) {
        super(context);
    }

    public BlockIndicChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
