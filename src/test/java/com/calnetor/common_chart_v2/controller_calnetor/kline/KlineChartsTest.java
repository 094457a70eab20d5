/*
 * Checks that kline bars are turned into indicator values and chart data by KlineChartData. The
 * data merges new bars by date and puts older bars in front. The last test wires a main controller
 * and a sub controller through CombinedKlineAxisWrapper. It checks that the sub chart shows
 * volume, switches to RSI on a tap, and copies the main chart's translation and scale after a
 * move.
 */
package com.calnetor.common_chart_v2.controller_calnetor.kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;

import com.calnetor.common_chart_v2.chart.DyCombinedChart;
import com.calnetor.common_chart_v2.controller_calnetor.kline.kline.KlineController;
import com.calnetor.common_chart_v2.controller_calnetor.kline.subkline.KlineSubController;
import com.calnetor.common_chart_v2.utils.ChartToolUtils;
import com.calnetor.irr.rrp_api.servicestock.setting.AvgLineSettingsInfo;
import com.calnetor.irr.rrp_api.servicestock.setting.ChufuquanEnum;
import com.calnetor.irr.rrp_api.servicestock.setting.EKlineSubChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Kline bars become indicators and chart data; the main and sub charts move together. */
@RunWith(RobolectricTestRunner.class)
public class KlineChartsTest {

    /**
     * Each bar opens and closes at the given value, with a high and low one above and below.
     * Volume is 100 times the bar's place in the call, and the day is appended to the date without
     * padding.
     */
    private static List<KLineBean> bars(int from, float... closes) {
        List<KLineBean> list = new ArrayList<>();
        for (int i = 0; i < closes.length; i++) {
            KLineBean bean = new KLineBean();
            bean.setDate("2024-01-" + (from + i));
            bean.setOpen(closes[i]);
            bean.setHigh(closes[i] + 1f);
            bean.setLow(closes[i] - 1f);
            bean.setClose(closes[i]);
            bean.setVolume(100.0 * (i + 1));
            list.add(bean);
        }
        return list;
    }

    /**
     * Enables only the first average line, with the given period.
     */
    private static Map<String, AvgLineSettingsInfo> ma1Of(int period) {
        Map<String, AvgLineSettingsInfo> settings = new HashMap<>();
        settings.put("AVG_LINE_1", new AvgLineSettingsInfo(true, period));
        return settings;
    }

    @Test
    public void indicatorsAreWorkedOutFromTheCloses() {
        KlineChartData data = new KlineChartData(200, 200, 60);
        data.refreshData(bars(1, 10f, 11f, 10f, 12f), ma1Of(2));
        List<KLineBean> beans = data.getKLineBeans();

        // MA over the set period of 2 bars, none before two are loaded
        assertNull(beans.get(0).getMaIndex0());
        // With a period of 2: (10 + 11) / 2 = 10.5 at bar 1, and (10 + 12) / 2 = 11 at bar 3.
        assertEquals(10.5f, beans.get(1).getMaIndex0(), 1e-4f);
        assertEquals(11f, beans.get(3).getMaIndex0(), 1e-4f);
        // RSI6: the first change (+1) is all rise; then a fall of 1 smooths the rises to
        // (0 + 5 * 1) / 6 and the changes to (1 + 5 * 1) / 6 = 1, giving 83.33
        assertNull(beans.get(0).getRs6());
        assertEquals(100f, beans.get(1).getRs6(), 1e-3f);
        assertEquals(500f / 6f, beans.get(2).getRs6(), 1e-2f);
        // BIAS needs 6 bars
        assertNull(beans.get(3).getBias6());
        // the main chart's lines carry their bars
        assertSame(beans.get(2), data.getKlineData().getLineData().getDataSetByIndex(0).getEntryForIndex(2).getData());
        // The candle set has one entry per bar.
        assertEquals(4, data.getKlineData().getCandleData().getDataSetByIndex(0).getEntryCount());
    }

    @Test
    public void newBarsReplaceTheSameDayAndOlderOnesGoInFront() {
        KlineChartData data = new KlineChartData(200, 200, 60);
        data.refreshData(bars(10, 10f, 11f), ma1Of(5));
        // Days 11 and 12 arrive after days 10 and 11: day 11 is replaced by the new close of 13
        // and day 12 is added, giving three bars.
        data.refreshData(bars(11, 13f, 14f), ma1Of(5));
        assertEquals(3, data.getKLineBeans().size());
        assertEquals(13f, data.getKLineBeans().get(1).getClose(), 0f);

        // Six older bars, days 4 to 9, go in front of the three: 9 bars in all, and the first date
        // is the unpadded day 4.
        data.loadMoreData(bars(4, 1f, 2f, 3f, 4f, 5f, 6f), ma1Of(5));
        assertEquals(9, data.getKLineBeans().size());
        assertEquals("2024-01-4", data.getFirstKLineBean().getDate());
        // with the older bars, BIAS6 of the last bar has its six closes
        float ma6 = (4f + 5f + 6f + 10f + 13f + 14f) / 6f;
        assertEquals((14f - ma6) / ma6 * 100f, data.getKLineBeans().get(8).getBias6(), 1e-3f);
    }

    @Test
    public void subChartFollowsTheTypeAndMovesWithTheMainChart() {
        DyCombinedChart main = new DyCombinedChart(RuntimeEnvironment.getApplication());
        DyCombinedChart sub = new DyCombinedChart(RuntimeEnvironment.getApplication());
        main.layout(0, 0, 1000, 600);
        sub.layout(0, 0, 1000, 200);
        KlineController mainController = new KlineController(main, 20);
        KlineSubController subController = new KlineSubController(sub, 20);
        // The wrapper links the axis controllers, so a move applied to it reaches both charts.
        CombinedKlineAxisWrapper wrapper = new CombinedKlineAxisWrapper(null);
        wrapper.addChart(mainController.getAxisController());
        wrapper.addChart(subController.getAxisController());

        float[] closes = new float[100];
        for (int i = 0; i < closes.length; i++) {
            // Closes cycle from 10 to 16, which gives rises and falls across 100 bars.
            closes[i] = 10f + i % 7;
        }
        KlineChartData data = new KlineChartData(200, 200, 60);
        data.refreshData(bars(1, closes), ma1Of(5));
        mainController.setData(data.getKlineData(), ChufuquanEnum.BEFORE);
        // The main controller gets only the kline part, while the sub controller gets the whole
        // data and sets its price adjustment.
        subController.setData(data, ChufuquanEnum.BEFORE);
        assertEquals(ChufuquanEnum.BEFORE, data.getCurFuQuan());
        // volume as bars, red when the bar closes at or above its open
        assertEquals(300f, sub.getData().getBarData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0f);

        subController.setKlineSubCharts(Arrays.asList(EKlineSubChart.VOLUME, EKlineSubChart.RSI));
        // After the tap the sub chart shows RSI, the other listed type: three lines and no bars.
        subController.onChartSingleTapped();
        assertEquals(EKlineSubChart.RSI, subController.getCurChartType());
        assertEquals(3, sub.getData().getLineData().getDataSetCount());
        assertNull(sub.getData().getBarData());

        float before = ChartToolUtils.getCurTransX(main);
        // Moving right raises the main chart's translation; the sub chart must end at the same
        // translation and scale.
        wrapper.moveRight();
        float[] m = ChartToolUtils.getChartMatrixValues(main);
        assertTrue(m[Matrix.MTRANS_X] > before);
        float[] s = ChartToolUtils.getChartMatrixValues(sub);
        assertEquals(m[Matrix.MTRANS_X], s[Matrix.MTRANS_X], 0.01f);
        assertEquals(m[Matrix.MSCALE_X], s[Matrix.MSCALE_X], 0.01f);
    }
}
