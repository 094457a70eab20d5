/*
 * Tests two controllers that draw a per-minute series on the left axis and the index on the right
 * axis of a DyCombinedChart. ZhangTingData holds limit-up change entries and an index time-sharing
 * set, and it counts as ready only once both are set. BeiShangChartController reads northbound
 * capital flows parsed by Gson, taking net values for the left line and close prices for the
 * right. setData turns each into two line sets, and the left axis gets its formatter and range
 * from the left values.
 */
package com.calnetor.common_chart_v2.controller_calnetor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calnetor.common_chart_v2.chart.DyCombinedChart;
import com.calnetor.common_chart_v2.controller_calnetor.beishangchart.BeiShangChartController;
import com.calnetor.common_chart_v2.controller_calnetor.beishangchart.BeiShangData;
import com.calnetor.common_chart_v2.controller_calnetor.beishangchart.HkCapitalFlow;
import com.calnetor.common_chart_v2.controller_calnetor.zhangting.ZhangTingChartController;
import com.calnetor.common_chart_v2.controller_calnetor.zhangting.ZhangTingData;
import com.calnetor.common_chart_v2.data.IdxTimeSharingDataSet;
import com.calnetor.irr.rrp_api.servicestock.bean.Point;
import com.calnetor.irr.rrp_api.servicestock.bean.PrevLimitChgEntry;
import com.calnetor.irr.rrp_api.servicestock.bean.TimeSharingBean;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The Shanghai/Shenzhen market card's charts: beans become a left line and the index on the right. */
@RunWith(RobolectricTestRunner.class)
public class HsMarketChartControllersTest {

    @Test
    public void limitUpChangesAndIndexMakeTwoAxesOnceBothAreHere() {
        DyCombinedChart chart = new DyCombinedChart(RuntimeEnvironment.getApplication());
        ZhangTingChartController<DyCombinedChart> controller = new ZhangTingChartController<>(chart);
        ZhangTingData data = new ZhangTingData();
        PrevLimitChgEntry up = new PrevLimitChgEntry();
        up.setPrevLimitChg(3.5);
        PrevLimitChgEntry down = new PrevLimitChgEntry();
        down.setPrevLimitChg(-1.5);
        data.setZhangTingData(Arrays.asList(up, down));
        // Only the change entries are set so far, so the data is not ready yet.
        assertFalse(data.isAllDataReady());
        data.setTimeSharingBean(new IdxTimeSharingDataSet(new TimeSharingBean.DataBean(null,
                Arrays.asList(new Point("0930", null, 3000.0, 0.0, 0.0, 0.0)), "")));
        assertTrue(data.isAllDataReady());
        // getLastPoints gives the last change entry in the list, here the -1.5 one.
        assertEquals(down, data.getLastPoints());

        controller.setData(data);
        LineData lines = chart.getData().getLineData();
        assertEquals(2, lines.getDataSetCount());
        // Two change entries still yield 241 slots in the left line.
        assertEquals(241, lines.getDataSetByIndex(0).getEntryCount());
        assertEquals(YAxis.AxisDependency.RIGHT, lines.getDataSetByIndex(1).getAxisDependency());
        // The 0.5 tolerance lets the axis sit a little past 3.5 and -1.5.
        assertEquals(3.5f, chart.getAxisLeft(0).getAxisMaximum(), 0.5f);
        assertEquals(-1.5f, chart.getAxisLeft(0).getAxisMinimum(), 0.5f);
        assertTrue(chart.getAxisRight(0).isEnabled());
        // The changes are already in percent, so 3.5 prints as 3.50% with no scaling.
        assertEquals("3.50%", chart.getAxisLeft(0).getValueFormatter().getFormattedValue(3.5f, chart.getAxisLeft(0)));
        assertEquals(1, chart.getAxisLeft(0).getLimitLines().size());
    }

    @Test
    public void northboundNetValuesGoLeftWithTheirUnitAndTheIndexRight() {
        DyCombinedChart chart = new DyCombinedChart(RuntimeEnvironment.getApplication());
        BeiShangChartController controller = new BeiShangChartController(chart);
        // The second minute has no netValue key, and the left line shows it as NaN.
        List<HkCapitalFlow> flows = new Gson().fromJson(
                "[{\"barTime\":\"09:30\",\"netValue\":-250000000,\"closePrice\":3010},"
                        + "{\"barTime\":\"09:31\",\"closePrice\":3020}]",
                new TypeToken<List<HkCapitalFlow>>() { }.getType());
        BeiShangData data = new BeiShangData();
        data.setNetData(flows);
        controller.setData(data);

        LineData lines = chart.getData().getLineData();
        assertEquals(-2.5e8f, lines.getDataSetByIndex(0).getEntryForIndex(0).getY(), 1f);
        // a minute without a published value draws nothing
        assertTrue(Float.isNaN(lines.getDataSetByIndex(0).getEntryForIndex(1).getY()));
        assertEquals(3020f, lines.getDataSetByIndex(1).getEntryForIndex(1).getY(), 0f);
        assertEquals(YAxis.AxisDependency.RIGHT, lines.getDataSetByIndex(1).getAxisDependency());
        // 亿 is 10^8, so -2.5e8 reads as -2.50亿.
        assertEquals("-2.50亿", chart.getAxisLeft(0).getValueFormatter().getFormattedValue(-2.5e8f, chart.getAxisLeft(0)));
    }
}
