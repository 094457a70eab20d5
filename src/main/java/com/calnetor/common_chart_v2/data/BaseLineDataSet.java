package com.calnetor.common_chart_v2.data;

import android.graphics.Color;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * The project's line data set: a thin line without circles or values, set up in initDefualt,
 * which subclasses extend.
 */
public class BaseLineDataSet extends LineDataSet {

    @SuppressWarnings("unchecked")
    public BaseLineDataSet(List<? extends Entry> yVals, String label) {
        super((List<Entry>) (List<?>) yVals, label);
        initDefualt();
    }

    protected void initDefualt() {
        setLineWidth(1f);
        setDrawCircles(false);
        setDrawValues(false);
        setHighLightColor(Color.parseColor("#999999"));
        setDrawHorizontalHighlightIndicator(false);
    }
}
