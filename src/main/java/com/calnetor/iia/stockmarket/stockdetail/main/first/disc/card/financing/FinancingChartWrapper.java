/*
 * Wraps the financing chart. It builds the chart for the given theme, and setLoader turns a
 * loader's points into one smoothed, filled line. It then sets the left axis with room around the
 * data and shows the chart.
 */
package com.calnetor.iia.stockmarket.stockdetail.main.first.disc.card.financing;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.calnetor.common_chart.ChartTheme;
import com.calnetor.common_chart.data.MPLine;
import com.calnetor.common_chart.wrapper.SingleChartWrapper;
import com.calnetor.iia.module_chart.financingsecurity.FinancingSecurityChart;
import com.calnetor.iia.module_chart.financingsecurity.FinancingSecurityDataLoader;
import com.calnetor.iia.stockmarket.R;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class FinancingChartWrapper extends SingleChartWrapper<FinancingSecurityChart> {

    public FinancingChartWrapper(@NonNull Context context) {
        super(context);
    }

    public FinancingChartWrapper(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FinancingChartWrapper(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public FinancingSecurityChart setChartView(ChartTheme theme) {
        // Builds the chart instance for the theme; setLoader later reaches it through getChart.
        return new FinancingSecurityChart(getContext(), theme);
    }


    /**
     * The loader must not be null. Its entries become the chart's only line, drawn as a cubic
     * curve with a fading fill under it.
     */
    public void setLoader(@NonNull FinancingSecurityDataLoader loader) {

        List<MPLine> lines = new ArrayList<>();
        lines.add(new MPLine.Builder()
                .setName("默认折线图")
                .setColor(ContextCompat.getColor(mContext, R.color.color_B13))
                .setMode(LineDataSet.Mode.CUBIC_BEZIER)
                .setValues(loader.getEntries())
                //面积
                .setFill(true)
                .setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.blue_fade))
                .build());

        final FinancingSecurityChart chart = getChart();
        // Leaves room around the data: with values between 50 and 200, the axis runs from 45 up to
        // 220.
        final float max = loader.getAllMaxMin().getMax() * 1.1f;
        final float min = loader.getAllMaxMin().getMin() * 0.9f;
        chart.setLeftAxisValue(0, max, min, null);
        chart.setLines(lines);
        chart.show();
    }

    @Override
    public int getLoadingViewResId() {
        // Layout shown by the wrapper while the data is loading.
        return R.layout.modulechart_view_loading;
    }
}
