/*
 * Paints extra layers around the line chart's own drawing. Before super.onDraw it fills a
 * full-height band for each coloured, non-flag entry of the first data set. After super.onDraw it
 * draws each flag entry's text on a box above its point. The order keeps the bands under the line
 * and the flags over it.
 */
package com.calnetor.common_chart_v2.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.calnetor.common_chart_v2.data.ColorEntry;
import com.calnetor.common_chart_v2.data.FlagEntry;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

/**
 * A line chart that paints, behind the first line, a band of each ColorEntry's colour over its
 * x step, and at each FlagEntry its text on a box of the flag's colour.
 */
public class ColorLineChart extends LineChart {

    private final Paint mBandPaint = new Paint();
    private final Paint mFlagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorLineChart(Context context) {
        super(context);
    }

    public ColorLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the first data set is read; with no data or no set, both passes are skipped.
        ILineDataSet set = mData == null ? null : mData.getDataSetByIndex(0);
        if (set != null) {
            float top = mViewPortHandler.contentTop();
            float bottom = mViewPortHandler.contentBottom();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e instanceof ColorEntry && !(e instanceof FlagEntry) && ((ColorEntry) e).getBackGroundColor() != 0) {
                    // Each band spans one x unit centred on the entry, e.g. x 3 covers 2.5 to 3.5,
                    // so entries one apart meet. Only the converted x pixels are used, always
                    // through the left axis.
                    float[] pts = {e.getX() - 0.5f, 0f, e.getX() + 0.5f, 0f};
                    getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pts);
                    mBandPaint.setColor(((ColorEntry) e).getBackGroundColor());
                    canvas.drawRect(pts[0], top, pts[2], bottom, mBandPaint);
                }
            }
        }
        super.onDraw(canvas);
        if (set != null) {
            mFlagPaint.setTextSize(Utils.convertDpToPixel(10f));
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                // A NaN point has no position, so it gets no flag.
                if (e instanceof FlagEntry && !Float.isNaN(e.getY())) {
                    FlagEntry f = (FlagEntry) e;
                    float[] pt = {e.getX(), e.getY()};
                    getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
                    float w = Utils.calcTextWidth(mFlagPaint, f.getFlagText());
                    float h = Utils.calcTextHeight(mFlagPaint, f.getFlagText());
                    mFlagPaint.setColor(f.getFlagColor());
                    // The box reaches 4px past the text on each side and ends 4px above the point,
                    // e.g. text 20px wide at x 100 spans 86 to 114. The white text's baseline sits
                    // 8px above the point.
                    canvas.drawRect(pt[0] - w / 2f - 4f, pt[1] - h - 12f, pt[0] + w / 2f + 4f, pt[1] - 4f, mFlagPaint);
                    mFlagPaint.setColor(Color.WHITE);
                    canvas.drawText(f.getFlagText(), pt[0] - w / 2f, pt[1] - 8f, mFlagPaint);
                }
            }
        }
    }
}
