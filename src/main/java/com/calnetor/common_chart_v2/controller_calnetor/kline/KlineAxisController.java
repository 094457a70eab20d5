/*
 * Keeps a candlestick CombinedChart's horizontal zoom, pan and Y range in step with its data and
 * gestures, and tracks the visible entry window in mVisibleMin/mVisibleMax. showChart either lays
 * out first or replaced data at a zoom where mInitMaxXCount points fill the view, anchored at the
 * newest real point, or rescales and shifts the matrix after a load-more so the same points stay
 * on screen. After matrix changes, onLimitXChanged re-reads the visible index range and recomputes
 * the Y limits when it moved. Chart gesture and selection callbacks are forwarded to the inner
 * listener, and move/zoom/load/new-data notices to the outer one. showChartHighLight(int) pins a
 * highlight and disables dragging until hideChartHighLight undoes both.
 */
package com.calnetor.common_chart_v2.controller_calnetor.kline;

import android.graphics.Matrix;
import android.util.Log;
import android.view.MotionEvent;

import com.calnetor.common_chart_v2.controller_calnetor.kline.zoommove.KlineZoomMoveWrapper;
import com.calnetor.common_chart_v2.listener.DefaultBarLineChartTouchListener;
import com.calnetor.common_chart_v2.listener.DefaultOnChartGestureListener;
import com.calnetor.common_chart_v2.utils.ChartToolUtils;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointD;

import java.util.List;

/**
 * 支持左移右移、以及限制对应的数据的显示走向
 */

public class KlineAxisController implements DefaultOnChartGestureListener, OnChartValueSelectedListener {
    /**
     * Callbacks handed the chart instead of raw MotionEvents; the argument values come from this
     * controller's forwarding methods, not from the parameter names.
     */
    public interface KlineChartGestureListener {
        //手势的回调，缩放或者移动
        void onChartScale(Chart chart, float scaleX, float scaleY);

        void onChartTranslate(Chart chart, float transX, float transY);

        void onChartGestureStart(Chart chart, ChartTouchListener.ChartGesture lastPerformedGesture);

        void onChartGestureEnd(Chart chart, ChartTouchListener.ChartGesture lastPerformedGesture);

        //长按选择
        void onHighlightSelected(Chart chart, Highlight h);

        void onHighlightHide(Chart chart);

        void onChartSingleTapped(Chart chart);

        void onChartDoublePointEnd(Chart chart);
    }

    /**
     * Notified after each action this controller performs; it also receives onChartTranslate, but
     * only while an inner listener is set.
     */
    public interface OuterKLineChartGestureListener extends KlineChartGestureListener {
        void loadMore();

        void newData();

        void moveLeft();

        void moveRight();

        void zoomIn();

        void zoomOut();
    }

    private final CombinedChart mChart;
    //可显示点的最大的数量
    private final int mInitMaxXCount;
    private float mSpacePercent = 0f; //上下留白比例
    private KlineChartGestureListener mGestureListener;
    private OuterKLineChartGestureListener mOuterGestureListener;
    private float mInitScaleX;
    private int mTotalCount;
    /**
     * Index of the last visible entry; zero or less means no layout yet, so the next first/new
     * show anchors at the newest data.
     */
    private int mVisibleMax;
    private int mVisibleMin;
    /**
     * Subtracted from the translation in onLoadMoreShow.
     */
    private float mTouchDragDistance;
    //是否只显示蜡烛图的Y轴范围
    private boolean isOnlyCandleMinMax = false;
    private final KlineZoomMoveWrapper mZoomMoveWrapper;
    /**
     * Share of entries that are real (not trailing NaN); stays 0 until the first show, and
     * getDragRightRealRate reports that as 1.
     */
    private float dragRightRealRate = 0;

    /**
     * Registering this object replaces any gesture or value-selected listener set on the chart
     * before; kline zoom mode is switched on only when the chart uses the custom touch listener.
     */
    public KlineAxisController(CombinedChart chart, int maxCount) {
        mChart = chart;
        mInitMaxXCount = maxCount;
        mChart.setOnChartGestureListener(this);
        mChart.setOnChartValueSelectedListener(this);
        mZoomMoveWrapper = new KlineZoomMoveWrapper(mChart);

        DefaultBarLineChartTouchListener touchListener = getChartTouchListener();
        if(touchListener != null) {
            touchListener.setZoomKlineMode(true);
        }
    }

    /**
     * Does nothing without data; the entry count comes from the first data set of the first data
     * object, the same set used for highlights.
     */
    public void showChart(boolean isFirstOrNew) {
        if (!ChartToolUtils.combinedChartHasData(mChart)) {
            return;
        }
        DataSet set = (DataSet) ChartToolUtils.getCombinedFirstData(mChart).getDataSetByIndex(0);
        int total = set.getEntryCount();
        Matrix matrix = ChartToolUtils.getChartMatrix(mChart);
        float[] values = ChartToolUtils.getChartMatrixValues(mChart);
        if (isFirstOrNew) {
            onFirstOrNewDataShow(matrix, values, total, getChartRealEntryCount(set));
        } else {
            onLoadMoreShow(matrix, total, values);
        }
    }

    /**
     * Counts NaN Y values from the end until the first real value and subtracts them, so Y values
     * [1, 2, NaN, NaN] give 2; null entries are skipped without ending the scan, and NaN gaps
     * before a real value are still counted as real.
     */
    private int getChartRealEntryCount(DataSet<? extends Entry> set) {
        List<? extends Entry> entryList = set.getValues();
        int nanTotal = 0;
        for (int i = entryList.size() - 1; i >= 0; i--) {
            Entry entry = entryList.get(i);
            if (entry == null)
                continue;
            float itemValue = entry.getY();
            if (Float.isNaN(itemValue)) {
                ++nanTotal;
            } else {
                break;
            }
        }
        return entryList.size() - nanTotal;
    }

    /**
     * Initial scale fits mInitMaxXCount points in the view: 300 entries with a count of 60 give
     * scale 5; fewer entries than the count give 1.
     */
    private void onFirstOrNewDataShow(Matrix matrix, float[] values, int total, int realTotal) {
        mInitScaleX = total / (float) mInitMaxXCount;
        if (mInitScaleX < 1) {
            mInitScaleX = 1;
        }
        float transX = -200000f;
        // First show or after reset; anchor the window at the newest real entry.
        if (mVisibleMax <= 0) {
            if (total == realTotal) {
                mVisibleMax = total - 1;
                dragRightRealRate = 1;
                DefaultBarLineChartTouchListener listener = getChartTouchListener();
                if(listener != null) {
                    listener.setDragRightRealRate(dragRightRealRate);
                }
            } else {
                mVisibleMax = realTotal - 1;
                // With trailing NaN slots, translate so the last real point ends at the right
                // edge: width 1000, 240 real of 300 total, count 60 gives -1000 * (4 - 1) = -3000,
                // showing points 180 to 240 at scale 5.
                transX = getChartMaxTranLen(realTotal / (float) mInitMaxXCount);
                dragRightRealRate = realTotal / (float) total;
                DefaultBarLineChartTouchListener listener = getChartTouchListener();
                if(listener != null) {
                    listener.setDragRightRealRate(dragRightRealRate);
                }
            }
            // Window start is count-1 before the end, e.g. 239 - 60 + 1 = 180, clamped at 0 for
            // short data.
            mVisibleMin = mVisibleMax - mInitMaxXCount + 1;
            if (mVisibleMin < 0)
                mVisibleMin = 0;
            limitYMaxMin();
            // Index 2 is the matrix X translation and index 0 the X scale.
            values[2] = transX;
            values[0] = mInitScaleX;
            matrix.setValues(values);
        } else if (mTotalCount != total) {
            if (mTotalCount - 1 == mVisibleMax) {
                int distance = mVisibleMax - mVisibleMin;
                mVisibleMax = total - 1;
                mVisibleMin = mVisibleMax - distance;
                limitYMaxMin();
                values[2] = -200000f;
                matrix.setValues(values);
            } else {
                limitYMaxMin();
            }
            if (null != mOuterGestureListener)
                mOuterGestureListener.newData();
        } else {
            limitYMaxMin();
        }
        // With fewer entries than the point count, zooming in is capped at scale 1; otherwise at
        // three times the initial scale.
        final float maxScaleX = mInitMaxXCount > total ? 1 : mInitScaleX * 3;
        mChart.getViewPortHandler().setMaximumScaleX(maxScaleX);
        // Stored so the next call can detect a changed count and load-more can shift indices.
        mTotalCount = total;
        //要手动 Invalidate 一下
        ChartToolUtils.refreshChart(mChart, true);
    }

    /**
     * Entries added by a load-more sit before the old ones (visible indices are shifted up by the
     * difference), so the scale keeps the user's zoom relative to the initial scale and the
     * translation moves left by the width the new entries take.
     */
    private void onLoadMoreShow(Matrix matrix, int total, float[] values) {
        float lastScaleX = values[0];
        float currentScaleX = total / (float) mInitMaxXCount;
        // Ratio of the old initial scale to the current scale; exactly 1 when the user has not
        // zoomed since layout.
        float times = mInitScaleX / lastScaleX;
        mInitScaleX = currentScaleX;
        if (times == 1) {
            times = currentScaleX;
        } else {
            // E.g. old initial 5, user at 2.5 gives times 2; 600 entries give current 10, so the
            // new scale is 10 / 2 = 5.
            times = currentScaleX / times;
        }
        float transX = values[2];
        float trueWidth = -mChart.getViewPortHandler().contentWidth();
        // Adds -width * (newScale - oldScale): width 1000, going from 2.5 to 5 shifts by -2500,
        // the width the new entries occupy at scale 5.
        transX = transX + (trueWidth * (times - 1) - trueWidth * (lastScaleX - 1)) - mTouchDragDistance;
        values[2] = transX;
        values[0] = times;
        matrix.setValues(values);
        // Only large data sets allow zooming out below the fitted scale, down to a third of it or
        // the current scale, whichever is smaller.
        if (total > 300) {
            // 数据超过 300 时设置最小缩放系数
            float minScaleX = mInitScaleX / 3;
            minScaleX = times < minScaleX ? times : minScaleX;
            mChart.getViewPortHandler().setMinMaxScaleX(minScaleX, currentScaleX * 3);
        } else {
            mChart.getViewPortHandler().setMaximumScaleX(currentScaleX * 3);
        }
        DefaultBarLineChartTouchListener listener = getChartTouchListener();
        if(listener != null) {
            // Gives the touch listener the updated matrix to store.
            listener.setSaveMatrix(matrix);
        }
        // A shrinking count leaves the visible indices as they were.
        int diffCount = total - mTotalCount;
        if (diffCount > 0) {
            mVisibleMin += diffCount;
            mVisibleMax += diffCount;
        }
        mTotalCount = total;
        //要手动 Invalidate 一下
        ChartToolUtils.refreshChart(mChart, true);
        if (null != mOuterGestureListener)
            mOuterGestureListener.loadMore();
    }

    /**
     * 只把 蜡烛图 的振幅范围当做 图表的范围
     */
    public void setOnlyCandleMinMax(boolean onlyCandleMinMax) {
        isOnlyCandleMinMax = onlyCandleMinMax;
    }

    /***
     * 重新设置
     */
    public void reset() {
        // Makes the next showChart(true) lay out as a first show.
        this.mVisibleMax = 0;
    }

    private DefaultBarLineChartTouchListener getChartTouchListener() {
        // Null when the chart uses a different touch listener; callers check before use.
        return mChart.getOnTouchListener() instanceof DefaultBarLineChartTouchListener
                ? (DefaultBarLineChartTouchListener) mChart.getOnTouchListener() : null;
    }

    /***
     * 根据可视范围，来计算Y轴的最大最小值
     */
    public void limitYMaxMin() {
        // Uses the stored window, so callers must update mVisibleMin/mVisibleMax first.
        ChartToolUtils.calculatLimitYMaxMin(mVisibleMin, mVisibleMax, mChart, isOnlyCandleMinMax, mSpacePercent);
    }

    //设置水平平移
    void setChartTranslateX(float translateX) {
        Matrix matrix = ChartToolUtils.getChartMatrix(mChart);
        float[] values = ChartToolUtils.getChartMatrixValues(mChart);
        // Writes only on a real change, then refreshes the visible window and Y range before
        // redrawing.
        if (values[2] - translateX != 0) {
            values[2] = translateX;
            matrix.setValues(values);
            onLimitXChanged();
            ChartToolUtils.refreshChart(mChart, true);
        }
    }

    //设置缩放
    void setChartScaleX(float scaleX, float translateX) {
        Matrix matrix = ChartToolUtils.getChartMatrix(mChart);
        float[] values = ChartToolUtils.getChartMatrixValues(mChart);
        if (values[0] - scaleX != 0) {
            // A scale below 1 is ignored entirely, including the requested translation.
            if (scaleX >= 1) {
                values[2] = translateX;
                values[0] = scaleX;
                matrix.setValues(values);
                onLimitXChanged();
                ChartToolUtils.refreshChart(mChart, true);
            }
        }
    }

    //限制Y轴边距
    public void setSpacePercent(float percent) {
        mSpacePercent = percent;
    }

    public CombinedChart getChart() {
        return mChart;
    }

    void setGestureListener(KlineChartGestureListener gestureListener) {
        mGestureListener = gestureListener;
    }

    public OuterKLineChartGestureListener getOuterGestureListener() {
        return mOuterGestureListener;
    }

    public void setOuterGestureListener(OuterKLineChartGestureListener outerGestureListener) {
        mOuterGestureListener = outerGestureListener;
    }

    //设置手指Touch板移动的距离
    void setTouchDragDistance(float distance) {
        mTouchDragDistance = distance;
    }

    ///////////////////////////////////////////[ChartTouchListener.ChartGesture] 手势回调///////////////////////////////////////////////////

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        // Updates the window before notifying so listeners see the new Y range.
        onLimitXChanged();
        if (mGestureListener != null) {
            float cur = ChartToolUtils.getCurTransX(mChart);
            // The second argument is the current matrix X translation and the third is the
            // finger's dX.
            mGestureListener.onChartTranslate(mChart, cur, dX);
            if (mOuterGestureListener != null) {
                mOuterGestureListener.onChartTranslate(mChart, cur, dX);
            }
        }
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        // Refreshes before the visible range is read.
        ChartToolUtils.refreshChart(mChart, false);
        onLimitXChanged();
        if (mGestureListener != null) {
            float[] values = ChartToolUtils.getMatrixValues(mChart);
            float transX = values[Matrix.MTRANS_X];
            float scaleXX = values[Matrix.MSCALE_X];
            // The third argument is the X translation, not a Y scale.
            mGestureListener.onChartScale(mChart, scaleXX, transX);
        }
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        // Halts any ongoing fling so it does not keep moving the chart during the new gesture.
        ChartToolUtils.stopDeceleration(mChart);
        if (mGestureListener != null) {
            mGestureListener.onChartGestureStart(mChart, lastPerformedGesture);
        }
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        if (mGestureListener != null) {
            mGestureListener.onChartGestureEnd(mChart, lastPerformedGesture);
        }
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        if (mGestureListener != null) {
            mGestureListener.onChartSingleTapped(mChart);
        }
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (mGestureListener != null) {
            mGestureListener.onHighlightSelected(mChart, h);
        }
    }

    @Override
    public void onNothingSelected() {
        if (mGestureListener != null) {
            mGestureListener.onHighlightHide(mChart);
        }
    }

    ///////////////////////////////////////////[自定义 回调] 手势回调///////////////////////////////////////////////////
    public void onLimitXChanged() {
        int lowestX = ChartToolUtils.getLowestVisibleX(mChart);
        int highestX = ChartToolUtils.getHighestVisibleX(mChart);
        // Y limits are recomputed only when either visible edge index moved.
        if (lowestX != mVisibleMin || highestX != mVisibleMax) {
            mVisibleMin = lowestX;
            mVisibleMax = highestX;
            Log.e("testtest:", "min:" + mVisibleMin + " max:" + mVisibleMax);
            //可视区域变化后重新计算Y轴范围
            ChartToolUtils.calculatLimitYMaxMin(lowestX, highestX, mChart, isOnlyCandleMinMax, mSpacePercent);
        }
    }


    /////////////////////////////////////////[直接操作 Chart Matrix 过后的回调]///////////////////////////////////////////////////

    void moveLeft(int step) {
        // The wrapper works through this controller; the outer listener is told afterwards.
        mZoomMoveWrapper.moveLeft(this, step);
        if (mOuterGestureListener != null) {
            mOuterGestureListener.moveLeft();
        }
    }

    void moveRight(int step) {
        mZoomMoveWrapper.moveRight(this, step);
        if (mOuterGestureListener != null) {
            mOuterGestureListener.moveRight();
        }
    }

    void zoomIn() {
        mZoomMoveWrapper.zoomIn(this);
        if (mOuterGestureListener != null) {
            mOuterGestureListener.zoomIn();
        }
    }

    void zoomOut() {
        mZoomMoveWrapper.zoomOut(this);
        if (mOuterGestureListener != null) {
            mOuterGestureListener.zoomOut();
        }
    }



    /**
     * Hit-tests at the highlight's X pixel with Y 0, so selection follows the column regardless of
     * the touch height; false suppresses the value-selected callback.
     */
    public void showChartHighLight(Highlight h){
        Highlight highlight = mChart.getHighlightByTouchPoint(h.getXPx(), 0);
        mChart.highlightValue(highlight, false);
    }

    //显示指定点为高亮点
    public Highlight showChartHighLight(int index) {
        BarLineScatterCandleBubbleData data = ChartToolUtils.getCombinedFirstData(mChart);
        if (data == null) {
            return null;
        }
        //默认取第一个 data 的数据
        IDataSet dataSet = data.getDataSetByIndex(0);
        if (dataSet == null) {
            return null;
        }
        Entry entry = dataSet.getEntryForIndex(index);
        if (entry == null) {
            return null;
        }

        //要留有空间显示提示
        if (index < mVisibleMin + 5) {
            moveRight(2);
        } else if (index > mVisibleMax - 5) {
            moveLeft(2);
        }

        //禁止手动左右滑动
        mChart.setDragEnabled(false);
        Highlight h = buildHighlightByEntry(entry, dataSet);
        mChart.highlightValue(h, false);
        ChartTouchListener listener = mChart.getOnTouchListener();
        //强制保持高亮显示
        if (listener instanceof DefaultBarLineChartTouchListener) {
            DefaultBarLineChartTouchListener touchListener = (DefaultBarLineChartTouchListener) mChart.getOnTouchListener();
            // Cancels the touch listener's delayed auto-hide and keeps the highlight shown while
            // forced.
            touchListener.stopHighLightDelayHide();
            touchListener.setForceShowHighLight(true);
        }
        return h;
    }

    /**
     * A NaN Y is mapped to 0 only for the pixel position; the highlight keeps the NaN value. Data
     * index 0 matches the first data object used by the caller.
     */
    private Highlight buildHighlightByEntry(Entry entry, IDataSet iDataSet) {
        //根据entry的值获取对应的像素坐标
        MPPointD pointD = mChart.getTransformer(iDataSet.getAxisDependency(), iDataSet.getAxisDependencyIndex())
                .getPixelForValues(entry.getX(), Float.isNaN(entry.getY()) ? 0 : entry.getY());
        Highlight h = new Highlight(entry.getX(), entry.getY(), (float) pointD.x, (float) pointD.y, 0, iDataSet.getAxisDependency());
        h.setDataIndex(0);
        return h;
    }

    /**
     * Undoes showChartHighLight(int): re-enables dragging, ends forced display and clears the
     * highlight without a callback.
     */
    public void hideChartHighLight() {
        mChart.setDragEnabled(true);
        if (mChart.getOnTouchListener() instanceof DefaultBarLineChartTouchListener) {
            DefaultBarLineChartTouchListener touchListener = (DefaultBarLineChartTouchListener) mChart.getOnTouchListener();
            touchListener.setForceShowHighLight(false);
        }
        mChart.highlightValue(null, false);
    }

    @Override
    public void onChartDoublePointEnd(MotionEvent me) {
        if (null != mGestureListener)
            mGestureListener.onChartDoublePointEnd(mChart);
    }

    /**
     * These setters do not recompute Y; call limitYMaxMin afterwards.
     */
    public void setVisibleMin(int visibleMin) {
        mVisibleMin = visibleMin;
    }

    public void setVisibleMax(int visibleMax) {
        mVisibleMax = visibleMax;
    }



    /**
     * Translation that aligns the right edge of content scaled by scaleX with the viewport: width
     * 1000 and scale 4 give -3000; scale 1 gives 0.
     */
    public float getChartMaxTranLen(float scaleX) {
        float contentWidth = mChart.getContentRect().width();
        return -contentWidth * (scaleX - 1);
    }

    public float getDragRightRealRate() {
        return dragRightRealRate <= 0 ? 1 : dragRightRealRate;
    }
}
