/* Stand-in for MPAndroidChart (com.github.mikephil.charting, the v3.0.x API with the fork members that this project calls); written from the project's callers. */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.BubbleDataSet;
import com.github.mikephil.charting.data.BubbleEntry;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineRadarDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Collections;
import java.util.List;

/**
 * Draws the data of a chart with axes plainly: lines as paths (a NaN value breaks the line, the
 * fill is a translucent area down to the content bottom), bars as rectangles from 0, candles as a
 * high-low line with an open-close body, bubbles as circles. The phases of the animator limit how
 * many entries are drawn and scale their heights.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class DataRenderer {

    private final BarLineChartBase mChart;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DataRenderer(BarLineChartBase chart) {
        mChart = chart;
    }

    private List<BarLineScatterCandleBubbleData> groups() {
        Object data = mChart.getData();
        if (data instanceof CombinedData) {
            return ((CombinedData) data).getAllData();
        }
        return data == null ? Collections.<BarLineScatterCandleBubbleData>emptyList()
                : Collections.singletonList((BarLineScatterCandleBubbleData) data);
    }

    public void drawData(Canvas c) {
        for (BarLineScatterCandleBubbleData data : groups()) {
            for (Object o : data.getDataSets()) {
                IBarLineScatterCandleBubbleDataSet set = (IBarLineScatterCandleBubbleDataSet) o;
                if (!set.isVisible() || set.getEntryCount() == 0) {
                    continue;
                }
                Transformer t = mChart.getTransformer(set.getAxisDependency(), set.getAxisDependencyIndex());
                if (set instanceof LineRadarDataSet) {
                    drawLine(c, (LineRadarDataSet) set, t);
                } else if (set instanceof IBarDataSet) {
                    drawBars(c, (IBarDataSet) set, t, data instanceof BarData ? ((BarData) data).getBarWidth() : 0.85f);
                } else if (set instanceof CandleDataSet) {
                    drawCandles(c, (CandleDataSet) set, t);
                } else if (set instanceof BubbleDataSet) {
                    drawBubbles(c, (BubbleDataSet) set, t);
                }
            }
        }
    }

    private int drawnCount(IBarLineScatterCandleBubbleDataSet set) {
        return (int) Math.ceil(set.getEntryCount() * mChart.getAnimator().getPhaseX());
    }

    private float phaseY() {
        return mChart.getAnimator().getPhaseY();
    }

    // Circles and value labels of line sets are never drawn in this stub, unlike MPAndroidChart,
    // which draws them when the set enables them. The set's cubic and stepped modes are also
    // ignored, so every segment is a straight line.
    private void drawLine(Canvas c, LineRadarDataSet set, Transformer t) {
        ViewPortHandler vph = mChart.getViewPortHandler();
        Path line = new Path();
        Path fill = new Path();
        boolean open = false;
        float[] pt = new float[2];
        float firstX = 0f, lastX = 0f;
        int count = drawnCount(set);
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            if (e == null || Float.isNaN(e.getY())) {
                if (open) {
                    closeFill(fill, firstX, lastX, vph);
                }
                open = false;
                continue;
            }
            pt[0] = e.getX();
            pt[1] = e.getY() * phaseY();
            t.pointValuesToPixel(pt);
            if (!open) {
                line.moveTo(pt[0], pt[1]);
                fill.moveTo(pt[0], pt[1]);
                firstX = pt[0];
                open = true;
            } else {
                line.lineTo(pt[0], pt[1]);
                fill.lineTo(pt[0], pt[1]);
            }
            lastX = pt[0];
        }
        if (open) {
            closeFill(fill, firstX, lastX, vph);
        }
        if (set.isDrawFilledEnabled() && set instanceof LineDataSet && ((LineDataSet) set).getFillFormatter() != null) {
            // fill down to the formatter's value instead of the content's bottom
            float[] base = {0f, ((LineDataSet) set).getFillFormatter().getFillLinePosition((LineDataSet) set, mChart)};
            t.pointValuesToPixel(base);
            Path clipped = new Path(fill);
            int save = c.save();
            c.clipRect(vph.contentLeft(), Math.min(base[1], vph.contentTop()), vph.contentRight(), base[1]);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(set.getFillAlpha());
            c.drawPath(clipped, mPaint);
            c.restoreToCount(save);
        } else if (set.isDrawFilledEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(set.getFillAlpha());
            c.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(set.getLineWidth());
        mPaint.setPathEffect(set.getDashPathEffect());
        c.drawPath(line, mPaint);
        mPaint.setPathEffect(null);
    }

    private static void closeFill(Path fill, float firstX, float lastX, ViewPortHandler vph) {
        fill.lineTo(lastX, vph.contentBottom());
        fill.lineTo(firstX, vph.contentBottom());
        fill.close();
    }

    private void drawBars(Canvas c, IBarDataSet set, Transformer t, float barWidth) {
        mPaint.setStyle(Paint.Style.FILL);
        int count = drawnCount(set);
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            if (e == null || Float.isNaN(e.getY())) {
                continue;
            }
            float[] pts = {e.getX() - barWidth / 2f, e.getY() * phaseY(), e.getX() + barWidth / 2f, 0f};
            t.pointValuesToPixel(pts);
            mPaint.setColor(set.getColor(i));
            c.drawRect(pts[0], Math.min(pts[1], pts[3]), pts[2], Math.max(pts[1], pts[3]), mPaint);
            if (set.isDrawValuesEnabled()) {
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(set.getValueTextSize());
                mPaint.setTextAlign(Paint.Align.CENTER);
                c.drawText(set.getValueFormatter().getFormattedValue(e.getY(), e, 0, mChart.getViewPortHandler()),
                        (pts[0] + pts[2]) / 2f, Math.min(pts[1], pts[3]) - 4f, mPaint);
            }
        }
    }

    private void drawCandles(Canvas c, CandleDataSet set, Transformer t) {
        int count = drawnCount(set);
        for (int i = 0; i < count; i++) {
            CandleEntry e = set.getEntryForIndex(i);
            if (e == null || Float.isNaN(e.getHigh())) {
                continue;
            }
            // The body's half-width is fixed at 0.4 x units here, so the set's bar space is
            // ignored. MPAndroidChart narrows the body by that bar space.
            float[] pts = {e.getX(), e.getHigh() * phaseY(), e.getX(), e.getLow() * phaseY(),
                    e.getX() - 0.4f, e.getOpen() * phaseY(), e.getX() + 0.4f, e.getClose() * phaseY()};
            t.pointValuesToPixel(pts);
            int color = e.getClose() > e.getOpen() ? set.getIncreasingColor()
                    : e.getClose() < e.getOpen() ? set.getDecreasingColor() : set.getNeutralColor();
            Paint.Style style = e.getClose() > e.getOpen() ? set.getIncreasingPaintStyle() : set.getDecreasingPaintStyle();
            mPaint.setColor(color);
            // The shadow here is always 1 pixel wide and in the body's colour. MPAndroidChart uses
            // the set's shadow width, and its shadow colour unless the shadow is set to match the
            // candle.
            mPaint.setStrokeWidth(1f);
            mPaint.setStyle(Paint.Style.STROKE);
            c.drawLine(pts[0], pts[1], pts[2], pts[3], mPaint);
            mPaint.setStyle(style);
            c.drawRect(pts[4], Math.min(pts[5], pts[7]), pts[6], Math.max(pts[5], pts[7]), mPaint);
        }
    }

    private void drawBubbles(Canvas c, BubbleDataSet set, Transformer t) {
        mPaint.setStyle(Paint.Style.FILL);
        float maxRadius = Math.min(mChart.getViewPortHandler().contentWidth(), mChart.getViewPortHandler().contentHeight()) / 8f;
        for (int i = 0; i < drawnCount(set); i++) {
            BubbleEntry e = set.getEntryForIndex(i);
            if (e == null || Float.isNaN(e.getY())) {
                continue;
            }
            float[] pt = {e.getX(), e.getY() * phaseY()};
            t.pointValuesToPixel(pt);
            float r = set.getMaxSize() <= 0f ? 0f : maxRadius * (float) Math.sqrt(e.getSize() / set.getMaxSize());
            mPaint.setColor(set.getColor(i));
            c.drawCircle(pt[0], pt[1], r, mPaint);
        }
    }

    /** Draws a cross at each highlighted entry and records there where its marker goes. */
    public void drawHighlighted(Canvas c, Highlight[] highlights) {
        ViewPortHandler vph = mChart.getViewPortHandler();
        for (Highlight h : highlights) {
            Entry e = mChart.getData().getEntryForHighlight(h);
            if (e == null) {
                continue;
            }
            IBarLineScatterCandleBubbleDataSet set = dataSetOf(h);
            if (set == null) {
                continue;
            }
            Transformer t = mChart.getTransformer(set.getAxisDependency(), set.getAxisDependencyIndex());
            float[] pt = {e.getX(), Float.isNaN(e.getY()) ? 0f : e.getY() * phaseY()};
            t.pointValuesToPixel(pt);
            h.setDraw(pt[0], pt[1]);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(set.getHighLightColor());
            mPaint.setStrokeWidth(1f);
            // Every set that is not a line set, bars included, gets a cross here. MPAndroidChart
            // highlights a bar by drawing the bar again in the highlight colour with the highlight
            // alpha.
            boolean vertical = !(set instanceof LineRadarDataSet) || ((LineRadarDataSet) set).isVerticalHighlightIndicatorEnabled();
            boolean horizontal = !(set instanceof LineRadarDataSet) || ((LineRadarDataSet) set).isHorizontalHighlightIndicatorEnabled();
            if (vertical) {
                c.drawLine(pt[0], vph.contentTop(), pt[0], vph.contentBottom(), mPaint);
            }
            if (horizontal) {
                c.drawLine(vph.contentLeft(), pt[1], vph.contentRight(), pt[1], mPaint);
            }
        }
    }

    private IBarLineScatterCandleBubbleDataSet dataSetOf(Highlight h) {
        Object data = mChart.getData();
        BarLineScatterCandleBubbleData d = data instanceof CombinedData
                ? ((CombinedData) data).getDataByIndex(h.getDataIndex()) : (BarLineScatterCandleBubbleData) data;
        return d == null ? null : (IBarLineScatterCandleBubbleDataSet) d.getDataSetByIndex(h.getDataSetIndex());
    }
}
