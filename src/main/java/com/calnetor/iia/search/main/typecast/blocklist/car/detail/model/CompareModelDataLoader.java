/*
 * Lays several sales series on one shared x axis. dataConvert first gathers every item's dates
 * into a sorted set and records each position with its date as an MPExtra. It then maps each
 * item's points to the position of their date. For example, dates [100, 300] and [200, 300] give
 * the axis [100, 200, 300], so the two series land at x 0, 2 and at x 1, 2.
 */
package com.calnetor.iia.search.main.typecast.blocklist.car.detail.model;

import android.content.Context;

import com.calnetor.bdb.rrp.common.pb.bean.KMapAutomobileInfoProto;
import com.calnetor.common_chart.data.MPExtra;
import com.calnetor.common_chart.loader.BaseDataLoader;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The monthly sales of a model and its competing series on one date axis: x is the index of a
 * date in the union of all series' dates; one line and one legend name a series.
 */
public class CompareModelDataLoader extends BaseDataLoader<KMapAutomobileInfoProto.KMapAutomobileForumRatersWithSalesInfos> {

    private List<String> mLegendList;
    private List<List<Entry>> mLines;
    private List<MPExtra> mExtras;

    public CompareModelDataLoader(Context context, KMapAutomobileInfoProto.KMapAutomobileForumRatersWithSalesInfos obj) {
        super(context, obj);
    }

    @Override
    protected void initParams(Context context) {
        mLegendList = new ArrayList<>();
        mLines = new ArrayList<>();
        mExtras = new ArrayList<>();
    }

    @Override
    protected void dataConvert(KMapAutomobileInfoProto.KMapAutomobileForumRatersWithSalesInfos data) {
        if (data == null) {
            return;
        }
        TreeSet<Long> dates = new TreeSet<>();
        for (KMapAutomobileInfoProto.KMapAutomobileForumRatersWithSalesItem item : data.getItemsList()) {
            // Dates come from every item, even one with no sales, so the axis can hold dates that
            // have no point.
            dates.addAll(item.getDatesList());
        }
        List<Long> axis = new ArrayList<>(dates);
        for (int i = 0; i < axis.size(); i++) {
            mExtras.add(new MPExtra(i, axis.get(i)));
        }
        for (KMapAutomobileInfoProto.KMapAutomobileForumRatersWithSalesItem item : data.getItemsList()) {
            List<Entry> line = new ArrayList<>();
            // Pairs stop at the shorter of the date and sales lists.
            for (int i = 0; i < item.getDatesCount() && i < item.getSalesCount(); i++) {
                // indexOf always finds the date, since the axis holds every item's dates.
                line.add(new Entry(axis.indexOf(item.getDates(i)), item.getSales(i)));
            }
            // A series with no points gets neither a line nor a legend name, so legend index i
            // always names line i.
            if (!line.isEmpty()) {
                mLegendList.add(item.getName());
                mLines.add(line);
            }
        }
    }

    @Override
    protected Object initMaxMinData() {
        return null;
    }

    /** Whether any series has a point. */
    public boolean hasData() {
        return !mLines.isEmpty();
    }

    public List<String> getLegendList() {
        return mLegendList;
    }

    public List<List<Entry>> getLines() {
        return mLines;
    }

    public List<MPExtra> getExtras() {
        return mExtras;
    }
}
