/*
 * Draws a commodity chart with two lines: the stock price on the right axis, and either the
 * commodity price or its change rate on the left. show reads every series, bound and x-axis extra
 * from a CommodityDataLoader, labels the CommodityChartTopView, and hands the lines to the chart.
 */
package com.calnetor.iia.search.main.common.chart.commodity;

import android.content.Context;
import android.util.AttributeSet;

import com.calnetor.common_chart.ChartConstant;
import com.calnetor.common_chart.ChartTheme;
import com.calnetor.common_chart.data.MPLine;
import com.calnetor.common_chart.data.MPMaxMinPairs;
import com.calnetor.common_chart.wrapper.SingleChartWrapper;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.main.common.chart.common.ECastType;
import com.calnetor.iia.search.main.common.chart.common.GlobalSearchChart;
import com.calnetor.iia.search.main.typecast.blocklist.commodity.common.CommodityBean;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class CommodityChartWrapper extends SingleChartWrapper<GlobalSearchChart> {

    private CommodityChartTopView mTopView;

    public CommodityChartWrapper(Context context) {
        this(context, null);
    }

    public CommodityChartWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommodityChartWrapper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.init();
    }

    private void init() {
        // The null check keeps init from adding a second top view.
        if (null == mTopView) {
            mTopView = new CommodityChartTopView(getContext());
            addTopView(mTopView);
        }
    }

    @Override
    public GlobalSearchChart setChartView(ChartTheme theme) {
        return new GlobalSearchChart(getContext(), ECastType.COMMODITY_DETAIL);
    }

    @Override
    public int getLoadingViewResId() {
        return R.layout.chart_loading;
    }

    /**
     * showType 0 plots commodity prices and any other value plots change rates; the chart is
     * cleared and the loading view hidden first.
     */
    public void show(CommodityDataLoader loader, CommodityBean data, int showType) {
        this.clear();
        this.hideLoading();

        // 设置标签
        String title2 = "涨跌幅";
        if (showType == 0) {
            title2 = "商品价格";
        }
        // For showType 0 the title reads name + 商品价格对比 + tickerName + 股价, with 商品价格 and 股价 as the
        // side labels.
        mTopView.setLabel(data.getName() + title2 + "对比" + data.getTickerName() + "股价", title2, "股价");

        GlobalSearchChart chart = this.getChart();

        List<MPLine> lines = new ArrayList<>();
        lines.add(new MPLine.Builder()
                .setName("股价")
                .setColor(ChartConstant.COLOR_Y3)
                .setValues(loader.getPriceEntries())
                .setDependency(YAxis.AxisDependency.RIGHT)
                .setMax(loader.getMaxMin(0).getMax())
                .setMin(loader.getMaxMin(0).getMin())
                .build());

        List<Entry> commodityEntries = showType == 0 ? loader.getCommodityPriceEntries() : loader.getCommodityChangeEntries();
        // Group 1 holds commodity prices and group 2 change rates, the same indexes the loader
        // uses in initMaxMinData; group 0 is the stock price.
        MPMaxMinPairs maxMin = loader.getMaxMin(showType == 0 ? 1 : 2);
        lines.add(new MPLine.Builder()
                .setName(showType == 0 ? "价格" : "涨跌幅")
                .setColor(ChartConstant.COLOR_BASE)
                .setValues(commodityEntries)
                .setDependency(YAxis.AxisDependency.LEFT)
                .setMax(maxMin.getMax())
                .setMin(maxMin.getMin())
                .build());

        chart.setYAxisVisible(YAxis.AxisDependency.RIGHT, 0, true);

        // Extras and lines are both set before show draws them.
        chart.setExtras(loader.getExtras());
        chart.setLines(lines);
        chart.show();
    }
}
