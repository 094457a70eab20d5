/*
 * Screen that demonstrates MVP with RxJava. onCreate sets the layout, binds views, and creates a
 * RxJavaMVPPresenter given this activity's lifecycle transformer, then calls request once. The
 * presenter answers through the IContract.IView callbacks. showChart draws the histogram series on
 * the first chart, and showChart1 draws a list of dated values on the second. The loading and
 * empty callbacks act on the first chart's wrapper only. onDestroy calls clear on the presenter.
 */
package com.calnetor.irr.gongyong.modules.laboratory.rxjavamvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnetor.irr.R;
import com.calnetor.irr.gongyong.comm.activity.base.BaseActivity;
import com.calnetor.irr.gongyong.comm.view.DYTitleBar;
import com.calnetor.common_chart.ChartConstant;
import com.calnetor.common_chart.ChartTool;
import com.calnetor.irr.gongyong.comm.view.mpcharts.DataChartUtils;
import com.calnetor.irr.gongyong.comm.view.mpcharts.container.IndicChartWrapper;
import com.calnetor.common_chart.data.MPLine;
import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.IndicChart;
import com.calnetor.irr.gongyong.modules.laboratory.rxjavamvp.bean.Yny2Bean;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class RxJavaMVPActivity extends BaseActivity implements IContract.IView {

    public static void launch(BaseActivity activity){
        Intent intent = new Intent(activity, RxJavaMVPActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.titleBar)
    DYTitleBar mTitleBar;
    @BindView(R.id.chart)
    IndicChartWrapper mChartWrapper;
    @BindView(R.id.chart1)
    IndicChartWrapper mChart1Wrapper;


    /**
     * Created in onCreate only while still null, so an existing instance is kept.
     */
    protected RxJavaMVPPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is resolved through gongyong R, while the @BindView ids come from
        // com.calnetor.irr.R.
        setInnerContentView(com.calnetor.irr.gongyong.R.layout.activity_rxjava_mvp);
        ButterKnife.bind(this);
        mTitleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // request comes after ButterKnife.bind because the callbacks it leads to use the bound
        // chart wrappers.
        if (mPresenter == null) {
            mPresenter = new RxJavaMVPPresenter(this, this.bindToLifecycle());
        }
        mPresenter.request();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.clear();
    }

    @Override
    public void show() {
        Toast.makeText(this, "请求成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showChart(DataChartUtils.DataChartBean dataChartBean) {
        // A null bean leaves the first chart as it was.
        if (dataChartBean != null) {
            List<MPLine> lineList = new ArrayList<>();
            DataChartUtils.SingleLine<BarEntry> histogramSingleLine = dataChartBean.getHistogramSingleLine();
            // The same label list is passed later to getYValsByCount and to setLabels, so each y
            // value lines up with its label.
            List<String> xValuesByTime = histogramSingleLine.getXValsByTime(-1);
            DataChartUtils.DataMaxMin dataMaxMin = dataChartBean.getDataMaxMin();
            String max=dataMaxMin.getMax(-1);
            String min=dataMaxMin.getMin(-1);
            // A missing max or min arrives as the string --, which becomes 0.00 before parsing.
            // Any other non-numeric string makes Float.valueOf throw NumberFormatException.
            float maxValue = Float.valueOf("--".equals(max)?"0.00":max);
            float minValue =Float.valueOf("--".equals(min)?"0.00":min);
            // Index 0 and index 1 of the returned array become the left-axis bounds passed to
            // setLeftAxisValue below.
            float[] xAxisMaxmin = ChartTool.getXAxisMaxmin(maxValue, minValue, 1.2F, false);

            // The raw double cast turns the BarEntry list into List<Entry> for MPLine. This works
            // because BarEntry extends Entry in MPAndroidChart.
            lineList.add(new MPLine.Builder()
                    .setName("line_base")
                    .setColor(ChartConstant.COLOR_BASE)
                    .setValues((List<Entry>) (List) histogramSingleLine.getYValsByCount(xValuesByTime, -1))
                    .setUnit(dataChartBean.getDataUnit())
                    .setUnitVisible(true)
                    .build());
            IndicChart mChart = mChartWrapper.getChart();
            mChart.setLeftAxisValue(0, xAxisMaxmin[0], xAxisMaxmin[1], null);

            mChart.setLabels(xValuesByTime);
            mChart.setLines(lineList);
            mChart.show();
        }
    }

    @Override
    public void showChart1(List<Yny2Bean.PEBandInfoBean.DataListBean> dataListBeanList) {
        if(dataListBeanList !=null){
            List<String> list= new ArrayList<>();
            List<Entry> entries = new ArrayList<>();
            List<MPLine> lineList = new ArrayList<>();
            // Both bounds start at 0, so the range always includes zero. For values 3, 5, 4 the
            // loop ends with max 5 and min 0, and for -2, 1 it ends with max 1 and min -2.
            float value_max=0;
            float value_min=0;
            int index=0;
            for (Yny2Bean.PEBandInfoBean.DataListBean bean : dataListBeanList) {
                list.add(bean.getTradeDate());
                // The x position is the item's index, not its date. The date goes into the label
                // list at the same position, so label i matches entry i.
                entries.add(new Entry(index,(float)bean.getValue()));
                if(value_max<bean.getValue()){
                    value_max=(float)bean.getValue();
                }
                if(value_min>bean.getValue()){
                    value_min=(float)bean.getValue();
                }
                index++;
            }
            // Uses the same 1.2 factor as showChart. The first two entries of the array become the
            // second chart's left-axis bounds.
            float[] xAxisMaxmin = ChartTool.getXAxisMaxmin(value_max, value_min, 1.2F, false);
            // Unlike showChart, no unit is set and unit display is turned off.
            lineList.add(new MPLine.Builder()
                    .setName("line_base")
                    .setColor(ChartConstant.COLOR_BASE)
                    .setValues(entries)
                    .setUnitVisible(false)
                    .build());
            IndicChart mChart = mChart1Wrapper.getChart();
            mChart.setLeftAxisValue(0, xAxisMaxmin[0], xAxisMaxmin[1], null);
            mChart.setLabels(list);
            mChart.setLines(lineList);
            mChart.show();
        }

    }

    @Override
    public void showErrorToast() {

    }

    @Override
    public void showEmptyView() {
        // The empty, loading and hide callbacks all act on mChartWrapper, so the second chart has
        // no loading or empty state of its own.
        mChartWrapper.clear();
    }

    @Override
    public void showLoadingView() {
        mChartWrapper.showLoading();
    }

    @Override
    public void hideLoadingView() {
            mChartWrapper.hideLoading();
    }
}
