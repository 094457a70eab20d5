package com.calnetor.common_chart.data;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Slices of a pie: their entries and a colour for each slice. Built with MPPie.Builder.
 */
public class MPPie {

    private List<Integer> colorList = new ArrayList<>();
    private List<PieEntry> values = new ArrayList<>();

    /** The data set that draws these slices, slice i in colour i. */
    public PieDataSet toDataSet() {
        PieDataSet set = new PieDataSet(values, "");
        if (!colorList.isEmpty()) {
            set.setColors(colorList);
        }
        set.setDrawValues(false);
        set.setSliceSpace(0f);
        return set;
    }

    public static class Builder {

        private final MPPie pie = new MPPie();

        public Builder setColorList(List<Integer> colors) {
            pie.colorList = colors == null ? new ArrayList<Integer>() : colors;
            return this;
        }

        public Builder setValues(List<PieEntry> values) {
            pie.values = values == null ? new ArrayList<PieEntry>() : values;
            return this;
        }

        public MPPie build() {
            return pie;
        }
    }
}
