/*
 * Tests two chart wrappers on their own: DYHorizontalBarChartWrapper with a mask view and
 * HorizontalBarChartSettings, and DYBubbleChart's zoom reporting. Settings changed after init
 * still reach the chart's axes. A pinch turns into a zoom call only for the axis whose scale
 * moved.
 */
package com.calnetor.common_chart.common;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.calnetor.common_chart.common.chart.bubble.DYBubbleChart;
import com.calnetor.common_chart.common.chart.horizontalbar.DYHorizontalBarChartWrapper;
import com.calnetor.common_chart.common.components.settings.HorizontalBarChartSettings;
import com.calnetor.common_chart.listener.OnChartZoomListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The chart wrappers the forecast and paper screens use: settings after init, mask, zoom steps. */
@RunWith(RobolectricTestRunner.class)
public class ChartWrappersTest {

    @Test
    public void horizontalBarSettingsStyleTheRightAxesAndTheMaskWaits() {
        DYHorizontalBarChartWrapper wrapper = new DYHorizontalBarChartWrapper(RuntimeEnvironment.getApplication());
        View mask = new View(RuntimeEnvironment.getApplication());
        // The mask is set before init and stays GONE until setMaskViewVisibility asks otherwise.
        wrapper.setMaskView(mask);
        HorizontalBarChartSettings settings = new HorizontalBarChartSettings();
        settings.setShowZeroLimitLine(false);
        wrapper.init(settings);
        // This is set after init, yet the right axis ends with seven labels, so the settings
        // object keeps feeding the chart after init.
        settings.setRightYAxis((index, axis) -> axis.setLabelCount(7, false));

        assertEquals(7, wrapper.getChart().getAxisRight(0).getLabelCount());
        // With the zero limit line turned off, the left axis carries no limit lines.
        assertEquals(0, wrapper.getChart().getAxisLeft(0).getLimitLines().size());
        assertEquals(View.GONE, mask.getVisibility());
        wrapper.setMaskViewVisibility(View.VISIBLE);
        assertEquals(View.VISIBLE, mask.getVisibility());
    }

    @Test
    public void aPinchStepIsReportedForTheAxisItScaled() {
        DYBubbleChart chart = new DYBubbleChart(RuntimeEnvironment.getApplication());
        final List<String> steps = new ArrayList<>();
        chart.setOnChartZoomListener(new OnChartZoomListener() {
            @Override
            public void zoomX(float zoomProportion) {
                steps.add("x" + zoomProportion);
            }

            @Override
            public void zoomY(float zoomProportion) {
                steps.add("y" + zoomProportion);
            }
        });
        // The scale is 2 on x and 1 on y, so only the x step is reported, as "x2.0", since a
        // factor of 1 leaves y unchanged.
        chart.getOnChartGestureListener().onChartScale(null, 2f, 1f);
        assertEquals("[x2.0]", steps.toString());
    }
}
