/*
 * Tests MoneyFlowChartController against a DyCombinedChart hosted in an activity at 1000 by 600
 * pixels. The data() helper builds one MoneyFlowEntry per minute from parallel arrays. setData
 * turns these into three line sets over 241 slots, with flows on the left axis and index prices on
 * the right. draw() renders onto a bitmap so axis ranges and labels get computed, and the later
 * tests use the drawn chart to check touch highlighting, the marker, and the mapping between
 * values and pixels.
 */
package com.calnetor.common_chart_v2.controller_calnetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnetor.common_chart.R;

import com.calnetor.common_chart_v2.chart.DyCombinedChart;
import com.calnetor.common_chart_v2.controller_calnetor.moneyflow.MoneyFlowChartController;
import com.calnetor.common_chart_v2.controller_calnetor.moneyflow.MoneyFlowData;
import com.calnetor.common_chart_v2.controller_calnetor.moneyflow.MoneyFlowEntry;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointD;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The money flow chart: beans in, lines, axes and highlights out. */
@RunWith(RobolectricTestRunner.class)
public class MoneyFlowChartControllerTest {

    private DyCombinedChart chart;
    private MoneyFlowChartController controller;

    @Before
    public void setUp() {
        // Setting the content view and idling the looper give the chart its 1000 by 600 size
        // before the controller takes it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        chart = new DyCombinedChart(activity);
        activity.setContentView(chart, new ViewGroup.LayoutParams(1000, 600));
        shadowOf(Looper.getMainLooper()).idle();
        controller = new MoneyFlowChartController(chart);
    }

    /**
     * The three arrays must be the same length. Entry i gets bar time 09:3i, which stays a valid
     * time only for up to ten entries.
     */
    private static MoneyFlowData data(float[] flows, float[] mainFlows, float[] prices) {
        List<MoneyFlowEntry> beans = new ArrayList<>();
        for (int i = 0; i < flows.length; i++) {
            MoneyFlowEntry e = new MoneyFlowEntry();
            e.setBarTime("09:3" + i);
            e.setFlow(flows[i]);
            e.setMainFlow(mainFlows[i]);
            e.setClosePrice(prices[i]);
            beans.add(e);
        }
        MoneyFlowData data = new MoneyFlowData();
        data.setFlowData(beans);
        return data;
    }

    /**
     * Drawing makes the chart compute axis ranges, label entries and the viewport, so tests call
     * it before reading them.
     */
    private void draw() {
        chart.draw(new Canvas(Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void beansBecomeThreeLinesWithTheirAxesAndTimeLabels() {
        controller.setData(data(new float[]{100f, -200f, 300f}, new float[]{50f, -50f, 150f},
                new float[]{3000f, 3010f, 3005f}));
        draw();

        LineData lines = chart.getLineData();
        assertEquals(3, lines.getDataSetCount());
        // 241 minutes, the ones past the beans empty
        assertEquals(241, lines.getDataSetByIndex(0).getEntryCount());
        // Slot 3 lies past the three beans, so it holds NaN.
        assertTrue(Float.isNaN(lines.getDataSetByIndex(0).getEntryForIndex(3).getY()));
        assertEquals(-200f, lines.getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);
        assertEquals(YAxis.AxisDependency.RIGHT, lines.getDataSetByIndex(2).getAxisDependency());
        // recoloured from the skin colours by name
        assertEquals(Color.parseColor("#3D7DFF"), lines.getDataSetByIndex(0).getColor());
        assertEquals(Color.parseColor("#F5A623"), lines.getDataSetByIndex(2).getColor());

        // left axis from both flows (-200..300), widened by a tenth of the range each way
        YAxis left = chart.getAxisLeft(0);
        // Flows and main flows together span -200..300, a range of 500, and a tenth of that, 50,
        // each way gives -250..350.
        assertEquals(-250f, left.getAxisMinimum(), 0.01f);
        assertEquals(350f, left.getAxisMaximum(), 0.01f);
        // Four labels over -250..350 step by 200: -250, -50, 150, 350.
        assertEquals(4, left.mEntryCount);
        assertEquals("-250.00", left.getFormattedLabel(0));
        // right axis from the index prices; labels outside 500..100000 stay empty
        YAxis right = chart.getAxisRight(0);
        // Prices 3000..3010 widened by a tenth of 10 give 2999..3011, and the label prints with no
        // decimals.
        assertEquals(2999f, right.getAxisMinimum(), 0.01f);
        assertEquals(3011f, right.getAxisMaximum(), 0.01f);
        assertEquals("2999", right.getFormattedLabel(0));

        // three forced x labels at 0, 120 and 240
        assertEquals(3, chart.getXAxis().mEntryCount);
        // Slot 120 ends the morning and starts the afternoon, so one label carries both times.
        assertEquals("9:30", chart.getXAxis().getFormattedLabel(0));
        assertEquals("11:30/13:00", chart.getXAxis().getFormattedLabel(1));
        assertEquals("15:00", chart.getXAxis().getFormattedLabel(2));
    }

    @Test
    public void aZeroFlowLabelHasNoMinusSign() {
        // With a single zero bean, the formatter must not print a negative zero such as -0.00.
        controller.setData(data(new float[]{0f}, new float[]{0f}, new float[]{3000f}));
        YAxis left = chart.getAxisLeft(0);
        assertFalse(left.getValueFormatter().getFormattedValue(0f, left).startsWith("-"));
    }

    @Test
    public void aTapHighlightsTheNearestEntryWithAValue() {
        controller.setData(data(new float[]{100f, -200f, 300f}, new float[]{50f, -50f, 150f},
                new float[]{3000f, 3010f, 3005f}));
        draw();
        final List<Entry> selected = new ArrayList<>();
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                selected.add(e);
            }

            @Override
            public void onNothingSelected() {
                selected.add(null);
            }
        });

        // just right of minute 1 of the main flow line
        MPPointD px = chart.getPixelForValues(1f, -50f, YAxis.AxisDependency.LEFT);
        // One pixel right of minute 1 still resolves to that entry. Data set 1 is the main flow
        // line, and data index 0 is the line data inside the combined data.
        Highlight h = chart.getHighlightByTouchPoint((float) px.x + 1f, (float) px.y);
        assertEquals(1f, h.getX(), 0f);
        assertEquals(-50f, h.getY(), 0f);
        assertEquals(1, h.getDataSetIndex());
        assertEquals(0, h.getDataIndex());
        // With the listener flag true, the listener receives the very Entry object held by data
        // set 1.
        chart.highlightValue(h, true);
        assertSame(chart.getLineData().getDataSetByIndex(1).getEntryForIndex(1), selected.get(0));
        assertSame(h, chart.getHighlighted()[0]);
        // the marker, attached once the main thread runs, shows the highlighted minute
        shadowOf(Looper.getMainLooper()).idle();
        draw();
        // The marker's time view shows bean 1's bar time, 09:31.
        TextView time = ((View) chart.getMarker()).findViewById(R.id.tv_time);
        assertEquals("09:31", time.getText().toString());

        // far right, where the minutes have no values: the last minute with a value wins
        Highlight last = chart.getHighlightByTouchPoint(990f, 300f);
        // Minutes 3 to 240 are NaN, so the tap snaps back to minute 2, the last one with a value.
        assertEquals(2f, last.getX(), 0f);

        // Clearing the highlight with the listener flag on reports onNothingSelected, which is
        // recorded as null.
        chart.highlightValue(null, true);
        assertNull(selected.get(1));
    }

    @Test
    public void valuesMapToPixelsWithinTheContentAndBack() {
        controller.setData(data(new float[]{100f, -200f, 300f}, new float[]{50f, -50f, 150f},
                new float[]{3000f, 3010f, 3005f}));
        draw();
        float left = chart.getViewPortHandler().contentLeft();
        float right = chart.getViewPortHandler().contentRight();
        float top = chart.getViewPortHandler().contentTop();
        float bottom = chart.getViewPortHandler().contentBottom();

        // x 0..240 spans the content's width; y runs upwards, the left axis top at the content top
        MPPointD start = chart.getPixelForValues(0f, -250f, YAxis.AxisDependency.LEFT);
        // The left axis runs -250..350 from the data, so its bottom maps to the content bottom and
        // its top to the content top.
        MPPointD end = chart.getPixelForValues(240f, 350f, YAxis.AxisDependency.LEFT);
        assertEquals(left, start.x, 0.01);
        assertEquals(bottom, start.y, 0.01);
        assertEquals(right, end.x, 0.01);
        assertEquals(top, end.y, 0.01);
        // the right axis has its own range over the same height
        assertEquals(top, chart.getPixelForValues(0f, 3011f, YAxis.AxisDependency.RIGHT).y, 0.01);
        // getValuesByTouchPoint inverts the same transform, returning 240 and 350 from the end
        // pixel.
        MPPointD back = chart.getTransformer(YAxis.AxisDependency.LEFT)
                .getValuesByTouchPoint((float) end.x, (float) end.y);
        assertEquals(240.0, back.x, 0.01);
        assertEquals(350.0, back.y, 0.01);
        assertNotEquals(start.x, end.x);
    }
}
