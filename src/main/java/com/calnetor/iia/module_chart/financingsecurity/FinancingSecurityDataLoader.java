package com.calnetor.iia.module_chart.financingsecurity;

import android.content.Context;

import com.calnetor.common_chart.loader.BaseDataLoader;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * A stock's margin balance of each day, the oldest first, as the entries of one line; a day
 * without a value is left out of the line and of its range.
 */
public class FinancingSecurityDataLoader extends BaseDataLoader<List<? extends Number>> {

    private List<Entry> mEntries;

    public FinancingSecurityDataLoader(Context context, List<? extends Number> balances) {
        super(context, balances);
    }

    @Override
    protected void initParams(Context context) {
        mEntries = new ArrayList<>();
    }

    @Override
    protected void dataConvert(List<? extends Number> balances) {
        if (balances == null) {
            return;
        }
        for (int i = 0; i < balances.size(); i++) {
            Number balance = balances.get(i);
            mEntries.add(new Entry(i, balance == null ? Float.NaN : balance.floatValue()));
        }
    }

    @Override
    protected Object initMaxMinData() {
        return new MaxMin.Builder().addEntries(mEntries, 0).build();
    }

    public List<Entry> getEntries() {
        return mEntries;
    }
}
