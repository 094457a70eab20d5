/*
 * Feeds eleven counts to the rise-and-fall bar controller on a 1100 by 400 chart and draws it
 * once. It then checks one bar per count, the colours by position, a y axis that starts at zero
 * and the labels at both ends. A tap inside bar 3 must reach the click listener with index 3.
 */
package com.calnetor.common_chart_v2.controller_calnetor;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.calnetor.common_chart_v2.chart.DyCombinedChart;
import com.calnetor.common_chart_v2.controller_calnetor.bar.ZhangDieRangeBarController;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.MPPointD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The rise and fall distribution: eleven counts become coloured, labelled bars; a tap names its bar. */
@RunWith(RobolectricTestRunner.class)
public class ZhangDieRangeBarControllerTest {

    @Test
    public void countsBecomeBucketBarsAndATapNamesTheBar() {
        DyCombinedChart chart = new DyCombinedChart(RuntimeEnvironment.getApplication());
        chart.layout(0, 0, 1100, 400);
        // The controller is generic over the chart type it drives.
        ZhangDieRangeBarController<DyCombinedChart> controller = new ZhangDieRangeBarController<>(chart);
        final List<Integer> clicked = new ArrayList<>();
        // Records the index of each tapped bar.
        controller.setBarClickListener(clicked::add);
        // Eleven counts, one per bar from index 0 to 10; bar 3 has 400.
        controller.setZhangDieData(30, 50, 120, 400, 1200, 80, 900, 300, 90, 40, 10);
        chart.draw(new Canvas(Bitmap.createBitmap(1100, 400, Bitmap.Config.ARGB_8888)));

        BarData bars = chart.getBarData();
        assertEquals(11, bars.getDataSetByIndex(0).getEntryCount());
        // Colour depends on position: the first bar is red, the middle bar 5 grey and the last bar
        // green.
        assertEquals(Color.parseColor("#FF4439"), bars.getDataSetByIndex(0).getColor(0));
        assertEquals(Color.parseColor("#999999"), bars.getDataSetByIndex(0).getColor(5));
        assertEquals(Color.parseColor("#1AAE52"), bars.getDataSetByIndex(0).getColor(10));
        // bars stand on zero, with room for their counts above
        assertEquals(0f, chart.getAxisLeft(0).getAxisMinimum(), 0f);
        // The two end buckets, x 0 and x 10, carry their own text labels.
        assertEquals("涨停", chart.getXAxis().getValueFormatter().getFormattedValue(0f, chart.getXAxis()));
        assertEquals("跌停", chart.getXAxis().getValueFormatter().getFormattedValue(10f, chart.getXAxis()));

        // Takes the pixel of y 200 at bar 3, halfway up a bar of 400, so the touch falls inside
        // the bar; the 5-pixel shift stays within the bar's width.
        MPPointD bar3 = chart.getPixelForValues(3f, 200f, YAxis.AxisDependency.LEFT);
        chart.highlightValue(chart.getHighlightByTouchPoint((float) bar3.x + 5f, (float) bar3.y), true);
        assertEquals(Integer.valueOf(3), clicked.get(0));
    }
}
