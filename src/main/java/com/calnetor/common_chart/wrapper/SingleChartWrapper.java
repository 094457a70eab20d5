package com.calnetor.common_chart.wrapper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calnetor.common_chart.ChartTheme;
import com.github.mikephil.charting.charts.Chart;

/**
 * Holds one chart under optional top views, with a loading view over the chart while data is on
 * its way. Subclasses make the chart for a theme and name the loading layout.
 */
public abstract class SingleChartWrapper<C extends View> extends LinearLayout {

    protected Context mContext;
    private final FrameLayout mChartFrame;
    private C mChart;
    private View mLoadingView;
    private ChartTheme mTheme = ChartTheme.THEME_LIGHT;

    public SingleChartWrapper(Context context) {
        this(context, null);
    }

    public SingleChartWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleChartWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        setOrientation(VERTICAL);
        mChartFrame = new FrameLayout(context);
        addView(mChartFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setTheme(mTheme);
    }

    /** Makes the chart drawn in the theme. */
    public abstract C setChartView(ChartTheme theme);

    /** The layout shown while loading. */
    public abstract int getLoadingViewResId();

    public C getChart() {
        return mChart;
    }

    /** Replaces the chart by one made for the theme. */
    public void setTheme(ChartTheme theme) {
        mTheme = theme;
        if (mChart != null) {
            mChartFrame.removeView(mChart);
        }
        mChart = setChartView(theme);
        mChartFrame.addView(mChart, 0, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /** Adds a view above the chart, below earlier top views. */
    public void addTopView(View view) {
        addView(view, getChildCount() - 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void showLoading() {
        if (mLoadingView == null) {
            mLoadingView = LayoutInflater.from(getContext()).inflate(getLoadingViewResId(), mChartFrame, false);
            mChartFrame.addView(mLoadingView);
        }
        mLoadingView.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        if (mLoadingView != null) {
            mLoadingView.setVisibility(GONE);
        }
    }

    /** Empties the chart. */
    public void clear() {
        if (mChart instanceof Chart) {
            ((Chart<?>) mChart).clear();
        }
    }
}
