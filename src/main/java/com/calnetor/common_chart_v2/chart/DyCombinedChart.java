package com.calnetor.common_chart_v2.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.calnetor.common_chart_v2.data.BaseCombinedData;
import com.github.mikephil.charting.data.CandleData;
import com.calnetor.common_chart_v2.listener.DefaultBarLineChartTouchListener;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;

/**
 * The project's combined chart: it takes the project's touch handling, shows no text while it
 * has no data, and paints the background band of BaseCombinedData behind the data.
 */
public class DyCombinedChart extends CombinedChart {

    public DyCombinedChart(Context context) {
        super(context);
    }

    public DyCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DyCombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        setNoDataText("");
        setOnTouchListener(new DefaultBarLineChartTouchListener(this, getViewPortHandler().getMatrixTouch()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData instanceof BaseCombinedData && ((BaseCombinedData) mData).hasBackGround()) {
            BaseCombinedData data = (BaseCombinedData) mData;
            float[] pts = {data.getBgStartX(), 0f, data.getBgEndX(), 0f};
            getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pts);
            Paint paint = new Paint();
            paint.setColor(data.getBackGroundColor());
            canvas.drawRect(pts[0], mViewPortHandler.contentTop(), pts[2], mViewPortHandler.contentBottom(), paint);
        }
        super.onDraw(canvas);
    }

    /** The candle drawing of this chart. */
    public CandleStickChartRenderer getCandleStickChartRenderer() {
        return new CandleStickChartRenderer();
    }

    /** Switches the value text drawn on the candles of the chart's current data. */
    public class CandleStickChartRenderer {
        public void setDrawDyValue(boolean draw) {
            CandleData data = getCandleData();
            if (data != null) {
                data.setDrawValues(draw);
                invalidate();
            }
        }
    }
}
