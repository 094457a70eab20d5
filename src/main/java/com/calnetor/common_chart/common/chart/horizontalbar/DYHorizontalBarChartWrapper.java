package com.calnetor.common_chart.common.chart.horizontalbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calnetor.common_chart.ChartTheme;
import com.calnetor.common_chart.common.chart.BaseBarLineChartWrapper;
import com.github.mikephil.charting.charts.HorizontalBarChart;

/**
 * Holds a horizontal bar chart, styled by settings and filled by a manager, with an optional mask
 * view laid over the chart (hidden until it is asked for).
 */
public class DYHorizontalBarChartWrapper extends BaseBarLineChartWrapper<HorizontalBarChart> {

    private View mMaskView;

    public DYHorizontalBarChartWrapper(Context context) {
        super(context);
    }

    public DYHorizontalBarChartWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected HorizontalBarChart createChart(Context context, ChartTheme theme) {
        return new HorizontalBarChart(context);
    }

    /** Lays the view over the chart in place of an earlier mask. */
    public void setMaskView(View maskView) {
        ViewGroup frame = (ViewGroup) getChart().getParent();
        if (mMaskView != null) {
            frame.removeView(mMaskView);
        }
        mMaskView = maskView;
        if (maskView.getParent() != null) {
            ((ViewGroup) maskView.getParent()).removeView(maskView);
        }
        maskView.setVisibility(GONE);
        frame.addView(maskView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void setMaskViewVisibility(int visibility) {
        if (mMaskView != null) {
            mMaskView.setVisibility(visibility);
        }
    }
}
