/*
 * Tests BaseLineChartManager through a subclass fed a float array, where index 0 is a base price
 * and the rest are prices over five x slots. createLine turns the bean into a real line plus a NaN
 * line that fills the remaining slots. The manager derives each axis range from the data, and
 * afterMaxMinInit may then replace the left range, here centring it on the base. Each test calls
 * the wrapper's init with settings before show hands it the manager.
 */
package com.calnetor.common_chart.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.SparseArray;

import com.calnetor.common_chart.axis.BaseXAxis;
import com.calnetor.common_chart.common.chart.line.DYLineChartWrapper;
import com.calnetor.common_chart.common.components.data.DefaultLine;
import com.calnetor.common_chart.common.components.highlight.DefaultChartHighlighter;
import com.calnetor.common_chart.common.components.manager.BaseLineChartManager;
import com.calnetor.common_chart.common.components.settings.DefaultBarLineSettings;
import com.calnetor.common_chart.data.ILine;
import com.calnetor.common_chart.data.MPLine;
import com.calnetor.common_chart.data.MPMaxMinPairs;
import com.calnetor.common_chart.formatter.CommonFormatter;
import com.calnetor.common_chart.formatter.EFormatterType;
import com.calnetor.common_chart.highlight.IBarLineChartHighlightListener;
import com.calnetor.common_chart.marker.BaseMarkerView;
import com.calnetor.common_chart.marker.IBarLineMarkerView;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A line manager turns its bean into lines over a fixed x range and fixes each axis's range. */
@RunWith(RobolectricTestRunner.class)
public class BaseLineChartManagerTest {

    /**
     * A base (NaN for none), then prices; the rest of the slots kept by a NaN line, like the index
     * minute chart.
     */
    static class PriceManager extends BaseLineChartManager<float[]> {
        /**
         * Set in createLine and read in afterMaxMinInit; NaN leaves the data range as it is.
         */
        private float mBase;

        PriceManager(Context context, float... bean) {
            // The third argument gives five slots, and the tests expect the x axis to run 0..4.
            super(context, bean, 5);
        }

        @Override
        protected ILine createLine(float[] bean) {
            mBase = bean[0];
            List<Entry> real = new ArrayList<>();
            List<Entry> dummy = new ArrayList<>();
            // Slot i takes price bean[i + 1] while one exists. For the bean NaN, 10, 12, 9, slots
            // 0–2 get 10, 12 and 9, and slots 3–4 go to the NaN line.
            for (int i = 0; i < getCount(); i++) {
                if (i < bean.length - 1) {
                    real.add(new Entry(i, bean[i + 1]));
                } else {
                    dummy.add(new Entry(i, Float.NaN));
                }
            }
            // Both lines go into one DefaultLine, which the chart shows as two data sets, the
            // first with three entries.
            DefaultLine line = new DefaultLine();
            line.setLines(Arrays.<ILine>asList(new MPLine.Builder().setValues(real).build(),
                    new MPLine.Builder().setValues(dummy).build()));
            return line;
        }

        @Override
        protected void afterMaxMinInit() {
            if (!Float.isNaN(mBase)) {
                // abs is the larger distance from the base to either end of the data, so the range
                // becomes symmetric. Base 10 with data 9..12 gives abs = max(2, 1) = 2 and a range
                // of 8..12.
                float abs = Math.max(Math.abs(getLeftMinMax().getMax() - mBase), Math.abs(getLeftMinMax().getMin() - mBase));
                setLeftMinMax(new MPMaxMinPairs(mBase + abs, mBase - abs, mBase));
            }
        }

        @Override
        public void setAxisExtra(Chart chart) {
            // Only slot 0 gets a label.
            SparseArray<String> labels = new SparseArray<>();
            labels.put(0, "09:30");
            ((BaseXAxis) chart.getXAxis()).setLabels(labels);
        }

        @Override
        public IBarLineMarkerView<BaseMarkerView> createMarketView() {
            return null;
        }

        @Override
        public IBarLineChartHighlightListener createHighlightListener() {
            return new DefaultChartHighlighter();
        }
    }

    @Test
    public void beanBecomesLinesOverAllSlotsWithTheDataRange() {
        DYLineChartWrapper wrapper = new DYLineChartWrapper(RuntimeEnvironment.getApplication());
        wrapper.init(new DefaultBarLineSettings());
        // With a NaN base, afterMaxMinInit keeps the plain data range of 9..12.
        wrapper.show(new PriceManager(RuntimeEnvironment.getApplication(), Float.NaN, 10f, 12f, 9f));

        LineData data = wrapper.getChart().getData();
        assertEquals(2, data.getDataSetCount());
        assertEquals(3, data.getDataSetByIndex(0).getEntryCount());
        assertEquals(0f, wrapper.getChart().getXAxis().getAxisMinimum(), 0f);
        assertEquals(4f, wrapper.getChart().getXAxis().getAxisMaximum(), 0f);
        // NaN slots are left out of the range
        assertEquals(12f, wrapper.getChart().getAxisLeft(0).getAxisMaximum(), 0f);
        assertEquals(9f, wrapper.getChart().getAxisLeft(0).getAxisMinimum(), 0f);
        assertEquals("09:30", ((BaseXAxis) wrapper.getChart().getXAxis()).getLabels().get(0));
    }

    @Test
    public void aRangeSetAfterInitReplacesTheDataRange() {
        DYLineChartWrapper wrapper = new DYLineChartWrapper(RuntimeEnvironment.getApplication());
        wrapper.init(new DefaultBarLineSettings());
        // Base 10 triggers the symmetric range, so the minimum drops from 9 to 8 while the maximum
        // stays 12.
        wrapper.show(new PriceManager(RuntimeEnvironment.getApplication(), 10f, 10f, 12f, 9f));

        assertEquals(12f, wrapper.getChart().getAxisLeft(0).getAxisMaximum(), 0f);
        assertEquals(8f, wrapper.getChart().getAxisLeft(0).getAxisMinimum(), 0f);
        // the right side has no lines and follows the left
        assertEquals(8f, wrapper.getChart().getAxisRight(0).getAxisMinimum(), 0f);
        // The percent formatter takes a ratio, so -0.0125 prints as -1.25%.
        assertEquals("-1.25%", new CommonFormatter(EFormatterType.NUMBER_PERCENT).getFormattedValue(-0.0125f, null));
    }
}
