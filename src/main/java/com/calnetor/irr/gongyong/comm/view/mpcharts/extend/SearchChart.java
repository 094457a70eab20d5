package com.calnetor.irr.gongyong.comm.view.mpcharts.extend;

import android.content.Context;
import android.util.AttributeSet;

/** The chart of a search result block (an index, a price, a product's sales). */
public class SearchChart extends IndicChart {

    public SearchChart(Context context) {
        super(context);
    }

    public SearchChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
