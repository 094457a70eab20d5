/*
 * Shows a search-result header holding one chart, a filter button and a bottom row with data
 * source, frequency and latest date, and acts as the ISuperMarketView that a presenter drives. The
 * presenter pushes data through the set* and refresh* methods, and the chart series are looked up
 * in the DataMonitoringDetailsCache singleton by indicator ID or slot ID rather than passed in.
 * The header views are only bound once createHeadView has run. The filter popup exists only after
 * setPopupView, so a tap on the filter button or a call to refreshPopupView does nothing until
 * then. The landscape button opens a routed detail page.
 */
package com.calnetor.irr.gongyong.modules.globalsearch.blocklist.supermarket;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnetor.bdb.rrp.common.pb.bean.DataDetailNewProto;
import com.calnetor.irr.gongyong.R;
import com.calnetor.common_chart.ChartConstant;
import com.calnetor.irr.gongyong.comm.view.mpcharts.ChartTool;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils;
import com.calnetor.common_chart.data.MPBar;
import com.calnetor.common_chart.data.MPLine;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.BlockIndicChart;
import com.calnetor.irr.gongyong.modules.globalsearch.common.view.base.BaseSimpleTitleView;
import com.calnetor.irr.gongyong.modules.slot.model.DataMonitoringDetailsCache;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataDetailBean;
import com.calnetor.irr.gongyong.modules.slot.model.bean.DataSlotBean;
import com.calnetor.irr.gongyong.utils.ConstantUtils;
import com.calnetor.irr.gongyong.utils.GlobalUtil;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.hina.analytics.autotrack.aop.ViewClickHookAop;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SuperMarketView extends BaseSimpleTitleView implements IContract.ISuperMarketView {

    TextView mFilterContent;
    TextView mChartRightLabel;
    TextView mChartLeftLabel;
    BlockIndicChart mChart;
    TextView mSourceValue;
    TextView mFreqValue;
    TextView mDateValue;

    /**
     * Null until setPopupView creates it, which happens only when the presenter is an
     * ISuperMarketPresenter.
     */
    private FilterCheckPopupWindow mPopupWindow;

    public SuperMarketView(Context context) {
        super(context);
    }

    @Override
    protected View createHeadView() {
        // Inflated with no parent; every field below is bound from this view, so the set* methods
        // rely on this having run first.
        View headerView = View.inflate(mContext, R.layout.item_super_market, null);

        mFilterContent = headerView.findViewById(R.id.filterContent);
        mChartRightLabel = headerView.findViewById(R.id.chartRightLabel);
        mChartLeftLabel = headerView.findViewById(R.id.chartLeftLabel);
        mChart = headerView.findViewById(R.id.chartView);
        mSourceValue = headerView.findViewById(R.id.sourceValue);
        mFreqValue = headerView.findViewById(R.id.freqValue);
        mDateValue = headerView.findViewById(R.id.dateValue);

        View filterBtn = headerView.findViewById(R.id.filterBtnLayout);
        // Both buttons share onViewClicked, which tells them apart by view id.
        filterBtn.setOnClickListener(this::onViewClicked);
        View changeLandBtn = headerView.findViewById(R.id.changeLandBtn);
        changeLandBtn.setOnClickListener(this::onViewClicked);
        return headerView;
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.filterBtnLayout) {
            // Shows the popup only if it was already built and is not on screen, so a second tap
            // while it is open is ignored; it is anchored to getBoxView().
            if (mPopupWindow != null && !mPopupWindow.isShowing()) {
                mPopupWindow.show(getBoxView());
            }
        } else if (id == R.id.changeLandBtn) {
            ARouter.getInstance().build("/search/supermarket/detail/land").navigation();
        }
        // Click tracking for both analytics libraries runs after either branch, and also for any
        // other id.
        ViewClickHookAop.trackViewOnClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void setFilterBtnView(String text) {
        mFilterContent.setText(text);
    }

    @Override
    public void setSingleChartView(DataSlotBean bean, int pos) {
        if (null == bean) {
            return;
        }
        if (null == bean.getIndics() || bean.getIndics().isEmpty()) {
            return;
        }

        // The cast assumes the indicator list holds DataDetailBean objects.
        DataDetailBean detail = (DataDetailBean) bean.getIndics().get(0);

        DataChartUtils.DataChartBean data = DataMonitoringDetailsCache.INSTANCE.getDataCache(detail.getIndicID());

        if (null == data) {
            return;
        }

        List<MPLine> lines = new ArrayList<>();
        List<MPBar> bars = new ArrayList<>();

        DataChartUtils.SingleLine<BarEntry> singleLine = data.getHistogramSingleLine();
        List<String> xVals = singleLine.getXValsByTime(pos);
        DataChartUtils.DataMaxMin dataMaxMin = data.getDataMaxMin();
        // "--" marks a missing value
        float max = Float.valueOf("--".equals(dataMaxMin.getMax(pos)) ? "0.00" : dataMaxMin.getMax(pos));
        float min = Float.valueOf("--".equals(dataMaxMin.getMin(pos)) ? "0.00" : dataMaxMin.getMin(pos));
        // Index 0 is used as the axis maximum and index 1 as the minimum, both here and in
        // setMultiChartView.
        float[] maxmin = ChartTool.getXAxisMaxmin(max, min, 1.2f, false);

        // Code 4 adds a bar series and code 1 a line series. Any other code adds nothing, yet the
        // axis, labels and bottom row below are still updated.
        switch (detail.getChartType()) {
            case 4:
                bars.add(new MPBar.Builder()
                        .setName("bar_base")
                        .setColor(ChartConstant.COLOR_BAR)
                        .setValues(singleLine.getYValsByCount(xVals, pos))
                        .setUnit(data.getDataUnit())
                        .setUnitVisible(true)
                        .build());
                break;
            case 1:
                lines.add(new MPLine.Builder()
                        .setName("line_base")
                        .setColor(ChartConstant.COLOR_BASE)
                        .setValues((List<Entry>) (List) singleLine.getYValsByCount(xVals, pos))
                        .setUnit(data.getDataUnit())
                        .setUnitVisible(true)
                        .build());
                break;

            default:
                break;
        }
        mChart.setLeftAxisValue(0, maxmin[0], maxmin[1], null);
        mChart.setLabels(xVals);
        mChart.setLines(lines);
        mChart.setBars(bars);
        mChart.show();
        setBottomView(data);
    }

    @Override
    public void setMultiChartView(DataSlotBean bean, ConstantUtils.EMonthType type) {
        if (null == bean) {
            return;
        }
        DataChartUtils.DataSlotChartBean slotBean = DataMonitoringDetailsCache
                .INSTANCE.getSlotChartBean(String.valueOf(bean.getSlotId()));
        if (null == slotBean) {
            return;
        }

        List<MPLine> lines = new ArrayList<>();
        List<MPBar> bars = new ArrayList<>();
        List<String> xVals = slotBean.getXVals();

        // Index i ties indicator i to SLOT_TYPE[i] and to the i-th slot list, so those must hold
        // at least as many entries as there are indicators. Colours wrap by modulo: with three
        // colours, the fourth indicator reuses the first one.
        for (int i = 0; i < bean.getIndics().size(); i++) {

            DataDetailBean detail = (DataDetailBean) bean.getIndics().get(i);

            DataChartUtils.DataChartBean data = DataMonitoringDetailsCache
                    .INSTANCE.getDataCache(detail.getIndicID());
            int chartType = detail.getChartType();
            if (null != data) {
                DataChartUtils.DataMaxMin dataMaxMin = data.getDataMaxMin();
                // Unlike the single view, these bounds depend on the month type and go through
                // ChartTool.formatValue.
                float max = ChartTool.formatValue(dataMaxMin.getMaxByType(type));
                float min = ChartTool.formatValue(dataMaxMin.getMinByType(type));
                float[] maxmin = ChartTool.getXAxisMaxmin(max, min, 1.2f, false);

                switch (chartType) {
                    case 4:
                        bars.add(new MPBar.Builder()
                                .setName(ChartConstant.SLOT_TYPE[i])
                                .setColor(ChartConstant.SLOT_COLOR[i % ChartConstant.SLOT_COLOR.length])
                                .setDependency(ChartTool.getDependencyByIndex(i))
                                .setDependencyIndex(i)
                                .setValues((List) slotBean.getBarEntryList().get(i))
                                .setUnit(data.getDataUnit())
                                .setUnitVisible(ChartTool.getDependencyByIndex(i)
                                        == YAxis.AxisDependency.LEFT)
                                .setMax(maxmin[0])
                                .setMin(maxmin[1])
                                .build());
                        break;
                    case 1:
                        lines.add(new MPLine.Builder()
                                .setName(ChartConstant.SLOT_TYPE[i])
                                .setColor(ChartConstant.SLOT_COLOR[i % ChartConstant.SLOT_COLOR.length])
                                .setDependency(ChartTool.getDependencyByIndex(i))
                                .setDependencyIndex(i)
                                .setValues((List) slotBean.getEntryList().get(i))
                                .setUnit(data.getDataUnit())
                                .setUnitVisible(ChartTool.getDependencyByIndex(i)
                                        == YAxis.AxisDependency.LEFT)
                                .setMax(maxmin[0])
                                .setMin(maxmin[1])
                                .build());
                        break;

                    default:
                        break;
                }
            }
            // The bottom row follows the first indicator only, and only when its data is cached.
            if (i == 0 && null != data) {
                setBottomView(data);
            }
        }
        // The axis ranges for the whole chart are computed from the per-series max/min set above,
        // not from one indicator.
        ChartTool.setMaxmin(lines, bars, mChart);
        mChart.setLabels(xVals);
        mChart.setLines(lines);
        mChart.setBars(bars);
        mChart.show();
    }

    /**
     * Fills the source, frequency and latest-date row from one indicator's cached data.
     */
    private void setBottomView(DataChartUtils.DataChartBean data) {
        String source = data.getDataSource();
        String freq = data.getDataFrequency();
        mSourceValue.setText(source);
        mFreqValue.setText(freq);
        DataDetailNewProto.DataDetailNew lastData = data.getLastData();
        // Without a last data point the date text keeps whatever it showed before.
        if (null != lastData) {
            String date = GlobalUtil.formatMillionSecond(lastData.getTimestamp(), "yyyy-MM-dd");
            mDateValue.setText(date);
        }
    }

    @Override
    public void setChartLabelView(List<String> labels) {
        if (null == labels) {
            return;
        }
        // One label hides the right label and two show both. Any other size leaves both labels as
        // they were.
        switch (labels.size()) {
            case 1:
                mChartRightLabel.setVisibility(View.GONE);
                mChartLeftLabel.setText(labels.get(0));
                break;
            case 2:
                mChartRightLabel.setVisibility(View.VISIBLE);
                mChartLeftLabel.setText(labels.get(0));
                mChartRightLabel.setText(labels.get(1));
                break;

            default:
                break;
        }
    }

    @Override
    public void setPopupView(Map<String, List<String>> data) {
        // The popup is created once and bound to the presenter; later calls only replace its data.
        if (null == mPopupWindow && getPresenter() instanceof IContract.ISuperMarketPresenter) {
            mPopupWindow = new FilterCheckPopupWindow(mContext, (IContract.ISuperMarketPresenter) getPresenter(), false);
        }
        mPopupWindow.setViewData(data);
    }

    @Override
    public void refreshPopupView(String keys1, String name1, String keys2, String name2) {
        // No-op until setPopupView has built the popup.
        if (null == mPopupWindow) {
            return;
        }
        mPopupWindow.setCheckedView(keys1, name1, keys2, name2);
    }
}
