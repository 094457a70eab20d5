package com.calnetor.common_chart_v2.components;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.FSize;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

/**
 * Marker that draws one drawable at the highlighted point, shifted so it stays inside the chart.
 */
public class MarkerDrawable implements IMarker {

    protected Drawable mDrawable;
    /**
     * The offset on the x- and y-axis the marker will have after it was drawn.
     */
    private MPPointF mOffset = new MPPointF();
    /**
     * Reusable object to not re-create the offset on new Highlight selection event.
     */
    private MPPointF mOffset2 = new MPPointF();
    /**
     * The rendered size of the marker.
     */
    private FSize mSize = new FSize();

    /** Keeps the drawable's former bounds while it is drawn. */
    private Rect mDrawableBoundsCache = new Rect();

    /**
     * A weak reference to the chart view.
     */
    private WeakReference<Chart> mWeakChart;


    private Entry mEntry;

    /**
     * Creates the marker with the drawable it shows.
     *
     * @param drawable the drawable to be drawn
     */
    public MarkerDrawable(Drawable drawable) {
        this.mDrawable = drawable;
    }

    /**
     * Sets the layout offset of the marker.
     */
    public void setOffset(float offsetX, float offsetY) {
        mOffset.x = offsetX;
        mOffset.y = offsetY;
    }

    /**
     * Returns the offset used for the marker's drawing location (the point
     * at which it is attached to the graph-position) as an <pre>MPPointF</pre>.
     */
    @Override
    public MPPointF getOffset() {
        return mOffset;
    }

    /**
     * Sets the offset for the marker drawing location to the given <pre>MPPointF</pre>.
     */
    public void setOffset(MPPointF offset) {
        // A null offset is replaced so getOffset never returns null.
        this.mOffset = offset;

        if (this.mOffset == null) {
            this.mOffset = new MPPointF();
        }
    }

    /**
     * Returns the rendered size of the marker as an <pre>FSize</pre>.
     */
    public FSize getSize() {
        return mSize;
    }

    /**
     * Sets the rendered size (dimensions) of the marker as <pre>FSize</pre>.
     */
    public void setSize(FSize size) {
        // Likewise, null becomes an empty size, which makes drawing fall back to the drawable's
        // intrinsic size.
        mSize = size;

        if (mSize == null) {
            mSize = new FSize();
        }
    }

    /**
     * Returns the {@link Chart} instance (View) the marker has been attached to.
     */
    public Chart getChartView() {

        if (mWeakChart == null) {
            return null;
        }

        return mWeakChart.get();
    }

    /**
     * Sets the {@link Chart} instance the marker should be attached to.
     */
    public void setChartView(Chart chart) {
        // The chart is held weakly so the marker does not keep the chart view alive.
        mWeakChart = new WeakReference<>(chart);
    }

    /**
     * Returns the entry passed by the last {@link #refreshContent(Entry, Highlight)} call.
     */
    public Entry getMarkerEntry() {
        return mEntry;
    }

    /**
     * Returns the draw offset of the marker for the given position, kept inside the chart.
     */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {

        // mOffset2 is reused and returned, so each call overwrites the result of the previous one.
        MPPointF offset = getOffset();
        mOffset2.x = offset.x;
        mOffset2.y = offset.y;

        Chart chart = getChartView();

        float width = mSize.width;
        float height = mSize.height;

        if (width == 0.0f && mDrawable != null) {
            width = mDrawable.getIntrinsicWidth();
        }
        if (height == 0.0f && mDrawable != null) {
            height = mDrawable.getIntrinsicHeight();
        }

        // The configured offset only decides whether to clamp; otherwise the marker is centred.
        // With posX 290, width 40, chart width 300 and offset 0, 290 + 40 > 300, so x becomes -30
        // and the marker spans 260 to 300. With room to spare it would be -20.
        if (mOffset2.x + posX < 0) {
            mOffset2.x = -posX;
        } else if (chart != null && posX + width + mOffset2.x > chart.getWidth()) {
            mOffset2.x = chart.getWidth() - posX - width;
        } else {
            mOffset2.x = -width / 2;
        }

        // Without a chart, only the top and left edges are clamped.
        if (mOffset2.y + posY < 0) {
            mOffset2.y = -posY;
        } else if (chart != null && posY + height + mOffset2.y > chart.getHeight()) {
            mOffset2.y = chart.getHeight() - posY - height;
        } else {
            mOffset2.y = -height / 2;
        }

        return mOffset2;
    }

    /**
     * Stores the highlighted entry.
     */
    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        mEntry = entry;
    }


    /**
     * Draws the drawable at the given position.
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        if (mDrawable == null) {
            return;
        }

        // Width and height below must be derived as in getOffsetForDrawingAtPoint, or the clamp
        // and the drawn size disagree.
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);

        float width = mSize.width;
        float height = mSize.height;

        if (width == 0.0f) {
            width = mDrawable.getIntrinsicWidth();
        }

        if (height == 0.0f) {
            height = mDrawable.getIntrinsicHeight();
        }

        // The bounds keep their left and top and take the marker size. The canvas translate
        // positions them, and the old bounds are put back afterwards.
        mDrawable.copyBounds(mDrawableBoundsCache);
        mDrawable.setBounds(
                mDrawableBoundsCache.left,
                mDrawableBoundsCache.top,
                mDrawableBoundsCache.left + (int) width,
                mDrawableBoundsCache.top + (int) height
        );

        // Save and restore confine the translate to this drawable.
        int saveId = canvas.save();
        // translate to the correct position and draw
        canvas.translate(posX + offset.x, posY + offset.y);
        mDrawable.draw(canvas);
        canvas.restoreToCount(saveId);

        // restore the former bounds.
        mDrawable.setBounds(mDrawableBoundsCache);

    }

}
