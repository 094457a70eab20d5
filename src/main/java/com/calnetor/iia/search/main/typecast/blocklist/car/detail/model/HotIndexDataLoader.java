/*
 * Turns a sorted map of day keys to values into one chart line series. Each map entry, in key
 * order, becomes an Entry whose x is its position and whose y is the value as a float, plus an
 * MPExtra that keeps the day key at the same x. initParams creates both lists, dataConvert fills
 * them, and the getters hand them to the chart.
 */
package com.calnetor.iia.search.main.typecast.blocklist.car.detail.model;

import android.content.Context;

import com.calnetor.common_chart.data.MPExtra;
import com.calnetor.common_chart.loader.BaseDataLoader;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

/**
 * One series of a model's popularity (its forum raters or its search index), value by day in
 * date order; x is the index of the day.
 */
public class HotIndexDataLoader extends BaseDataLoader<SortedMap<Long, Double>> {

    /**
     * Entry and MPExtra lists run in parallel: the item at index i of each describes the same day.
     */
    private List<Entry> mEntries;
    private List<MPExtra> mExtras;

    public HotIndexDataLoader(Context context, SortedMap<Long, Double> obj) {
        super(context, obj);
    }

    @Override
    protected void initParams(Context context) {
        mEntries = new ArrayList<>();
        mExtras = new ArrayList<>();
    }

    @Override
    protected void dataConvert(SortedMap<Long, Double> data) {
        // A null map leaves both lists empty.
        if (data == null) {
            return;
        }
        for (Map.Entry<Long, Double> point : data.entrySet()) {
            // The extra is added before the entry, so both read the same mEntries.size(); for
            // three days the pairs get x = 0, 1 and 2.
            mExtras.add(new MPExtra(mEntries.size(), point.getKey()));
            mEntries.add(new Entry(mEntries.size(), point.getValue().floatValue()));
        }
    }

    @Override
    protected Object initMaxMinData() {
        // No max or min data is supplied for this series.
        return null;
    }

    public List<Entry> getEntries() {
        return mEntries;
    }

    public List<MPExtra> getExtras() {
        return mExtras;
    }
}
