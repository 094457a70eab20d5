package com.calnetor.common_chart_v2.data;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Bar data that knows whether its sets are drawn as groups of bars side by side.
 */
public class BaseBarData extends BarData {

    private boolean mGroupBars = false;

    public BaseBarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    public BaseBarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public boolean isGroupBars() {
        return mGroupBars;
    }

    public void setGroupBars(boolean groupBars) {
        mGroupBars = groupBars;
    }
}
