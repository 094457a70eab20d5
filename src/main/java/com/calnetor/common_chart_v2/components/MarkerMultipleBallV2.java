/*
 * For a highlighted x, this finds every bar and line entry at that x and reports each to subclass
 * callbacks that fill marker rows, bar sets first, then line sets, each in data set order. It also
 * records a pixel point and colour for each line entry with a value. draw only reads the lists
 * that the latest refreshContent filled.
 */
package com.calnetor.common_chart_v2.components;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Marker that, for the highlighted x, hands each bar and line data set's entries there to the
 * subclass (with the data set's index, the entry's index and the set's label) and draws a ball
 * in the line's colour at each line entry that has a value.
 */
public abstract class MarkerMultipleBallV2 implements IMarker {

    private final BarLineChartBase mChart;
    /**
     * The same zero offset is returned for every call; draw places the balls from their own pixel
     * points.
     */
    private final MPPointF mOffset = new MPPointF();
    /**
     * Pixel points and line colours are kept in step: item i of one list goes with item i of the
     * other.
     */
    private final List<MPPointD> mPtList = new ArrayList<>();
    private final List<Integer> mColorList = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MarkerMultipleBallV2(BarLineChartBase chart) {
        mChart = chart;
    }

    /** Hides every row before the rows of this highlight are filled. */
    public abstract void hideChildren();

    /**
     * Called once per line entry with a value at the highlighted x; transIndex is the data set's
     * index in the line data.
     */
    public abstract void refreshContent(int transIndex, Entry entry, int idx, String dataSetLabel);

    /**
     * Called once per bar entry at the highlighted x, NaN values included, with the bar data set's
     * index.
     */
    public abstract void refreshBarContent(int transIndex, Entry entry, int idx, String dataSetLabel);

    /**
     * Gives the line data of a combined or line chart; for any other chart it is null, which skips
     * the line pass.
     */
    public LineData getChartData() {
        if (mChart instanceof CombinedChart) {
            return ((CombinedChart) mChart).getLineData();
        } else if (mChart instanceof LineChart) {
            return ((LineChart) mChart).getLineData();
        }
        return null;
    }

    public BarData getChartBarData() {
        return mChart instanceof CombinedChart ? ((CombinedChart) mChart).getBarData() : null;
    }

    @Override
    public MPPointF getOffset() {
        return mOffset;
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        return mOffset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Both lists and all rows are reset first, so a null entry leaves no balls or rows from
        // the previous highlight.
        mPtList.clear();
        mColorList.clear();
        hideChildren();
        if (e == null) {
            return;
        }
        float x = e.getX();
        BarData barData = getChartBarData();
        if (barData != null) {
            for (int i = 0; i < barData.getDataSetCount(); i++) {
                IBarDataSet set = barData.getDataSetByIndex(i);
                for (Entry entry : set.getEntriesForXValue(x)) {
                    refreshBarContent(i, entry, set.getEntryIndex((com.github.mikephil.charting.data.BarEntry) entry), set.getLabel());
                }
            }
        }
        LineData lineData = getChartData();
        if (lineData != null) {
            for (int i = 0; i < lineData.getDataSetCount(); i++) {
                ILineDataSet set = lineData.getDataSetByIndex(i);
                for (Entry entry : set.getEntriesForXValue(x)) {
                    // A NaN line entry gets neither a callback nor a ball.
                    if (Float.isNaN(entry.getY())) {
                        continue;
                    }
                    refreshContent(i, entry, set.getEntryIndex(entry), set.getLabel());
                    // y is scaled by the animation phase so the ball follows the line while it
                    // grows, e.g. y 10 at phase 0.5 is placed at 5.
                    mPtList.add(mChart.getPixelForValues(entry.getX(), entry.getY() * mChart.getAnimator().getPhaseY(),
                            set.getAxisDependency(), set.getAxisDependencyIndex()));
                    mColorList.add(set.getColor());
                }
            }
        }
    }

    /** A faint ring and a solid dot in the line's colour at each point; posX and posY are not used. */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        float radius = Utils.convertDpToPixel(3f);
        for (int i = 0; i < mPtList.size(); i++) {
            MPPointD p = mPtList.get(i);
            int color = mColorList.get(i);
            // The ring uses alpha 51 of 255, about a fifth opacity, at twice the 3dp radius; the
            // solid dot is drawn over it.
            mPaint.setColor(Color.argb(51, Color.red(color), Color.green(color), Color.blue(color)));
            canvas.drawCircle((float) p.x, (float) p.y, radius * 2f, mPaint);
            mPaint.setColor(color);
            canvas.drawCircle((float) p.x, (float) p.y, radius, mPaint);
        }
    }
}
