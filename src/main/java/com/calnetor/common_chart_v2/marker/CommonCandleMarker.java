/*
 * Fills a marker with two lines of text for the highlighted entry, x above y. DyCandleEntry and
 * CommonLineEntry supply their own texts. For other entries, or when the y text is null, y comes
 * from the entry's value through number2Round. Any text still null shows as "--".
 */
package com.calnetor.common_chart_v2.marker;

import android.content.Context;
import android.widget.TextView;

import com.calnetor.common_chart.R;
import com.calnetor.common_chart_v2.data.CommonLineEntry;
import com.calnetor.common_chart_v2.data.DyCandleEntry;
import com.calnetor.common_chart_v2.utils.NumberFormatUtils;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Marker of a candle (or line) entry: its x text and its y text, or the value when it has none.
 */
public class CommonCandleMarker extends MarkerView {

    private final TextView mTvTime;

    public CommonCandleMarker(BarLineChartBase chart, Context context) {
        super(context, R.layout.common_chart_deault_marker_black);
        setChartView(chart);
        mTvTime = findViewById(R.id.tv_time);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        String x = null;
        String y = null;
        if (e instanceof DyCandleEntry) {
            x = ((DyCandleEntry) e).getxStr();
            y = ((DyCandleEntry) e).getyStr();
        } else if (e instanceof CommonLineEntry) {
            x = ((CommonLineEntry) e).getxStr();
            y = ((CommonLineEntry) e).getyStr();
        }
        // A null entry leaves both texts null, so the marker reads "--" on both lines.
        if (y == null && e != null) {
            y = NumberFormatUtils.number2Round(e.getY());
        }
        mTvTime.setText((x == null ? "--" : x) + "\n" + (y == null ? "--" : y));
        // super runs after the text is set, so the base class measures and lays out the view to
        // fit the new text.
        super.refreshContent(e, highlight);
    }
}
