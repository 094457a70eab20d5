package com.calnetor.iia.stockmarket.common.chart.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.calnetor.common_chart.ChartTheme;
import com.calnetor.iia.stockmarket.common.bean.TimeSharingChartBean;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * A time-sharing (intraday) price chart of one security; subclasses fetch the data between
 * {@link #start(String)} and {@link #stop()} and hand it to {@link #setLoader}.
 */
public abstract class AbstractTimeSharingChartWrapper extends FrameLayout {

    protected Context mContext;
    protected final LineChart mChart;
    private ChartTheme mTheme = ChartTheme.THEME_DARK;

    public AbstractTimeSharingChartWrapper(Context context) {
        this(context, null);
    }

    public AbstractTimeSharingChartWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractTimeSharingChartWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mChart = new LineChart(context);
        mChart.getDescription().setEnabled(false);
        mChart.getLegend().setEnabled(false);
        mChart.setTouchEnabled(false);
        addView(mChart, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public abstract void start(String secId);

    public abstract void stop();

    /** The themes of the price chart and of the chart below it; the first is used. */
    public void setThemes(ChartTheme[] themes) {
        if (themes != null && themes.length > 0) mTheme = themes[0];
    }

    /** Shows the day's prices; a suspended security's line is grey. */
    public void setLoader(TimeSharingChartBean bean, boolean isSuspension) {
        if (bean == null || bean.getEntries().isEmpty()) {
            mChart.clear();
            return;
        }
        LineDataSet set = new LineDataSet(bean.getEntries(), "");
        set.setDrawCircles(false);
        set.setDrawValues(false);
        set.setColor(isSuspension ? Color.GRAY
                : mTheme == ChartTheme.THEME_LIGHT ? Color.parseColor("#3D7DFF") : Color.WHITE);
        mChart.setData(new LineData(set));
        mChart.invalidate();
    }
}
