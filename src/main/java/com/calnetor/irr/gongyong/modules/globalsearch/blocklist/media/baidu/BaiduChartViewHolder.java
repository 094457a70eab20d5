/*
 * Shows one search result's Baidu index series as a single line chart inside an inflated row view.
 * With a null context the constructor stops early and leaves every view field null, so getRootView
 * returns null and setBottomLineVisible does nothing. setContent ignores the position and rebuilds
 * the chart from the bean on each call. It ends by hiding the container's loading state.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media.baidu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.common_chart.ChartConstant;
import com.calnetor.irr.gongyong.comm.view.mpcharts.ChartTool;
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.SearchChartContainer;
import com.calnetor.common_chart.data.MPLine;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.SearchChart;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.beans.ChartBean;
import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public class BaiduChartViewHolder implements IBaseViewHold<ChartBean> {

    SearchChartContainer mChartContainer;
    View mBottomLine;
    SearchChart mChart;

    private ViewGroup mRootView;
    protected Context mContext;


    public BaiduChartViewHolder(Context context) {
        mContext = context;
        if (mContext == null) {
            return;
        }

        mRootView = (ViewGroup) View.inflate(mContext, R.layout.item_global_search_simple_chart, null);
        mChartContainer = mRootView.findViewById(R.id.products_chart);
        mBottomLine = mRootView.findViewById(R.id.v_bottom_line);
    }

    @Override
    public void setContent(int position, ChartBean bean) {
        setChartData(bean);
    }

    private void setChartData(ChartBean data) {
        // The chart is fetched from the container again on every bind rather than cached at
        // construction.
        mChart = mChartContainer.getChart();
        List<MPLine> mpLines = new ArrayList<>();

        // There is a single series, plotted against the left axis and tagged baidu_index.
        MPLine.Builder lineMonthly = new MPLine.Builder()
                .setName("line_base")
                .setColor(ChartConstant.COLOR_BASE)
                .setValues(data.getBaiduValues())
                .setTag("baidu_index")
                .setDependency(YAxis.AxisDependency.LEFT);

        mpLines.add(lineMonthly.build());

        // A null or empty series clears the container instead, so axis, labels and lines are left
        // unset.
        if (data.getBaiduValues() != null && data.getBaiduValues().size() > 0) {
            // The left axis spans zero up to whatever ChartTool.getDataMax derives from the same
            // series.
            mChart.setLeftAxisValue(0, ChartTool.getDataMax(data.getBaiduValues()), 0, null);
            mChart.setLabels(data.getXValues());
            mChart.setLines(mpLines);
            mChart.show();
        } else {
            mChartContainer.clear();
        }

        // Runs in both branches, so the loading state is dismissed even when there is no data to
        // draw.
        mChartContainer.hideLoading();

    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void setBottomLineVisible(int visible) {
        // Guards the null left by the constructor's early return.
        if (mBottomLine != null) {
            mBottomLine.setVisibility(visible);
        }
    }
}
