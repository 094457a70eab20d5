/*
 * Wraps the fund flow chart. It builds the chart for the given theme, and setLoader sets a left
 * axis centred on zero and draws the loader's values as coloured bars before showing the chart.
 */
package com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.fundflow;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calnetor.common_chart.ChartTheme;
import com.calnetor.common_chart.data.MPBar;
import com.calnetor.common_chart.wrapper.SingleChartWrapper;
import com.calnetor.iia.module_chart.moneyflow.MoneyFlowChart;
import com.calnetor.iia.module_chart.moneyflow.MoneyFlowDataLoader;
import com.calnetor.iia.stockmarket.R;

public class
FundFlowChartWrapper extends SingleChartWrapper<MoneyFlowChart> {

    public FundFlowChartWrapper(@NonNull Context context) {
        super(context);
    }

    public FundFlowChartWrapper(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FundFlowChartWrapper(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttri) {
        super(context, attrs, defStyleAttri);
    }


    @Override
    public MoneyFlowChart setChartView(ChartTheme theme) {
        // Builds the chart instance for the theme; setLoader later reaches it through getChart.
        return new MoneyFlowChart(getContext(), theme);
    }

    public void setLoader(@NonNull MoneyFlowDataLoader loader) {
        // symmetric axis around zero
        final float max = loader.getAllMaxMin().getAbsMax() * 1.5f;
        // With a largest absolute value of 80, the axis runs from -120 to 120, leaving half that
        // value as room on each side.
        final float min = -loader.getAllMaxMin().getAbsMax() * 1.5f;

        final MoneyFlowChart chart = getChart();
        chart.setLeftAxisValue(0, max, min, null);
        // Both the bar colours and the bar values come from the loader.
        chart.setBar(
                new MPBar.Builder()
                        .setName("默认柱状图")
                        .setColorList(loader.getColors())
                        .setValues(loader.getBarEntries())
                        .build());
        chart.show();
    }

    @Override
    public int getLoadingViewResId() {
        // Layout shown by the wrapper while the data is loading.
        return R.layout.modulechart_view_loading;
    }
}
