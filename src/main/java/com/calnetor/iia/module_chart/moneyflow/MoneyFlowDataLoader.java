/*
 * Turns the bean's list of daily net flows into bar entries and a parallel colour list: entry i
 * sits at x = i, and colour i belongs to it. initParams must create both lists before dataConvert
 * fills them, and the getters hand out those same lists.
 */
package com.calnetor.iia.module_chart.moneyflow;

import android.content.Context;

import com.calnetor.common_chart.ChartConstant;
import com.calnetor.common_chart.loader.BaseDataLoader;
import com.calnetor.iia.servicestock_api.bean.FundFlowBean;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * A stock's daily net fund flow: one bar a day, red for an inflow, green for an outflow; a day
 * without a value stands at 0.
 */
public class MoneyFlowDataLoader extends BaseDataLoader<FundFlowBean> {

    private List<BarEntry> mBarEntries;
    private List<Integer> mColors;

    public MoneyFlowDataLoader(Context context, FundFlowBean bean) {
        super(context, bean);
    }

    @Override
    protected void initParams(Context context) {
        mBarEntries = new ArrayList<>();
        mColors = new ArrayList<>();
    }

    @Override
    protected void dataConvert(FundFlowBean bean) {
        // A null bean or a null flow list leaves both lists empty.
        if (bean == null || bean.getNetFlows() == null) {
            return;
        }
        List<Double> flows = bean.getNetFlows();
        for (int i = 0; i < flows.size(); i++) {
            // A null day becomes 0 and, since the colour test is flow >= 0, is coloured red: flows
            // [1.5, null, -2.0] give entries (0, 1.5) red, (1, 0) red and (2, -2.0) green.
            float flow = flows.get(i) == null ? 0f : flows.get(i).floatValue();
            mBarEntries.add(new BarEntry(i, flow));
            mColors.add(flow >= 0 ? ChartConstant.COLOR_RED : ChartConstant.COLOR_GREEN);
        }
    }

    @Override
    protected Object initMaxMinData() {
        return new MaxMin.Builder().addEntries(mBarEntries, 0).build();
    }

    public List<BarEntry> getBarEntries() {
        return mBarEntries;
    }

    public List<Integer> getColors() {
        return mColors;
    }
}
