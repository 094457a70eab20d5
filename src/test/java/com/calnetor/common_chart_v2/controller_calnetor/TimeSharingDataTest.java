/*
 * Checks how intraday beans turn into the time-sharing line, the running-average line and the
 * comparison line. The line set spans a fixed 241-slot day, with NaN after the last real minute.
 * The averages are written back into the beans, and the chart's axes are derived from the data.
 * Two further tests add, repeat, replace and clear a comparison set. They check the data set count
 * and the comparing values stored in the beans.
 */
package com.calnetor.common_chart_v2.controller_calnetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.calnetor.common_chart_v2.chart.DyCombinedChart;
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingBean;
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingData;
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.datasets.AverageDataSet;
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.datasets.ComparingDataSet;
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.datasets.TimeSharingDataSet;
import com.github.mikephil.charting.components.YAxis;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Intraday beans become the time-sharing lines, their averages and the comparison line. */
@RunWith(RobolectricTestRunner.class)
public class TimeSharingDataTest {

    /**
     * Builds one minute in which only the close, the value traded and the volume vary.
     */
    private static TimeSharingBean bean(double close, double value, double volume) {
        return new TimeSharingBean("09:30", "20240102", close, 9.5, 0.0, 0.0, volume, value, 0.0, 9.8);
    }

    /**
     * Each call creates new bean objects, so separate calls never share beans.
     */
    private static List<TimeSharingBean> minutes() {
        // the second minute trades nothing, so the average carries over
        return Arrays.asList(bean(10, 1000, 100), bean(11, 0, 0), bean(12, 3300, 300));
    }

    @Test
    public void minutesBecomeLinesOverTheWholeDayOnTheChart() {
        List<TimeSharingBean> beans = minutes();
        TimeSharingDataSet line = new TimeSharingDataSet(beans, 0, 0);
        // The average set gets its own new beans from a second call; the averages checked below
        // are read from the line's beans.
        AverageDataSet average = new AverageDataSet(minutes(), 0, 0);
        TimeSharingData data = new TimeSharingData();
        data.setTimeSharingBean(line, average);

        // The line always spans 241 slots, even though only three minutes have data.
        assertEquals(241, line.getEntryCount());
        assertEquals(12f, line.getEntryForIndex(2).getY(), 0f);
        // Each real entry carries its bean as data.
        assertSame(beans.get(2), line.getEntryForIndex(2).getData());
        // Slots after the last real minute have NaN as y, so nothing is drawn there.
        assertTrue(Float.isNaN(line.getEntryForIndex(3).getY()));
        // running average: 1000/100, carried over, then 4300/400
        assertEquals(10.0, beans.get(1).getAverage(), 1e-9);
        assertEquals(10.75, beans.get(2).getAverage(), 1e-9);
        // Unlike the line, the average set holds only the three real minutes.
        assertEquals(3, average.getEntryCount());
        assertEquals(10.75f, average.getEntryForIndex(2).getY(), 1e-6f);
        // The latest bean is the last real minute, not a NaN slot.
        assertSame(beans.get(2), data.getLatestBean());

        DyCombinedChart chart = new DyCombinedChart(RuntimeEnvironment.getApplication());
        chart.layout(0, 0, 800, 400);
        chart.setData(data);
        // the day's 241 minutes with half a step on each side
        assertEquals(-0.5f, chart.getXAxis().getAxisMinimum(), 1e-6f);
        assertEquals(240.5f, chart.getXAxis().getAxisMaximum(), 1e-6f);
        // y from the prices 10..12, a tenth of the range added on each side
        assertEquals(9.8f, chart.getAxisLeft(0).getAxisMinimum(), 1e-4f);
        assertEquals(12.2f, chart.getAxisLeft(0).getAxisMaximum(), 1e-4f);
    }

    @Test
    public void theComparisonLineIsAddedOnceAndClearedFromTheMinutes() {
        List<TimeSharingBean> beans = minutes();
        TimeSharingData data = new TimeSharingData();
        data.setTimeSharingBean(new TimeSharingDataSet(beans, 0, 0), new AverageDataSet(beans, 0, 0));
        ComparingDataSet compare = new ComparingDataSet(
                Arrays.asList(bean(20, 100, 10), bean(21, 100, 10)), 0, 0);

        // Setting the same comparison set twice keeps a single copy: the line, the average and the
        // comparison, three sets in all.
        data.setCompareDataSet(compare);
        data.setCompareDataSet(compare);
        assertEquals(3, data.getLineData().getDataSetCount());
        // Minute 1 takes the close of the second compared bean, 21.
        assertEquals(21.0, beans.get(1).getComparingValue(), 1e-9);
        // the comparison line has its own left axis
        assertEquals(YAxis.AxisDependency.LEFT, compare.getAxisDependency());
        // Index 1 places the comparison on a second left axis, apart from the price axis at index
        // 0.
        assertEquals(1, compare.getAxisDependencyIndex());
        // Minute 2 has no compared bean, so its comparing value is NaN rather than null.
        assertTrue(Double.isNaN(beans.get(2).getComparingValue()));

        data.clearCompareDataSet();
        assertEquals(2, data.getLineData().getDataSetCount());
        // After clearing, the comparing values are null, unlike the NaN of a minute that had no
        // match.
        assertNull(beans.get(1).getComparingValue());
    }

    @Test
    public void anotherComparedStockReplacesTheComparisonLine() {
        List<TimeSharingBean> beans = minutes();
        TimeSharingData data = new TimeSharingData();
        data.setTimeSharingBean(new TimeSharingDataSet(beans, 0, 0), new AverageDataSet(beans, 0, 0));
        ComparingDataSet first = new ComparingDataSet(Arrays.asList(bean(20, 100, 10)), 0, 0);
        ComparingDataSet second = new ComparingDataSet(Arrays.asList(bean(30, 100, 10)), 0, 0);

        // A second set takes the place of the first, so the count stays at three and the first set
        // is gone.
        data.setCompareDataSet(first);
        data.setCompareDataSet(second);
        assertEquals(3, data.getLineData().getDataSetCount());
        assertFalse(data.getLineData().contains(first));
        // Clearing after a replacement also removes the replacing set, leaving the line and the
        // average.
        data.clearCompareDataSet();
        assertEquals(2, data.getLineData().getDataSetCount());
    }
}
