/*
 * Builds the chart entries once, in the constructor, and hands them out through getEntries. The
 * list is never rebuilt, so a new answer needs a new instance.
 */
package com.calnetor.iia.stockmarket.common.bean;

import android.content.Context;

import com.calnetor.irr.rrp_api.servicestock.bean.Point;
import com.calnetor.irr.rrp_api.servicestock.bean.TimeSharingBean;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

/**
 * The minute prices of a time-sharing answer as chart entries, one per minute in order.
 */
public class TimeSharingChartBean {

    private final List<Entry> mEntries = new ArrayList<>();

    public TimeSharingChartBean(Context context, TimeSharingBean bean) {
        // A null at any step of the chain leaves the list empty instead of throwing.
        if (bean == null || bean.getData() == null || bean.getData().getPoints() == null) return;
        int i = 0;
        for (Point point : bean.getData().getPoints()) {
            // i advances even past null points, so each entry's x keeps its point's position. For
            // points [p0, null, p2], the entries get x values 0 and 2. Each Point is also stored
            // as its entry's data.
            if (point != null) mEntries.add(new Entry(i, (float) point.getClosePrice(), point));
            i++;
        }
    }

    /**
     * Returns the live list itself, so changes made through it change this bean.
     */
    public List<Entry> getEntries() {
        return mEntries;
    }
}
