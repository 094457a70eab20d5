/*
 * Lays out a slot's chart as a vertical column: a row of two equal-width axis names on top, then a
 * frame with the chart and a spinner centred over it. The frame takes all the height the names row
 * leaves, and hiding that row through setIsSingleChart gives its space to the chart. Callers set
 * each side's text, colour and tap listener separately.
 */
package com.calnetor.irr.gongyong.comm.view.mpcharts.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calnetor.irr.gongyong.comm.view.mpcharts.extend.DataSlotChart;

/**
 * A slot's chart across the screen: above it the names of the indicators on the left and right
 * axes (tapped to change them), hidden for a single indicator; a loading mark while data comes.
 */
public class SlotChartContainer extends LinearLayout {

    private final LinearLayout mAxisNames;
    private final TextView mLeftText;
    private final TextView mRightText;
    private final DataSlotChart mChart;
    private final ProgressBar mLoading;

    public SlotChartContainer(Context context) {
        this(context, null);
    }

    public SlotChartContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mAxisNames = new LinearLayout(context);
        mLeftText = new TextView(context);
        mRightText = new TextView(context);
        // Puts the right-hand name against the end edge, so each name sits over its own axis.
        mRightText.setGravity(Gravity.END);
        // the ids by which the landscape page tells the two axes' taps apart
        mLeftText.setId(com.calnetor.irr.R.id.left_layout);
        mRightText.setId(com.calnetor.irr.R.id.right_layout);
        // Zero width with weight 1 on both halves splits the row evenly, whatever the length of
        // each text.
        mAxisNames.addView(mLeftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mAxisNames.addView(mRightText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(mAxisNames, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        FrameLayout frame = new FrameLayout(context);
        mChart = new DataSlotChart(context);
        frame.addView(mChart, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLoading = new ProgressBar(context);
        mLoading.setVisibility(GONE);
        frame.addView(mLoading, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Height 0 with weight 1 lets the chart frame fill whatever height the names row leaves.
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        // The chart sets its own minimum of 200 dp when it is built; copying that minimum keeps
        // the column from squeezing the chart below it.
        setMinimumHeight(mChart.getMinimumHeight());
    }

    public DataSlotChart getChart() {
        return mChart;
    }

    public void showLoading() {
        mLoading.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        mLoading.setVisibility(GONE);
    }

    /** One indicator needs no axis names. */
    public void setIsSingleChart(boolean single) {
        // GONE rather than INVISIBLE, so the row takes no space and the chart grows into it.
        mAxisNames.setVisibility(single ? GONE : VISIBLE);
    }

    public void setLeftText(String text, int color) {
        mLeftText.setText(text);
        mLeftText.setTextColor(color);
    }

    public void setRightText(String text, int color) {
        mRightText.setText(text);
        mRightText.setTextColor(color);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        mRightText.setOnClickListener(listener);
    }
}
