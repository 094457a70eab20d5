/*
 * Draws the first series of a DataSlotChartBean as one line on a combined chart, at x indexes
 * 0..n-1 whose axis labels are the series' dates, and reports pairs of points to an
 * OnPointsListener. After each show it reports the last point and the one before it; tapping a
 * point reports that point and its predecessor. Both go through report, which looks the values up
 * in the kept series. Set the listener before show, or the first report is dropped.
 */
package com.calnetor.iia.search.main.common.chart.chinesemedical;

import android.content.Context;
import android.util.AttributeSet;

import com.calnetor.common_chart.ChartConstant;
import com.calnetor.common_chart.ChartTheme;
import com.calnetor.common_chart.chart.BaseCombinedChart;
import com.calnetor.common_chart.data.MPLine;
import com.calnetor.common_chart.wrapper.SingleChartWrapper;
import com.calnetor.iia.module_common.utils.NumberFormatUtils;
import com.calnetor.iia.search.R;
import com.calnetor.iia.search.common.slot.bean.DataChartBean;
import com.calnetor.iia.search.common.slot.bean.DataSlotChartBean;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The price line of a Chinese medicinal material's indicator. It reports two points to its
 * listener: the latest one and the one before it, or, once a point is tapped, that point and the
 * one before it.
 */
public class ChineseMedicalChartWrapper extends SingleChartWrapper<BaseCombinedChart> {

    /** Receives the earlier and the later point's value and date. */
    public interface OnPointsListener {
        void onPoints(String scale1, String scale2, String date1, String date2);
    }

    private OnPointsListener mListener;
    private DataChartBean mChartBean;

    public ChineseMedicalChartWrapper(Context context) {
        this(context, null);
    }

    public ChineseMedicalChartWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChineseMedicalChartWrapper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Entry x values are the point indexes, so rounding the tapped x gives back the index into
        // the kept series.
        getChart().setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                report(Math.round(e.getX()));
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    @Override
    public BaseCombinedChart setChartView(ChartTheme theme) {
        return new BaseCombinedChart(getContext(), theme);
    }

    @Override
    public int getLoadingViewResId() {
        return R.layout.chart_loading;
    }

    public void setListener(OnPointsListener listener) {
        mListener = listener;
    }

    /** Draws the first series of the bean; a bean without series empties the chart. */
    public void show(DataSlotChartBean bean) {
        this.clear();
        this.hideLoading();
        // The bean is kept so that later taps can look values and dates up; an empty bean leaves
        // it null, and report then does nothing.
        mChartBean = bean.getChartBeans().isEmpty() ? null : bean.getChartBeans().get(0);
        if (mChartBean == null || mChartBean.getValues().isEmpty()) {
            return;
        }
        final List<String> dates = mChartBean.getDates();
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < mChartBean.getValues().size(); i++) {
            entries.add(new Entry(i, mChartBean.getValues().get(i).floatValue()));
        }
        BaseCombinedChart chart = getChart();
        // Labels map x back to the dates list; an x outside 0..size-1 gets an empty label.
        chart.getXAxis().setValueFormatter((value, axis) -> {
            int i = Math.round(value);
            return i >= 0 && i < dates.size() ? dates.get(i) : "";
        });
        chart.setLines(Collections.singletonList(new MPLine.Builder()
                .setName(mChartBean.getName())
                .setColor(ChartConstant.COLOR_BASE)
                .setValues(entries)
                .build()));
        chart.show();
        report(entries.size() - 1);
    }

    private void report(int index) {
        if (mListener == null || mChartBean == null || index < 0 || index >= mChartBean.getValues().size()) {
            return;
        }
        // At the first point both sides are the same point: index 0 gives prev 0, so both values
        // and both dates repeat, while index 5 reports points 4 and 5. Values are formatted by
        // number2Round, and dates are passed as stored.
        int prev = Math.max(index - 1, 0);
        mListener.onPoints(NumberFormatUtils.number2Round(mChartBean.getValues().get(prev)),
                NumberFormatUtils.number2Round(mChartBean.getValues().get(index)),
                mChartBean.getDates().get(prev), mChartBean.getDates().get(index));
    }
}
