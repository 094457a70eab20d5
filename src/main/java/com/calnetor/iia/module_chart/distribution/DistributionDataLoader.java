/*
 * Turns a list of counts per bucket into bar entries plus a colour list of the same length, so the
 * bar at index i takes colour i. Both lists are given to the chart through the getters.
 */
package com.calnetor.iia.module_chart.distribution;

import android.content.Context;

import com.calnetor.common_chart.ChartConstant;
import com.calnetor.common_chart.loader.BaseDataLoader;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * The market's rise and fall distribution: one bar per bucket of stocks, the rising buckets first
 * (red), a middle bucket of an odd count unchanged (grey), the falling buckets last (green).
 */
public class DistributionDataLoader extends BaseDataLoader<List<Integer>> {

    private List<BarEntry> mBarEntries;
    private List<Integer> mColors;

    public DistributionDataLoader(Context context, List<Integer> counts) {
        super(context, counts);
    }

    @Override
    protected void initParams(Context context) {
        mBarEntries = new ArrayList<>();
        mColors = new ArrayList<>();
    }

    @Override
    protected void dataConvert(List<Integer> counts) {
        // A null list leaves both lists empty.
        if (counts == null) {
            return;
        }
        int n = counts.size();
        for (int i = 0; i < n; i++) {
            Integer count = counts.get(i);
            // A null count draws a bar of height 0 rather than skipping the index, which keeps the
            // bars and colours aligned.
            mBarEntries.add(new BarEntry(i, count == null ? 0 : count));
            // The middle bucket is grey only when n is odd. For n = 5, indexes 0 and 1 are red, 2
            // is grey, and 3 and 4 are green. For n = 4, indexes 0 and 1 are red and 2 and 3 are
            // green.
            if (n % 2 == 1 && i == n / 2) {
                mColors.add(ChartConstant.COLOR_FONT_GREY);
            } else {
                mColors.add(i < n / 2 ? ChartConstant.COLOR_RED : ChartConstant.COLOR_GREEN);
            }
        }
    }

    @Override
    protected Object initMaxMinData() {
        return new MaxMin.Builder().addEntries(mBarEntries, 0).build();
    }

    public List<BarEntry> getBarEntries() {
        return mBarEntries;
    }

    public List<Integer> getColors() {
        return mColors;
    }
}
