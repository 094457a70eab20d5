/*
 * Draws one ChartBean as a single-line chart. The constructor inflates the simple chart layout and
 * binds its chart container and bottom divider. setContent passes the bean to setChartData, which
 * either fills and shows the container's chart or clears the container. The root view is handed to
 * the list, and the bottom line's visibility can be toggled.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.media;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.irr.gongyong.R;
import com.calnetor.irr.gongyong.modules.home.base.viewholder.IBaseViewHold;
import com.calnetor.common_chart.ChartConstant;
import com.calnetor.irr.gongyong.comm.view.mpcharts.ChartTool;
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.SearchChartContainer;
import com.calnetor.common_chart.data.MPLine;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.SearchChart;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.beans.ChartBean;
import com.github.mikephil.charting.components.YAxis;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;
import java.util.List;

public class BaiduChartViewHolder implements IBaseViewHold<ChartBean> {
    protected Context mContext;
    @BindView(R.id.products_chart)
    SearchChartContainer mChartContainer;
    @BindView(R.id.v_bottom_line)
    View mBottomLine;
    private ViewGroup mRootView;

    SearchChart mChart;

    public BaiduChartViewHolder(Context context) {
        mContext = context;
        // Without a context nothing is inflated or bound, so mRootView and the bound fields stay
        // null.
        if (context != null) {
            mRootView = (ViewGroup) View.inflate(context, R.layout.item_global_search_simple_chart, null);
            ButterKnife.bind(this, mRootView);
        }
    }

    @Override
    public void setContent(int position, ChartBean model) {
        setChartData(model);
    }

    private void setChartData(ChartBean model) {
        mChart = mChartContainer.getChart();

        List<MPLine> lines = new ArrayList<>();

        // Builds one line named line_base and tagged baidu_index from the bean's Baidu entries,
        // plotted on the left axis; it is built even when there is no data but is only used in the
        // non-empty branch.
        lines.add((new MPLine.Builder())
                    .setName("line_base")
                    .setColor(ChartConstant.COLOR_BASE)
                    .setValues(model.getBaiduValues())
                    .setTag("baidu_index")
                    .setDependency(YAxis.AxisDependency.LEFT)
                    .build());

        // With entries, the left axis gets 0 and the data maximum from ChartTool.getDataMax, the
        // labels come from the bean's x values, and the chart is shown; a null or empty list
        // clears the container instead.
        if (model.getBaiduValues() != null && model.getBaiduValues().size() > 0) {
            mChart.setLeftAxisValue(0, ChartTool.getDataMax(model.getBaiduValues()), 0, null);
            mChart.setLabels(model.getXValues());
            mChart.setLines(lines);
            mChart.show();
        } else {
            mChartContainer.clear();
        }

        // The loading indicator is hidden in both branches.
        mChartContainer.hideLoading();
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void setBottomLineVisible(int visible) {
        if (mBottomLine != null) {
            mBottomLine.setVisibility(visible);
            // The visibility change is also reported to VdsAgent.
            VdsAgent.onSetViewVisibility(mBottomLine, visible);
        }
    }
}
