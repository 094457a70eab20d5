/*
 * Adds a Drawable to the chart's view overlay once, in the constructor; a null chart gets none.
 * setData picks the line data set and asks for a redraw. On each draw the overlay walks that set's
 * entries and maps each flagged one to pixels on the set's axis. It paints a box in the flag's
 * colour with white text just above the point. Entries of another type, with no flag text or with
 * a NaN y, are skipped.
 */
package com.calnetor.common_chart_v2.wrapper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.calnetor.common_chart_v2.data.CommonFlagLineEntry;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Utils;

/**
 * Draws over a chart the flags of a line's CommonFlagLineEntry points: the flag text on a box of
 * the flag's colour, above the point.
 */
public class ChartFlagWrapper2 {

    private final BarLineChartBase mChart;
    /**
     * Read by FlagDrawable on every draw; while null, nothing is drawn.
     */
    private LineDataSet mDataSet;

    public ChartFlagWrapper2(BarLineChartBase chart) {
        mChart = chart;
        if (chart != null) {
            chart.getOverlay().add(new FlagDrawable());
        }
    }

    /** The line whose flags are drawn. */
    public void setData(LineDataSet dataSet) {
        mDataSet = dataSet;
        if (mChart != null) {
            mChart.invalidate();
        }
    }

    private class FlagDrawable extends Drawable {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            if (mDataSet == null) {
                return;
            }
            // The bounds follow the chart's current size on each draw.
            setBounds(0, 0, mChart.getWidth(), mChart.getHeight());
            // Set from dp on each draw, so the w and h measured below are in pixels.
            mPaint.setTextSize(Utils.convertDpToPixel(9f));
            for (int i = 0; i < mDataSet.getEntryCount(); i++) {
                Entry e = mDataSet.getEntryForIndex(i);
                if (!(e instanceof CommonFlagLineEntry) || ((CommonFlagLineEntry) e).getFlag() == null
                        || Float.isNaN(e.getY())) {
                    continue;
                }
                CommonFlagLineEntry f = (CommonFlagLineEntry) e;
                MPPointD p = mChart.getPixelForValues(e.getX(), e.getY(), mDataSet.getAxisDependency());
                float w = Utils.calcTextWidth(mPaint, f.getFlag());
                float h = Utils.calcTextHeight(mPaint, f.getFlag());
                float x = (float) p.x;
                float y = (float) p.y;
                mPaint.setColor(f.getFlagColor());
                // The box reaches 4 px past the text on each side and spans from h+14 px to 6 px
                // above the point; text 30 by 10 at (100, 200) gives 81..119 across and 176..194
                // down.
                canvas.drawRect(x - w / 2f - 4f, y - h - 14f, x + w / 2f + 4f, y - 6f, mPaint);
                mPaint.setColor(Color.WHITE);
                // Baseline 10 px above the point, 4 px above the box's bottom edge; the text
                // starts 4 px inside the box's left edge.
                canvas.drawText(f.getFlag(), x - w / 2f, y - 10f, mPaint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            // Acts on box and text alike, as both are drawn with this one paint.
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
