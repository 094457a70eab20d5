/*
 * Builds a fund-flow bean from three daily net flows and checks what MoneyFlowDataLoader derives
 * from it: one bar per entry, a colour per bar and the range over all bars.
 */
package com.calnetor.iia.module_chart;

import static org.junit.Assert.assertEquals;

import com.calnetor.common_chart.ChartConstant;
import com.calnetor.iia.module_chart.moneyflow.MoneyFlowDataLoader;
import com.calnetor.iia.servicestock_api.bean.FundFlowBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The fund flow card's bars: one a day, coloured by the flow's sign, with their range. */
@RunWith(RobolectricTestRunner.class)
public class MoneyFlowDataLoaderTest {

    @Test
    public void dailyFlowsBecomeSignColouredBars() {
        // The third flow is null, yet a third bar is still expected, so a missing day keeps its
        // place in the row.
        FundFlowBean bean = new Gson().fromJson("{\"netFlows\":[120.5,-300,null]}", FundFlowBean.class);
        MoneyFlowDataLoader loader = new MoneyFlowDataLoader(RuntimeEnvironment.getApplication(), bean);

        assertEquals(3, loader.getBarEntries().size());
        assertEquals(-300f, loader.getBarEntries().get(1).getY(), 0f);
        // A red bar is expected for 120.5 and for the null entry, and a green bar for -300.
        assertEquals(Arrays.asList(ChartConstant.COLOR_RED, ChartConstant.COLOR_GREEN, ChartConstant.COLOR_RED), loader.getColors());
        assertEquals(120.5f, loader.getAllMaxMin().getMax(), 0f);
        // The absolute maximum is 300 and comes from the -300 flow, while the plain maximum stays
        // at 120.5.
        assertEquals(300f, loader.getAllMaxMin().getAbsMax(), 0f);
    }
}
