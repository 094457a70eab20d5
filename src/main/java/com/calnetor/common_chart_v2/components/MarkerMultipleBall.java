/*
 * Marks every line data set's point at a highlighted x value with a coloured ball instead of one
 * marker at the touch point. refreshContent gathers the entries sharing the highlighted entry's x
 * from each data set of the chart's LineData. It stores their animated pixel positions and their
 * data-set colours in three parallel lists. draw then reuses one LayerDrawable for each stored
 * point, tinting it per point. So refreshContent must run before draw, and the lists only change
 * on the next refresh.
 */
package com.calnetor.common_chart_v2.components;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import androidx.core.content.ContextCompat;

import com.calnetor.common_chart.R;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.FSize;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class MarkerMultipleBall implements IMarker {

    /**
     * No setter exists, so this base offset stays at (0, 0).
     */
    private MPPointF mOffset = new MPPointF();
    /**
     * Reused result object. Each call overwrites the one instance it returns.
     */
    private MPPointF mOffset2 = new MPPointF();
    /**
     * Never replaced, so its zero size makes the ball take the drawable's intrinsic size.
     */
    private FSize mSize = new FSize();
    private Rect mDrawableBoundsCache = new Rect();
    private LayerDrawable mLayerDrawable;
    private BarLineChartBase mChart;
    /**
     * Index i of mEntryList, mPtList and mColorList always describes the same point.
     */
    private List<Entry> mEntryList = new ArrayList<>();
    private List<MPPointD> mPtList = new ArrayList<>();
    private List<Integer> mColorList = new ArrayList<>();

    public MarkerMultipleBall(BarLineChartBase chart) {
        mChart = chart;
        // The drawable must be a LayerDrawable whose layers 0 and 1 are GradientDrawables, as
        // resetDrawable casts them.
        mLayerDrawable = (LayerDrawable) ContextCompat.getDrawable(chart.getContext(),
                R.drawable.modulechart_ball_maker_shape_oval_b14);
    }

    @Override
    public MPPointF getOffset() {
        return mOffset;
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        mOffset2.x = offset.x;
        mOffset2.y = offset.y;
        float width = mSize.width;
        float height = mSize.height;

        if (width == 0.0f && mLayerDrawable != null) {
            width = mLayerDrawable.getIntrinsicWidth();
        }
        if (height == 0.0f && mLayerDrawable != null) {
            height = mLayerDrawable.getIntrinsicHeight();
        }

        if (mOffset2.x + posX < 0) {
            mOffset2.x = -posX;
        } else if (mChart != null && posX + width + mOffset2.x > mChart.getWidth()) {
            mOffset2.x = mChart.getWidth() - posX - width;
        } else {
            mOffset2.x = -width / 2;
        }

        if (mOffset2.y + posY < 0) {
            mOffset2.y = -posY;
        } else if (mChart != null && posY + height + mOffset2.y > mChart.getHeight()) {
            mOffset2.y = mChart.getHeight() - posY - height;
        } else {
            mOffset2.y = -height / 2;
        }

        return mOffset2;
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        float selectedValue = entry.getX();
        // The lists are cleared first so stale balls vanish. If the chart has no line data they
        // stay empty and draw does nothing.
        mPtList.clear();
        mEntryList.clear();
        mColorList.clear();
        LineData lineData = getChartData();
        if (lineData != null) {
            int dataSetCount = lineData.getDataSetCount();
            for (int i = 0; i < dataSetCount; i++) {
                ILineDataSet iLineDataSet = lineData.getDataSetByIndex(i);
                List<Entry> xEntryList = iLineDataSet.getEntriesForXValue(selectedValue);
                for (int j = 0; j < xEntryList.size(); j++) {
                    Entry curEntry = xEntryList.get(j);
                    // NaN values are skipped, and so are entries the x-animation has not revealed
                    // yet.
                    if (!Float.isNaN(curEntry.getY()) && isInBoundsX(curEntry, iLineDataSet)) {
                        mEntryList.add(curEntry);
                        // y is scaled by phaseY so the ball rides the line while it animates in.
                        mPtList.add(mChart.getPixelForValues(curEntry.getX(), curEntry.getY()
                                * mChart.getAnimator().getPhaseY(),
                                iLineDataSet.getAxisDependency(),
                                iLineDataSet.getAxisDependencyIndex()));
                        mColorList.add(iLineDataSet.getColor());
                    }
                }
            }
            // The list hook runs only when at least one point was found.
            if (!mEntryList.isEmpty()) {
                refreshContent(mEntryList);
            }
        }

    }

    /**
     * Empty hook that receives the collected entries.
     */
    public void refreshContent(List<Entry> entryList) {
        //可拓展
    }

    /**
     * Only CombinedChart and LineChart yield line data; any other chart gets no balls.
     */
    private LineData getChartData() {
        if (mChart instanceof CombinedChart) {
            return ((CombinedChart) mChart).getLineData();
        } else if (mChart instanceof LineChart) {
            return ((LineChart) mChart).getLineData();
        }
        return null;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        if (mPtList.isEmpty()) {
            return;
        }
        for (int i = 0; i < mPtList.size(); i++) {
            MPPointD ptPoint = mPtList.get(i);
            // The one shared drawable is retinted for every ball, so this must run before each
            // draw.
            resetDrawable(mColorList.get(i));

            MPPointF offset = getOffsetForDrawingAtPoint((float) ptPoint.x, (float) ptPoint.y);

            int chartWidth = mChart.getWidth();

            float drawX = (float) ptPoint.x + offset.x;
            float drawY = (float) ptPoint.y + offset.y;

            float width = mSize.width;
            float height = mSize.height;
            if (width == 0.0f && mLayerDrawable != null) {
                width = mLayerDrawable.getIntrinsicWidth();
            }

            // skip balls that would reach past the right edge of the chart
            if (ptPoint.x + width > chartWidth) {
                continue;
            }

            if (height == 0.0f && mLayerDrawable != null) {
                height = mLayerDrawable.getIntrinsicHeight();
            }

            if (mLayerDrawable != null) {
                // The bounds are saved and restored around the draw, so the drawable's bounds are
                // unchanged after the loop.
                mLayerDrawable.copyBounds(mDrawableBoundsCache);
                mLayerDrawable.setBounds(
                        mDrawableBoundsCache.left,
                        mDrawableBoundsCache.top,
                        mDrawableBoundsCache.left + (int) width,
                        mDrawableBoundsCache.top + (int) height
                );
            }

            // Saving and restoring per ball keeps one translation from adding to the next.
            int saveId = canvas.save();
            // translate to the correct position and draw
            canvas.translate(drawX, drawY);
            if (mLayerDrawable != null) {
                mLayerDrawable.draw(canvas);
            }

            canvas.restoreToCount(saveId);
            // restore the former bounds.
            if (mLayerDrawable != null) {
                mLayerDrawable.setBounds(mDrawableBoundsCache);
            }

        }
    }

    private void resetDrawable(int lineColor) {
        if (mLayerDrawable != null) {
            // Layer 0 takes the line colour at alpha 51 of 255 as a faint halo; layer 1 takes it
            // at its own alpha.
            GradientDrawable firstShape = ((GradientDrawable) mLayerDrawable.getDrawable(0));
            firstShape.setColor(lineColor);
            firstShape.setAlpha(51);
            GradientDrawable secondShape = ((GradientDrawable) mLayerDrawable.getDrawable(1));
            secondShape.setColor(lineColor);
        }

    }

    protected boolean isInBoundsX(Entry e, IBarLineScatterCandleBubbleDataSet dataSet) {
        if (e == null) {
            return false;
        }
        // The entry passes while its index is below entryCount × phaseX. With 10 entries at phaseX
        // 0.5, indices 0–4 pass and 5 fails.
        int index = dataSet.getEntryIndex(e);
        return !(index >= dataSet.getEntryCount() * mChart.getAnimator().getPhaseX());
    }

}
