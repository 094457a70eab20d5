/*
 * Turns a list of CommonSingleBean into one bubble data set on a DYBubbleChart. x is getIndex()
 * times SCALE, y is getValue(), every bubble has size 1f, and each bubble carries the bean's
 * object. With SCALE at 1f, an index of 0.4 becomes x 0.4.
 */
package com.calnetor.iia.paper.morning.main.positivestrength.tab01.chart;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.calnetor.common_chart.common.chart.bubble.DYBubbleChart;
import com.calnetor.common_chart.common.components.manager.IChartManager;
import com.calnetor.iia.bean.CommonSingleBean;
import com.calnetor.iia.paper.R;
import com.github.mikephil.charting.data.BubbleData;
import com.github.mikephil.charting.data.BubbleDataSet;
import com.github.mikephil.charting.data.BubbleEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * 气泡图：每只股票一个气泡，x 为热度（乘 {@link #getScale()}），y 为利好偏向；气泡带着它的数据。
 * 标签先不画，放大到 {@link #getScaleFactor()} 的若干倍后由图表打开。
 */
public class BubbleChartManager implements IChartManager<DYBubbleChart> {

    private static final float SCALE = 1f;
    private static final float SCALE_FACTOR = 1f;

    private final Context mContext;
    private final List<CommonSingleBean> mList;

    /**
     * The list is kept by reference and read only in show, where a null list throws.
     */
    public BubbleChartManager(Context context, List<CommonSingleBean> list) {
        mContext = context;
        mList = list;
    }

    /** x 值为热度乘以它 */
    public float getScale() {
        return SCALE;
    }

    /** 图表初始的缩放倍数 */
    public float getScaleFactor() {
        return SCALE_FACTOR;
    }

    @Override
    public void show(DYBubbleChart chart) {
        List<BubbleEntry> entries = new ArrayList<>();
        for (CommonSingleBean bean : mList) {
            // The fixed size of 1f gives every bubble the same size. Only the position differs
            // between stocks.
            entries.add(new BubbleEntry(bean.getIndex() * SCALE, bean.getValue(), 1f, bean.getObject()));
        }
        BubbleDataSet set = new BubbleDataSet(entries, "");
        set.setColor(ContextCompat.getColor(mContext, R.color.color_R1));
        BubbleData data = new BubbleData(set);
        // Value labels and tap highlighting are both turned off for the whole data set.
        data.setDrawValues(false);
        data.setHighlightEnabled(false);
        chart.setData(data);
    }
}
