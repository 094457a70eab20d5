package com.calnetor.irr.gongyong.comm.view.mpcharts.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Told when a chart's points are pressed: type is the chart type set on the chart. */
public interface OnChartHighlightListener {

    /** A long press began on the points hs. */
    void onLongPressStart(Highlight[] hs, int type);

    /** The long press ended. */
    void onLongPressEnd();

    /** A point was picked by a tap, or by a long press (isLongPress). */
    void onValueSelected(Entry e, Highlight h, boolean isLongPress, int type);
}
