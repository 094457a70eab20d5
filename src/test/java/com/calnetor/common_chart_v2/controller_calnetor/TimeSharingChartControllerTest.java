/*
 * Drives the intraday price and trading chart controllers on real chart views under Robolectric.
 * The first test sets a price range and then the lines on the price chart, and draws into an
 * offscreen bitmap before reading the axes. It then gives the same beans to the trading controller
 * to check its totals, its maximum before and after switching, and its bar colours. The second
 * test joins both charts in a CombinedTouchWrapper and checks that a highlight set or cleared on
 * the price chart is mirrored on the trading chart.
 */
package com.calnetor.common_chart_v2.controller_calnetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.calnetor.common_chart_v2.chart.DyCombinedChart;
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingBean;
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingChartController;
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingChartData;
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.TimeSharingData;
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.datasets.AverageDataSet;
import com.calnetor.common_chart_v2.controller_calnetor.timesharing.datasets.TimeSharingDataSet;
import com.calnetor.common_chart_v2.controller_calnetor.trading.HidingDataSet;
import com.calnetor.common_chart_v2.controller_calnetor.trading.TradingChartController;
import com.calnetor.common_chart_v2.controller_calnetor.trading.TradingData;
import com.calnetor.common_chart_v2.controller_calnetor.trading.TradingDataSet;
import com.calnetor.common_chart_v2.wrapper.CombinedTouchWrapper;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.highlight.Highlight;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The intraday price and trading charts, from beans and the day's price range. */
@RunWith(RobolectricTestRunner.class)
public class TimeSharingChartControllerTest {

    /**
     * Builds one minute at a fixed time and date in which only the close, the value traded and the
     * volume vary; the other constructor arguments stay constant.
     */
    private static TimeSharingBean bean(double close, double value, double volume) {
        return new TimeSharingBean("09:30", "20240102", close, 10.0, 0.0, 0.0, volume, value, 0.0, 10.0);
    }

    /**
     * Gives the chart a 1000 by 400 size, so drawing and value-to-pixel conversions have an area
     * to work in.
     */
    private static DyCombinedChart chart() {
        DyCombinedChart chart = new DyCombinedChart(RuntimeEnvironment.getApplication());
        chart.layout(0, 0, 1000, 400);
        return chart;
    }

    @Test
    public void thePriceRangeSetsBothAxesAndTheTradingBarsSumTheDay() {
        // Three minutes whose numbers feed the trading checks: volumes 100 + 50 + 300 = 450,
        // values 1000 + 500 + 3000 = 4500, largest volume 300, largest value 3000.
        List<TimeSharingBean> beans = Arrays.asList(bean(10.5, 1000, 100), bean(10.2, 500, 50), bean(10.8, 3000, 300));
        TimeSharingData lines = new TimeSharingData();
        lines.setTimeSharingBean(new TimeSharingDataSet(beans, 0, 0), new AverageDataSet(beans, 0, 0));
        TradingData trading = new TradingData();
        trading.setTradingBean(new TradingDataSet(beans, 0, 0), new HidingDataSet(beans, 0, 0));

        DyCombinedChart priceChart = chart();
        TimeSharingChartController price = new TimeSharingChartController(priceChart);
        // previous close 10, moves of up to 10%
        price.setPrice(new TimeSharingChartData.Price("2024-01-02", 11.0, 9.0, 10.0));
        // The lines are set after the price range, so the range is already in place when the data
        // arrives.
        price.setData(lines);
        // Drawing into a bitmap runs the chart's render pass before the axes and labels are read.
        priceChart.draw(new Canvas(Bitmap.createBitmap(1000, 400, Bitmap.Config.ARGB_8888)));

        YAxis left = priceChart.getAxisLeft(0);
        // The left axis takes the given low and high, 9 and 11, as its exact bounds.
        assertEquals(9f, left.getAxisMinimum(), 1e-5f);
        assertEquals(11f, left.getAxisMaximum(), 1e-5f);
        // The third left label is the high, 11, with two decimals.
        assertEquals("11.00", left.getFormattedLabel(2));
        // The right axis shows the change from the previous close: (9 − 10) / 10 gives −10.00% at
        // its lowest label.
        assertEquals("-10.00%", priceChart.getAxisRight(0).getFormattedLabel(0));
        // The bean's time "09:30" is shown without its leading zero.
        assertEquals("9:30", priceChart.getXAxis().getFormattedLabel(0));
        // The latest bean is the last of the list, the close of 10.8.
        assertSame(beans.get(2), price.getLatestBean());

        DyCombinedChart tradingChart = chart();
        TradingChartController bars = new TradingChartController(tradingChart);
        bars.setData(trading);
        assertEquals(450.0, bars.getTotalVolume(), 1e-9);
        assertEquals(4500.0, bars.getTotalValue(), 1e-9);
        // Before any switch the bars show volume, so the maximum is the largest volume, 300.
        assertEquals(300.0, bars.getMaxData(), 1e-9);
        // the bars switch to the value traded
        bars.switchData(10);
        // After the switch the maximum is the largest value traded, 3000.
        assertEquals(3000.0, bars.getMaxData(), 1e-9);
        // a rise over the minute before is red, a fall green
        assertEquals(0xFFFF4439, tradingChart.getBarData().getDataSetByIndex(0).getColor(0));
        // The second minute closes at 10.2, below the first minute's 10.5, so its bar takes the
        // fall colour.
        assertEquals(0xFF1AAE52, tradingChart.getBarData().getDataSetByIndex(0).getColor(1));
    }

    @Test
    public void aHighlightInOneChartIsShownAtTheSameMinuteInTheOther() {
        List<TimeSharingBean> beans = Arrays.asList(bean(10.5, 1000, 100), bean(10.2, 500, 50), bean(10.8, 3000, 300));
        DyCombinedChart priceChart = chart();
        DyCombinedChart tradingChart = chart();
        TimeSharingData lines = new TimeSharingData();
        lines.setTimeSharingBean(new TimeSharingDataSet(beans, 0, 0), new AverageDataSet(beans, 0, 0));
        TradingData trading = new TradingData();
        trading.setTradingBean(new TradingDataSet(beans, 0, 0), new HidingDataSet(beans, 0, 0));
        // Only the charts are kept; each controller is reached through its chart alone.
        new TimeSharingChartController(priceChart).setData(lines);
        new TradingChartController(tradingChart).setData(trading);
        // The wrapper joins the two charts, so a selection on one is carried over to the other.
        CombinedTouchWrapper wrapper = new CombinedTouchWrapper();
        wrapper.addChart(priceChart);
        wrapper.addChart(tradingChart);

        // Takes the pixel x of minute 1, whose close is 10.2, on the price chart's left axis, so
        // that the touch lands on that minute.
        float x = (float) priceChart.getPixelForValues(1f, 10.2f, YAxis.AxisDependency.LEFT).x;
        Highlight h = priceChart.getHighlightByTouchPoint(x, 100f);
        // The true flag asks the chart to notify its selection listener; the trading chart is then
        // expected to hold a highlight at the same x.
        priceChart.highlightValue(h, true);
        assertEquals(1f, tradingChart.getHighlighted()[0].getX(), 0f);
        // The trading entry under the mirrored highlight carries the second bean, so both charts
        // point at the same minute.
        assertSame(beans.get(1), tradingChart.getData().getEntryForHighlight(tradingChart.getHighlighted()[0]).getData());

        // Clearing the price chart with null also leaves the trading chart with no highlight.
        priceChart.highlightValue(null, true);
        assertNull(tradingChart.getHighlighted());
    }
}
