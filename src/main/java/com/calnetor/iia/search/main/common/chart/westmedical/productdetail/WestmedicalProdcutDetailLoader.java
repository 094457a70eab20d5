/*
 * Turns one western-medicine product item into two bar series: its year sales as a bar at x 0 and
 * its sale percent as a bar at x 1, each only when the item has that field. The item is handed to
 * the base loader at construction. initParams creates the lists that dataConvert fills, so it has
 * to run first, and initMaxMinData builds the range of each series from them.
 */
package com.calnetor.iia.search.main.common.chart.westmedical.productdetail;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.KMapWesternMedicineInfoProto;
import com.calnetor.common_chart.loader.BaseDataLoader;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * One product's year sales (yuan) and market share (percent), each a bar at its own x index.
 */
public class WestmedicalProdcutDetailLoader extends BaseDataLoader<KMapWesternMedicineInfoProto.KMapWesternMedicineProductionItem> {

    private List<BarEntry> mSalesEntries;
    private List<BarEntry> mShareEntries;

    public WestmedicalProdcutDetailLoader(Context context, KMapWesternMedicineInfoProto.KMapWesternMedicineProductionItem obj) {
        super(context, obj);
    }

    @Override
    protected void initParams(Context context) {
        mSalesEntries = new ArrayList<>();
        mShareEntries = new ArrayList<>();
    }

    @Override
    protected void dataConvert(KMapWesternMedicineInfoProto.KMapWesternMedicineProductionItem data) {
        // A null item or a missing field leaves that list empty, so no zero bar is added.
        if (data == null) {
            return;
        }
        if (data.hasYearSales()) {
            // The item's values are cast down to float because BarEntry stores floats.
            mSalesEntries.add(new BarEntry(0, (float) data.getYearSales()));
        }
        if (data.hasSalePercent()) {
            mShareEntries.add(new BarEntry(1, (float) data.getSalePercent()));
        }
    }

    @Override
    protected Object initMaxMinData() {
        return new MaxMin.Builder()
                .addEntries(mSalesEntries, 0)
                .addEntries(mShareEntries, 1)
                .build();
    }

    public List<BarEntry> getSalesEntries() {
        return mSalesEntries;
    }

    public List<BarEntry> getShareEntries() {
        return mShareEntries;
    }
}
