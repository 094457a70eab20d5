/*
 * Tests the kline window controller on a 1000 by 600 chart holding 300 line entries. Each entry's
 * value equals its index, and the last 50 entries have no value. Each test starts with the first
 * show and then checks the scale and the translation, which end the view at the last real entry.
 * They also check that the y axis fits only the visible entries, that moves stop at the last real
 * entry, and that highlighting by index turns dragging off until the highlight is hidden.
 */
package com.calnetor.common_chart_v2.controller_calnetor.kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;

import com.calnetor.common_chart_v2.chart.DyCombinedChart;
import com.calnetor.common_chart_v2.data.BaseLineDataSet;
import com.calnetor.common_chart_v2.utils.ChartToolUtils;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointD;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The kline window: first show, moves, visible y range and highlights by index. */
@RunWith(RobolectricTestRunner.class)
public class KlineAxisControllerTest {

    /**
     * Chart and controller are rebuilt before every test, so no test sees another's moves.
     */
    private DyCombinedChart chart;
    private KlineAxisController controller;

    @Before
    public void setUp() {
        chart = new DyCombinedChart(RuntimeEnvironment.getApplication());
        chart.layout(0, 0, 1000, 600);
        // 300 days, value = day, the last 50 placeholders without a value
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < 300; i++) {
            // Because each value equals its index, the visible y range can be read straight off
            // the visible x range.
            entries.add(new Entry(i, i < 250 ? i : Float.NaN));
        }
        CombinedData data = new CombinedData();
        data.setData(new LineData(new BaseLineDataSet(entries, "close")));
        chart.setData(data);
        // The second argument is the window the tests expect: 100 entries shown at a time.
        controller = new KlineAxisController(chart, 100);
    }

    @Test
    public void theFirstShowEndsAtTheLastRealDayAndFitsYToTheWindow() {
        controller.showChart(true);

        float[] values = ChartToolUtils.getChartMatrixValues(chart);
        float width = chart.getViewPortHandler().contentWidth();
        // 300 entries, 100 at a time: scale 3, moved so that day 249 ends the view
        assertEquals(3f, values[Matrix.MSCALE_X], 1e-4f);
        // Scaled three times, the content spans three widths; starting the view at entry 150 of
        // 300 means shifting by 150/300 × 3 = 1.5 widths to the left.
        assertEquals(-1.5f * width, values[Matrix.MTRANS_X], 0.5f);
        // The drag limit is the real share of the entries: 250 of 300.
        assertEquals(250f / 300f, controller.getDragRightRealRate(), 1e-6f);
        assertEquals(150, ChartToolUtils.getLowestVisibleX(chart));
        assertEquals(249, ChartToolUtils.getHighestVisibleX(chart));
        YAxis left = chart.getAxisLeft(0);
        // The y bounds are exactly the lowest and highest visible values, 150 and 249, with no
        // padding.
        assertEquals(150f, left.getAxisMinimum(), 1e-4f);
        assertEquals(249f, left.getAxisMaximum(), 1e-4f);
    }

    @Test
    public void aNewSeriesWithoutPlaceholdersLiftsTheDragLimit() {
        controller.showChart(true);
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < 300; i++) {
            entries.add(new Entry(i, i));
        }
        CombinedData data = new CombinedData();
        data.setData(new LineData(new BaseLineDataSet(entries, "close")));
        chart.setData(data);
        // The controller is reset before the second show; with no NaN tail the limit becomes
        // 300/300 = 1.
        controller.reset();
        controller.showChart(true);
        assertEquals(1f, controller.getDragRightRealRate(), 1e-6f);
    }

    @Test
    public void movingShiftsTheWindowAndItsYRangeButNotPastTheLastRealDay() {
        controller.showChart(true);

        // Moving right by 10 shows older entries: the window becomes 140 to 239, and the y axis
        // follows it.
        controller.moveRight(10);
        assertEquals(140, ChartToolUtils.getLowestVisibleX(chart));
        assertEquals(140f, chart.getAxisLeft(0).getAxisMinimum(), 1e-4f);
        assertEquals(239f, chart.getAxisLeft(0).getAxisMaximum(), 1e-4f);

        // A move left by 30 from 140..239 would reach 269, so it stops with entry 249, the last
        // real one, at the right edge.
        controller.moveLeft(30);
        assertEquals(249, ChartToolUtils.getHighestVisibleX(chart));
        assertEquals(249f, chart.getAxisLeft(0).getAxisMaximum(), 1e-4f);
    }

    @Test
    public void aHighlightByIndexSitsOnTheEntryPixelAndStopsDragging() {
        controller.showChart(true);

        // Highlights entry 200 by its index; because its value is also 200, the highlight's pixel
        // matches the pixel of (200, 200).
        Highlight h = controller.showChartHighLight(200);
        assertEquals(200f, h.getX(), 0f);
        MPPointD px = chart.getPixelForValues(200f, 200f, YAxis.AxisDependency.LEFT);
        assertEquals(px.x, h.getXPx(), 0.01);
        assertEquals(200f, chart.getHighlighted()[0].getX(), 0f);
        // While a highlight is shown, dragging is off.
        assertFalse(chart.isDragEnabled());
        // Index 400 lies past the 300 entries, so no highlight is made.
        assertNull(controller.showChartHighLight(400));

        // Hiding the highlight turns dragging back on and clears the chart's highlight.
        controller.hideChartHighLight();
        assertTrue(chart.isDragEnabled());
        assertNull(chart.getHighlighted());
    }
}
