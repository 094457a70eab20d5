package com.calnetor.common_chart_v2.data;

import android.graphics.Color;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * The project's bar data set: no values drawn, a grey highlight; initDefualt may be extended.
 */
public class BaseBarDataSet extends BarDataSet {

    public BaseBarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
        initDefualt();
    }

    protected void initDefualt() {
        setDrawValues(false);
        setHighLightColor(Color.parseColor("#999999"));
    }
}
