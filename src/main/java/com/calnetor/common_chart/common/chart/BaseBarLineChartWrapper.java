package com.calnetor.common_chart.common.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.calnetor.common_chart.ChartTheme;
import com.calnetor.common_chart.R;
import com.calnetor.common_chart.common.components.manager.IChartManager;
import com.calnetor.common_chart.common.components.settings.DefaultBarLineSettings;
import com.calnetor.common_chart.wrapper.SingleChartWrapper;
import com.github.mikephil.charting.charts.BarLineChartBase;

/**
 * Holds a bar or line chart: init styles it with settings (again for a chart that a new theme
 * makes), show hides the loading view and lets a manager draw its data on the chart.
 */
public abstract class BaseBarLineChartWrapper<C extends BarLineChartBase> extends SingleChartWrapper<C> {

    private DefaultBarLineSettings mSettings;

    public BaseBarLineChartWrapper(Context context) {
        super(context);
    }

    public BaseBarLineChartWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The chart drawn in the theme. */
    protected abstract C createChart(Context context, ChartTheme theme);

    @Override
    public C setChartView(ChartTheme theme) {
        return createChart(getContext(), theme);
    }

    @Override
    public int getLoadingViewResId() {
        return R.layout.chart_loading;
    }

    public void init(DefaultBarLineSettings settings) {
        mSettings = settings;
        settings.init(getChart());
    }

    @Override
    public void setTheme(ChartTheme theme) {
        super.setTheme(theme);
        if (mSettings != null) {
            mSettings.init(getChart());
        }
    }

    public void show(IChartManager<? super C> manager) {
        hideLoading();
        manager.show(getChart());
    }
}
