/*
 * Turns a western medicine sales bean into chart data. dataConvert walks the year list once. It
 * records a label for every year, and it adds a bar entry and a line entry wherever the matching
 * array holds a value at that index. Each entry's x is the year's position in the list, so the
 * labels from getYears stay aligned with both series even when some years have no point.
 */
package com.calnetor.iia.search.main.common.chart.westmedical.salesdetail;

import android.content.Context;

import com.calnetor.common_chart.loader.BaseDataLoader;
import com.calnetor.iia.search.main.typecast.blocklist.westmedical.kindsales.detail.WesternSalesDetailBean;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * One x index a year of the bean: the sales in wan yuan as bars, the market share in percent as a
 * line. Years whose value is missing (below -Double.MAX_VALUE / 2) get no entry.
 */
public class WestMedicalSaleDetailLoader extends BaseDataLoader<WesternSalesDetailBean> {

    private List<String> mYears;
    private List<BarEntry> mSaleEntries;
    private List<Entry> mPercentEntries;

    public WestMedicalSaleDetailLoader(Context context, WesternSalesDetailBean obj) {
        super(context, obj);
    }

    @Override
    protected void initParams(Context context) {
        mYears = new ArrayList<>();
        mSaleEntries = new ArrayList<>();
        mPercentEntries = new ArrayList<>();
    }

    @Override
    protected void dataConvert(WesternSalesDetailBean data) {
        if (data == null || data.getYearsList() == null) {
            return;
        }
        for (int i = 0; i < data.getYearsList().size(); i++) {
            String year = data.getYearsList().get(i);
            // A year longer than four characters keeps only its first four. A null year becomes
            // the text "null", so every index still gets a label.
            mYears.add(year != null && year.length() > 4 ? year.substring(0, 4) : String.valueOf(year));
            // Sales are divided by 10000, so 1,250,000 becomes 125.0. An index past the end of
            // either array is skipped rather than read.
            if (data.getSaleList() != null && i < data.getSaleList().length && data.getSaleList()[i] >= -Double.MAX_VALUE / 2) {
                mSaleEntries.add(new BarEntry(i, (float) (data.getSaleList()[i] / 10000)));
            }
            if (data.getSalesPercentList() != null && i < data.getSalesPercentList().length && data.getSalesPercentList()[i] >= -Double.MAX_VALUE / 2) {
                mPercentEntries.add(new Entry(i, (float) data.getSalesPercentList()[i]));
            }
        }
    }

    @Override
    protected Object initMaxMinData() {
        return new MaxMin.Builder()
                .addEntries(mSaleEntries, 0)
                .addEntries(mPercentEntries, 1)
                .build();
    }

    public List<String> getYears() {
        return mYears;
    }

    public List<BarEntry> getSaleEntries() {
        return mSaleEntries;
    }

    public List<Entry> getPercentEntries() {
        return mPercentEntries;
    }
}
