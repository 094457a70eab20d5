/*
 * A combined line-and-bar chart that keeps the last series and x labels given to it and draws them
 * only when show() is called, rebuilding the chart data from scratch each time. The chart listens
 * to its own gestures and selections. A picked point writes its label, value and unit into the
 * description, and is passed on with the chart type and whether a long press is running. Taps, and
 * the start and end of a long press, go to the two optional listeners. clear() drops the stored
 * series and labels along with the drawn data.
 */
package com.calnetor.irr.gongyong.comm.view.mpcharts.extend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.calnetor.common_chart.ChartTheme;
import com.calnetor.common_chart.chart.BaseCombinedChart;
import com.calnetor.common_chart.data.MPBar;
import com.calnetor.common_chart.data.MPLine;
import com.calnetor.irr.gongyong.comm.view.mpcharts.ChartTool;
import com.calnetor.irr.gongyong.comm.view.mpcharts.listener.OnChartClickListener;
import com.calnetor.irr.gongyong.comm.view.mpcharts.listener.OnChartHighlightListener;
import com.calnetor.irr.gongyong.comm.view.mpcharts.marker.MarkerInfoFormatter;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The chart of data indicators: lines and bars over labelled x indexes (the points' times, or the
 * days of a year when years lie over one another), each series on the y axis it names. Taps and
 * long presses go to the listeners set; a picked point's text shows as the description.
 */
public class DataSlotChart extends BaseCombinedChart implements OnChartGestureListener, OnChartValueSelectedListener {

    private List<MPLine> mLines = new ArrayList<>();
    private List<MPBar> mBars = new ArrayList<>();
    private List<String> mLabels = new ArrayList<>();
    private boolean mForMultiple;
    private boolean mForSlot = true;
    private int mCurChartType;
    private int mLastYear;
    private boolean mLongPressing;
    private MarkerInfoFormatter.EMarkerViewType mMarkerType = MarkerInfoFormatter.EMarkerViewType.DEFAULT_TYPE;
    private OnChartHighlightListener mHighlightListener;
    private OnChartClickListener mClickListener;

    public DataSlotChart(Context context) {
        super(context, ChartTheme.THEME_LIGHT);
        initDataChart();
    }

    public DataSlotChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDataChart();
    }

    private void initDataChart() {
        setMinimumHeight(ChartTool.dp2px(200));
        setOnChartGestureListener(this);
        setOnChartValueSelectedListener(this);
        // The formatter reads mLabels every time the axis draws, so later setLabels calls change
        // the labels without a new formatter; x 2.6 rounds to index 3.
        getXAxis().setValueFormatter((value, axis) -> getLabel(Math.round(value)));
    }

    private String getLabel(int index) {
        // An index outside the labels, such as -1, one past the end, or any index after clear(),
        // gives an empty label instead of throwing.
        return index >= 0 && index < mLabels.size() ? ChartTool.formatLabel(mLabels.get(index)) : "";
    }

    /** Fixes the range of the left axis of that index around base (e.g. a previous close). */
    public void setLeftAxisValue(int index, float max, float min, float base) {
        setLeftAxisValue(index, max, min, (IAxisValueFormatter) null);
    }

    public void setRightAxisValue(int index, float max, float min, IAxisValueFormatter formatter) {
        YAxis axis = getAxisRight(index);
        // Setting a range also turns the axis on; a null formatter leaves the axis's current
        // formatter in place.
        axis.setEnabled(true);
        axis.setAxisMaximum(max);
        axis.setAxisMinimum(min);
        if (formatter != null) {
            axis.setValueFormatter(formatter);
        }
    }

    public void setRightAxisValue(int index, float max, float min, float base) {
        setRightAxisValue(index, max, min, (IAxisValueFormatter) null);
    }

    /** What x index i stands for: a time in milliseconds (shown as a date) or a label. */
    public void setLabels(List<String> labels) {
        // The list is kept as given, not copied, so later changes to it change the labels drawn;
        // null counts as no labels.
        mLabels = labels == null ? new ArrayList<String>() : labels;
    }

    @Override
    public void setLines(List<MPLine> lines) {
        super.setLines(lines);
        // Stored here as well, because show() and unitOf read mLines rather than the parent's
        // data.
        mLines = lines == null ? new ArrayList<MPLine>() : lines;
    }

    public void setBars(List<MPBar> bars) {
        mBars = bars == null ? new ArrayList<MPBar>() : bars;
    }

    /** Years over one another: x is the day in the year, and lastYear the latest year drawn. */
    public void setForMultiple(boolean forMultiple) {
        mForMultiple = forMultiple;
    }

    public boolean isForMultiple() {
        return mForMultiple;
    }

    public void setLastYear(int lastYear) {
        mLastYear = lastYear;
    }

    /** Several indicators of a slot rather than one. */
    public void setForSlot(boolean forSlot) {
        mForSlot = forSlot;
    }

    /** The chart type (1 line, 3 area, 4 bars, 5 lines by year, 6 bars by year) told to the listener. */
    public void setCurChartType(int type) {
        mCurChartType = type;
    }

    public void setMarkerType(MarkerInfoFormatter.EMarkerViewType type) {
        mMarkerType = type;
    }

    public void setOnChartHighlightListener(OnChartHighlightListener listener) {
        mHighlightListener = listener;
    }

    public void setOnChartClickListener(OnChartClickListener listener) {
        mClickListener = listener;
    }

    /** Draws the lines and bars set before on their axes; a series that names a range fixes its axis. */
    @Override
    public void show() {
        // Each call starts from a new CombinedData, so nothing from an earlier show() survives;
        // with both lists empty, the chart gets data with neither lines nor bars.
        CombinedData data = new CombinedData();
        if (!mLines.isEmpty()) {
            LineData lineData = new LineData();
            for (MPLine line : mLines) {
                lineData.addDataSet(line.toDataSet());
                // Ranges are applied series by series, so when two series on one axis both give a
                // maximum, the later one in the list wins.
                fixRange(line.getDependency(), line.getDependencyIndex(), line.getMax(), line.getMin());
            }
            data.setData(lineData);
        }
        if (!mBars.isEmpty()) {
            BarData barData = new BarData();
            for (MPBar bar : mBars) {
                barData.addDataSet(bar.toDataSet());
                fixRange(bar.getDependency(), bar.getDependencyIndex(), bar.getMax(), bar.getMin());
            }
            data.setData(barData);
        }
        setData(data);
        invalidate();
    }

    private void fixRange(YAxis.AxisDependency dependency, int index, Float max, Float min) {
        // Any dependency other than LEFT, null included, picks the right axis of that index.
        YAxis axis = dependency == YAxis.AxisDependency.LEFT ? getAxisLeft(index) : getAxisRight(index);
        // A null bound leaves that end of the axis as it was, so a series can fix only its
        // maximum, for instance.
        if (max != null) {
            axis.setAxisMaximum(max);
        }
        if (min != null) {
            axis.setAxisMinimum(min);
        }
    }

    @Override
    public void clear() {
        // The lists are replaced before the parent clears its data, so a later show() without new
        // setLines or setBars draws nothing old.
        mLines = new ArrayList<>();
        mBars = new ArrayList<>();
        mLabels = new ArrayList<>();
        super.clear();
    }

    private String unitOf(Highlight h) {
        List<String> units = new ArrayList<>();
        // When lines are present, the combined data holds the line data at index 0 and the bars
        // after it; with no lines the bars are the only data, so index 0 then means bars.
        if (mLines.isEmpty() || h.getDataIndex() > 0) {
            for (MPBar bar : mBars) {
                units.add(bar.getUnit());
            }
        } else {
            for (MPLine line : mLines) {
                units.add(line.getUnit());
            }
        }
        // The data set index picks the unit of the series in list order. For example, data index 1
        // with set index 0 gives the first bar's unit, and a set index past the end of the list
        // gives an empty unit.
        return h.getDataSetIndex() >= 0 && h.getDataSetIndex() < units.size() ? units.get(h.getDataSetIndex()) : "";
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // When years lie over one another, the entry's data, if it has any, goes before the day
        // label with a dash between them; otherwise the label is used alone.
        String label = mForMultiple && e.getData() != null ? e.getData() + "-" + getLabel(Math.round(e.getX())) : getLabel(Math.round(e.getX()));
        getDescription().setText(MarkerInfoFormatter.format(mMarkerType, label, e, unitOf(h)));
        if (mHighlightListener != null) {
            // mLongPressing tells the listener whether this pick came during a long press begun in
            // onChartLongPressed.
            mHighlightListener.onValueSelected(e, h, mLongPressing, mCurChartType);
        }
    }

    @Override
    public void onNothingSelected() {
        // Clears the text onValueSelected wrote, so no old point stays shown once the selection is
        // gone.
        getDescription().setText("");
    }

    @Override
    public void onChartLongPressed(MotionEvent me) {
        Highlight h = getHighlightByTouchPoint(me.getX(), me.getY());
        // The flag is set only when a point lies under the finger and a listener is set, so
        // onChartGestureEnd reports an end only for a start it reported.
        if (h != null && mHighlightListener != null) {
            mLongPressing = true;
            mHighlightListener.onLongPressStart(new Highlight[]{h}, mCurChartType);
        }
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        if (mLongPressing) {
            // Reset on every gesture end, so later taps are not reported as long presses.
            mLongPressing = false;
            if (mHighlightListener != null) {
                mHighlightListener.onLongPressEnd();
            }
        }
    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {
        if (mClickListener != null) {
            mClickListener.onSingleClick();
        }
    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {
        if (mClickListener != null) {
            mClickListener.onDoubleClick();
        }
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
    }
}
