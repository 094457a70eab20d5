/*
 * Builds and styles an intraday index chart with 241 per-minute slots. createLine turns the bean's
 * points into a filled price line, plus a line of NaN placeholders for slots that have no price.
 * It also stores the previous close, high and low in fields. afterMaxMinInit reads those fields to
 * set a left price range centred on the previous close and a right range of symmetric ratios.
 * setAxisExtra and setAxisRenderer add the time labels, a dashed zero line and the coloured label
 * styling.
 */
package com.calnetor.irr.selfstock.main.index.popup.chart;

import android.content.Context;
import android.util.SparseArray;

import com.calnetor.common_chart.axis.BaseXAxis;
import com.calnetor.common_chart.common.components.data.DefaultLine;
import com.calnetor.common_chart.common.components.highlight.DefaultChartHighlighter;
import com.calnetor.common_chart.common.components.manager.BaseLineChartManager;
import com.calnetor.common_chart.data.ILine;
import com.calnetor.common_chart.data.MPLine;
import com.calnetor.common_chart.data.MPMaxMinPairs;
import com.calnetor.common_chart.highlight.IBarLineChartHighlightListener;
import com.calnetor.common_chart.marker.BaseMarkerView;
import com.calnetor.common_chart.marker.IBarLineMarkerView;
import com.calnetor.common_chart.renderer.BaseXAxisRenderer;
import com.calnetor.common_chart.renderer.BaseYAxisRenderer;
import com.calnetor.common_view.utils.SkinColorUtils;
import com.calnetor.iia.servicestock_api.bean.TimeSharingBean;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.renderer.YAxisRenderer;

import java.util.ArrayList;
import java.util.List;

public class IndexChartManager extends BaseLineChartManager<TimeSharingBean.DataBean> {
    /**
     * These hold prices from the last price bean that createLine read, and afterMaxMinInit reads
     * them. When the bean or its price is null they keep their earlier values, or 0 if none were
     * ever set.
     */
    private float mHighValue;
    private float mLowValue;
    private float mBaseValue;

    public IndexChartManager(Context context, TimeSharingBean.DataBean bean) {
        // 60 * 4 + 1 = 241 slots: one per minute of a four-hour session, plus one so that indices
        // run 0 through 240, matching the x labels.
        super(context, bean, 60 * 4 + 1);
    }

    @Override
    protected ILine createLine(TimeSharingBean.DataBean dataBean) {
        List<Entry> realLine = new ArrayList<>();
        List<Entry> dummyLine = new ArrayList<>();
        if (dataBean != null) {
            TimeSharingBean.DataBean.PriceBean priceBean = dataBean.getPrice();
            if(priceBean != null){
                mBaseValue = (float) priceBean.getPrevClosePrice();
                mHighValue = (float) priceBean.getHighPrice();
                mLowValue = (float) priceBean.getLowPrice();
            }
            List<TimeSharingBean.DataBean.PointsBean> points = dataBean.getPoints();
            if (points != null) {
                // The loop walks every slot up to getCount(), not just the points received. A slot
                // past the list's size, or one holding a null point, goes to the placeholder line
                // instead; e.g. 90 non-null points give real entries at 0–89 and NaN entries at
                // 90–240.
                for (int i = 0; i < getCount(); i++) {
                    TimeSharingBean.DataBean.PointsBean point = null;
                    if (points.size() > i) {
                        point = points.get(i);
                    }
                    if (point != null) {
                        realLine.add(new Entry((float) i, (float) point.getClosePrice()));
                    } else {
                        dummyLine.add(new Entry((float) i, Float.NaN));
                    }
                }
            } else {
                // With no points at all, every slot becomes a NaN placeholder, so the data still
                // spans indices 0 to getCount() - 1.
                for (int i = 0; i < getCount(); i++) {
                    dummyLine.add(new Entry((float) i, Float.NaN));
                }
            }
        }
        List<ILine> lines = new ArrayList<>();
        lines.add(new MPLine.Builder()
                .setName("分时")
                .setColor(SkinColorUtils.getSkinColor(getContext(), "chart_line_0"))
                .setValues(realLine)
                .setMode(LineDataSet.Mode.LINEAR)
                .setLineWidth(1f)
                .setDrawHorizontalHighlightIndicator(true)
                .setFill(true)
                .setFillAlpha(51)  //0.2f * 255
                .setHighlightEnable(false)
                .setFillColor(SkinColorUtils.getSkinColor(getContext(), "chart_line_0"))
                .build());
        // The placeholder line carries only NaN values with highlighting off; its role is to
        // extend the x range over slots that have no price yet.
        lines.add(new MPLine.Builder()
                .setName("空点")
                .setValues(dummyLine)
                .setHighlightEnable(false)
                .build());
        DefaultLine line = new DefaultLine();
        line.setLines(lines);
        return line;
    }

    @Override
    protected void afterMaxMinInit() {
        // These are the offsets of high and low from the previous close. The left range is the
        // previous close plus and minus getAbsMax of this pair, so it is symmetric about that
        // close.
        MPMaxMinPairs maxMin = new MPMaxMinPairs(mHighValue - mBaseValue, mLowValue - mBaseValue, mBaseValue);
        //左y轴以昨收为中心对称
        setLeftMinMax(new MPMaxMinPairs(mBaseValue + maxMin.getAbsMax(), mBaseValue - maxMin.getAbsMax(), mBaseValue));
        //右y轴
        float upRatio = Math.abs(mHighValue - mBaseValue);
        float downRatio = Math.abs(mLowValue - mBaseValue);
        // Both branches give the larger absolute move divided by the previous close, mirrored to a
        // negative lower bound. E.g. close 3000, high 3030 and low 2985 give moves of 30 and 15,
        // so the right range is 0.01 to -0.01. A zero previous close collapses the range to 0.
        if (upRatio > downRatio) {
            upRatio = mBaseValue != 0F ? upRatio / mBaseValue : 0F;
            downRatio = -upRatio;
        } else {
            upRatio = mBaseValue != 0F ? downRatio / mBaseValue : 0F;
            downRatio = -upRatio;
        }
        setRightMinMax(new MPMaxMinPairs(upRatio, downRatio, 0F));
    }

    @Override
    public void setAxisExtra(Chart chart) {
        // Labels sit at slots 0, 60, 120, 180 and 240, and slots 60 and 180 are left blank. Slot
        // 120 carries both the morning end and the afternoon start because no slots cover the
        // break.
        BaseXAxis xAxis = (BaseXAxis)chart.getXAxis();
        SparseArray<String> xLabel = new SparseArray<>();
        xLabel.put(0, "09:30");
        xLabel.put(60*1, "");
        xLabel.put(60*2, "11:30/13:00");
        xLabel.put(60*3, "");
        xLabel.put(60*4, "15:00");
        xAxis.setLabels(xLabel);

        // The dashed line at 0 on the first right axis marks the centre of the ratio range, which
        // lines up with the previous close on the left axis.
        LimitLine topLine = new LimitLine(0, "");
        topLine.setLineWidth(0.5f);
        topLine.setLineColor(SkinColorUtils.getSkinColor(getContext(), "chart_limitline"));
        topLine.enableDashedLine(8f, 4f, 0f);
        BarLineChartBase chartBase = (BarLineChartBase) chart;
        // Existing limit lines are cleared first so that repeated calls don't stack duplicates.
        chartBase.getAxisRight(0).removeAllLimitLines();
        chartBase.getAxisRight(0).addLimitLine(topLine);
        chartBase.getAxisRight(0).setEnabled(true);
    }

    @Override
    public IBarLineMarkerView<BaseMarkerView> createMarketView() {
        return null;
    }

    @Override
    public IBarLineChartHighlightListener createHighlightListener() {
        return new DefaultChartHighlighter();
    }

    @Override
    public void setAxisRenderer(BaseXAxisRenderer xAxisRenderer,
                                YAxisRenderer[] leftRenderers,
                                YAxisRenderer[] rightRenderers) {
        super.setAxisRenderer(xAxisRenderer, leftRenderers, rightRenderers);
        xAxisRenderer.setAvoidClipping(true);
        
        int red = SkinColorUtils.getSkinColor(getContext(), "tc_market_zhang");
        int green = SkinColorUtils.getSkinColor(getContext(), "tc_market_die");
        int desc = SkinColorUtils.getSkinColor(getContext(), "chart_tc_desc");
        // Left and right renderers get identical settings. Each renderer must be a
        // BaseYAxisRenderer, or the cast throws ClassCastException.
        for (YAxisRenderer leftRenderer : leftRenderers) {
            BaseYAxisRenderer renderer = (BaseYAxisRenderer)leftRenderer;
            renderer.setAlpha(180);
            renderer.setForStock(true);
            renderer.setForStockColor(true);
            renderer.setLabelBackground(false);
            renderer.setRed(red);
            renderer.setGreen(green);
            renderer.setCommonLabelColor(desc);
        }
        for (YAxisRenderer rightRenderer : rightRenderers) {
            BaseYAxisRenderer renderer = (BaseYAxisRenderer)rightRenderer;
            renderer.setAlpha(180);
            renderer.setForStock(true);
            renderer.setForStockColor(true);
            renderer.setLabelBackground(false);
            renderer.setRed(red);
            renderer.setGreen(green);
            renderer.setCommonLabelColor(desc);
        }
    }
}
