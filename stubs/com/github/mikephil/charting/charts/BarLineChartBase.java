/* Stand-in for MPAndroidChart (com.github.mikephil.charting, the v3.0.x API with the fork members that this project calls); written from the project's callers. */
package com.github.mikephil.charting.charts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A chart with an x axis and left and right y axes. As in this project's fork, each side may have
 * several y axes (index 0 is the first); a data set is drawn against the axis of its dependency
 * and dependency index, each with its own range and transformer.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>
        extends Chart<T> {

    // set in init(), which runs from Chart's constructor, before field initializers here
    private List<YAxis> mAxesLeft;
    private List<YAxis> mAxesRight;
    private List<Transformer> mTransLeft;
    private List<Transformer> mTransRight;
    private List<YAxisRenderer> mRenderersLeft;
    private List<YAxisRenderer> mRenderersRight;
    protected XAxisRenderer mXAxisRenderer;
    protected DataRenderer mRenderer;
    private boolean mDragDisabled;
    private boolean mScaleXDisabled;
    private boolean mScaleYDisabled;
    private boolean mDrawGridBackground = false;
    private boolean mDrawBorders = false;
    private final android.graphics.Paint mBorderPaint = new android.graphics.Paint();
    private float mMinOffset; // dp, 15 set in init()

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxesLeft = new ArrayList<>();
        mAxesRight = new ArrayList<>();
        mTransLeft = new ArrayList<>();
        mTransRight = new ArrayList<>();
        mRenderersLeft = new ArrayList<>();
        mRenderersRight = new ArrayList<>();
        ensureAxis(YAxis.AxisDependency.LEFT, 0);
        ensureAxis(YAxis.AxisDependency.RIGHT, 0);
        mXAxis.setPosition(XAxis.XAxisPosition.TOP);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mTransLeft.get(0));
        mRenderer = new DataRenderer(this);
        mMinOffset = 15f;
        mChartTouchListener = new BarLineChartTouchListener(this, mViewPortHandler.getMatrixTouch());
    }

    private void ensureAxis(YAxis.AxisDependency dep, int index) {
        List<YAxis> axes = dep == YAxis.AxisDependency.LEFT ? mAxesLeft : mAxesRight;
        List<Transformer> trans = dep == YAxis.AxisDependency.LEFT ? mTransLeft : mTransRight;
        List<YAxisRenderer> renderers = dep == YAxis.AxisDependency.LEFT ? mRenderersLeft : mRenderersRight;
        while (axes.size() <= index) {
            YAxis axis = new YAxis(dep);
            Transformer t = new Transformer(mViewPortHandler);
            axes.add(axis);
            trans.add(t);
            renderers.add(new YAxisRenderer(mViewPortHandler, axis, t));
        }
    }

    public YAxis getAxisLeft() {
        return getAxisLeft(0);
    }

    public YAxis getAxisRight() {
        return getAxisRight(0);
    }

    /** The left y axis of that index, made when first asked for. */
    public YAxis getAxisLeft(int index) {
        ensureAxis(YAxis.AxisDependency.LEFT, index);
        return mAxesLeft.get(index);
    }

    public YAxis getAxisRight(int index) {
        ensureAxis(YAxis.AxisDependency.RIGHT, index);
        return mAxesRight.get(index);
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? getAxisLeft() : getAxisRight();
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return getTransformer(which, 0);
    }

    public Transformer getTransformer(YAxis.AxisDependency which, int index) {
        ensureAxis(which, index);
        return which == YAxis.AxisDependency.LEFT ? mTransLeft.get(index) : mTransRight.get(index);
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        setRendererYAxis(YAxis.AxisDependency.LEFT, 0, renderer);
    }

    public void setRendererRightYAxis(YAxisRenderer renderer) {
        setRendererYAxis(YAxis.AxisDependency.RIGHT, 0, renderer);
    }

    /** Sets the renderer of the y axis of that side and index (fork). */
    public void setRendererYAxis(YAxis.AxisDependency dep, int index, YAxisRenderer renderer) {
        ensureAxis(dep, index);
        (dep == YAxis.AxisDependency.LEFT ? mRenderersLeft : mRenderersRight).set(index, renderer);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        calcMinMax();
        calculateOffsets();
    }

    /** The x axis from the data's x range, each y axis from the range of its own data sets. */
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        for (int i = 0; i < mAxesLeft.size(); i++) {
            mAxesLeft.get(i).calculate(mData.getYMin(YAxis.AxisDependency.LEFT, i), mData.getYMax(YAxis.AxisDependency.LEFT, i));
        }
        for (int i = 0; i < mAxesRight.size(); i++) {
            mAxesRight.get(i).calculate(mData.getYMin(YAxis.AxisDependency.RIGHT, i), mData.getYMax(YAxis.AxisDependency.RIGHT, i));
        }
    }

    /** Leaves room for the axis labels outside the content, then sets up the transformers. */
    public void calculateOffsets() {
        float min = Utils.convertDpToPixel(mMinOffset);
        float left = mExtraLeftOffset + min;
        float right = mExtraRightOffset + min;
        float top = mExtraTopOffset + min;
        float bottom = mExtraBottomOffset + min;
        YAxis l = getAxisLeft();
        YAxis r = getAxisRight();
        if (l.isEnabled() && l.isDrawLabels() && l.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left += labelWidth(l);
        }
        if (r.isEnabled() && r.isDrawLabels() && r.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            right += labelWidth(r);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabels()) {
            android.graphics.Paint p = new android.graphics.Paint();
            p.setTextSize(mXAxis.getTextSize());
            float h = Utils.calcTextHeight(p, "Q") + mXAxis.getYOffset();
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                bottom += h;
            }
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) {
                top += h;
            }
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        prepareTransformers();
    }

    private float labelWidth(YAxis axis) {
        android.graphics.Paint p = new android.graphics.Paint();
        p.setTextSize(axis.getTextSize());
        axis.computeEntries(axis.mAxisMinimum, axis.mAxisMaximum);
        float w = 0f;
        for (int i = 0; i < axis.mEntryCount; i++) {
            w = Math.max(w, Utils.calcTextWidth(p, axis.getFormattedLabel(i)));
        }
        return w + axis.getXOffset() * 2f;
    }

    protected void prepareTransformers() {
        for (int i = 0; i < mAxesLeft.size(); i++) {
            YAxis a = mAxesLeft.get(i);
            mTransLeft.get(i).prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, a.mAxisRange, a.mAxisMinimum);
            mTransLeft.get(i).prepareMatrixOffset();
        }
        for (int i = 0; i < mAxesRight.size(); i++) {
            YAxis a = mAxesRight.get(i);
            mTransRight.get(i).prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, a.mAxisRange, a.mAxisMinimum);
            mTransRight.get(i).prepareMatrixOffset();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        calcMinMax();
        prepareTransformers();
        mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, false);
        mRenderersLeft.get(0).computeAxis(mAxesLeft.get(0).mAxisMinimum, mAxesLeft.get(0).mAxisMaximum, false);
        mRenderersRight.get(0).computeAxis(mAxesRight.get(0).mAxisMinimum, mAxesRight.get(0).mAxisMaximum, false);
        mXAxisRenderer.renderGridLines(canvas);
        for (YAxisRenderer r : allYRenderers()) {
            r.renderGridLines(canvas);
        }
        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        canvas.restoreToCount(save);
        if (mDrawBorders) {
            mBorderPaint.setStyle(android.graphics.Paint.Style.STROKE);
            canvas.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);
        }
        if (valuesToHighlight()) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        mXAxisRenderer.renderAxisLine(canvas);
        mXAxisRenderer.renderLimitLines(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        for (YAxisRenderer r : allYRenderers()) {
            r.renderAxisLine(canvas);
            r.renderLimitLines(canvas);
            r.renderAxisLabels(canvas);
        }
        drawMarkers(canvas);
    }

    private List<YAxisRenderer> allYRenderers() {
        List<YAxisRenderer> all = new ArrayList<>();
        // only the first axis of each side is drawn; further axes only scale their data sets
        all.add(mRenderersLeft.get(0));
        all.add(mRenderersRight.get(0));
        return all;
    }

    /** The data of a combined chart, one for each kind, or just this chart's data. */
    protected List<BarLineScatterCandleBubbleData> dataGroups() {
        if (mData instanceof CombinedData) {
            return (List) ((CombinedData) mData).getAllData();
        }
        return mData == null ? Collections.<BarLineScatterCandleBubbleData>emptyList()
                : Collections.<BarLineScatterCandleBubbleData>singletonList(mData);
    }

    /**
     * The highlight for the entry nearest the touch point: in each visible highlightable data set
     * the entry with a value (not NaN) whose x is closest to the touched x, then over the sets the
     * one nearest in pixels along x, and on a tie along y. For a combined chart the highlight
     * names its data index.
     */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        List<BarLineScatterCandleBubbleData> groups = dataGroups();
        for (int g = 0; g < groups.size(); g++) {
            List<IBarLineScatterCandleBubbleDataSet<? extends Entry>> sets = groups.get(g).getDataSets();
            for (int s = 0; s < sets.size(); s++) {
                IBarLineScatterCandleBubbleDataSet set = sets.get(s);
                if (!set.isVisible() || !set.isHighlightEnabled()) {
                    continue;
                }
                Transformer t = getTransformer(set.getAxisDependency(), set.getAxisDependencyIndex());
                float xValue = (float) t.getValuesByTouchPoint(x, y).x;
                Entry e = null;
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry c = set.getEntryForIndex(i);
                    if (c != null && !Float.isNaN(c.getY())
                            && (e == null || Math.abs(c.getX() - xValue) < Math.abs(e.getX() - xValue))) {
                        e = c;
                    }
                }
                if (e == null) {
                    continue;
                }
                MPPointD px = t.getPixelForValues(e.getX(), e.getY());
                float dx = Math.abs((float) px.x - x);
                float dy = Math.abs((float) px.y - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), (float) px.x, (float) px.y, s, set.getAxisDependency());
                    if (mData instanceof CombinedData) {
                        best.setDataIndex(g);
                    }
                }
            }
        }
        return best;
    }

    public Entry getEntryByTouchPoint(float x, float y) {
        Highlight h = getHighlightByTouchPoint(x, y);
        return h == null ? null : mData.getEntryForHighlight(h);
    }

    public MPPointD getPixelForValues(float x, float y, YAxis.AxisDependency axis) {
        return getTransformer(axis).getPixelForValues(x, y);
    }

    /** The pixel of a value on the y axis of that side and index (fork). */
    public MPPointD getPixelForValues(float x, float y, YAxis.AxisDependency axis, int index) {
        return getTransformer(axis, index).getPixelForValues(x, y);
    }

    public MPPointD getValuesByTouchPoint(float x, float y, YAxis.AxisDependency axis) {
        return getTransformer(axis).getValuesByTouchPoint(x, y);
    }

    /** The x value at the content's left edge, not below the axis minimum. */
    public float getLowestVisibleX() {
        float x = (float) getTransformer(YAxis.AxisDependency.LEFT)
                .getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom()).x;
        return Math.max(mXAxis.mAxisMinimum, x);
    }

    /** The x value at the content's right edge, not above the axis maximum. */
    public float getHighestVisibleX() {
        float x = (float) getTransformer(YAxis.AxisDependency.LEFT)
                .getValuesByTouchPoint(mViewPortHandler.contentRight(), mViewPortHandler.contentBottom()).x;
        return Math.min(mXAxis.mAxisMaximum, x);
    }

    /** Shows at most range x units at once, by limiting the zoom out. */
    public void setVisibleXRangeMaximum(float range) {
        mViewPortHandler.setMinimumScaleX(mXAxis.mAxisRange / range);
    }

    /** Resets zoom and pan. */
    public void fitScreen() {
        Matrix m = new Matrix();
        mViewPortHandler.refresh(m, this, true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (mChartTouchListener == null || mData == null || !mTouchEnabled) {
            return false;
        }
        return mChartTouchListener.onTouch(this, event);
    }

    public void setDragEnabled(boolean enabled) {
        mDragDisabled = !enabled;
    }

    public boolean isDragEnabled() {
        return !mDragDisabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXDisabled = !enabled;
        mScaleYDisabled = !enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYDisabled = !enabled;
    }

    public boolean isScaleXEnabled() {
        return !mScaleXDisabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** The width of the border around the content, in dp. */
    public void setBorderWidth(float width) {
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(width));
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    /** The zoom along x; 1 before the view port exists. */
    @Override
    public float getScaleX() {
        return mViewPortHandler == null ? 1f : mViewPortHandler.getScaleX();
    }

    /** The zoom along y; 1 before the view port exists. */
    @Override
    public float getScaleY() {
        if (mViewPortHandler == null) {
            return 1f;
        }
        float[] v = new float[9];
        mViewPortHandler.getMatrixTouch().getValues(v);
        return v[android.graphics.Matrix.MSCALE_Y];
    }

    /** How many y axes the larger side holds (fork). */
    public int getMaxYAxisCount() {
        return Math.max(mAxesLeft.size(), mAxesRight.size());
    }

    /** The least space around the content, in dp. */
    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

}
