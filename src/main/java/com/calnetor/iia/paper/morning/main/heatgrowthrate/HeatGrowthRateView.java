/*
 * Custom view that draws one bar row per entry and reports taps on rows. setEntries replaces the
 * data and requests layout and redraw. onMeasure sets the height to entry count times row height.
 * onDraw scales every bar against the largest absolute value. onTouchEvent maps where the finger
 * lifts to a row and passes that entry's data to the listener.
 */
package com.calnetor.iia.paper.morning.main.heatgrowthrate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calnetor.common_utils.sys.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 热度增长率图（旧版早报）：一行一只股票，柱长按最大的绝对增长率缩放，增长红、下降绿，柱旁写名称与增长率。
 * 点一行时把它的数据交给 {@link OnMarkerClickListener}。
 */
public class HeatGrowthRateView extends View {

    /** One bar: its growth, the stock's name and the data handed to the listener. */
    public static class Entry {
        /**
         * A fraction, drawn times 100 as a percentage, so 0.125 reads 12.50%.
         */
        final float value;
        final String name;
        /**
         * The view never reads this; it is passed back unchanged on a tap.
         */
        final Object data;

        public Entry(float value, String name, Object data) {
            this.value = value;
            this.name = name;
            this.data = data;
        }
    }

    public interface OnMarkerClickListener {
        void onMarkerClick(int position, Object entryData);
    }

    /**
     * Each row is 28dp tall with a 10dp bar centred in it; 90dp at the left holds the name.
     */
    private final float mRowHeight = ScreenUtils.dp2px(28f);
    private final float mBarHeight = ScreenUtils.dp2px(10f);
    private final float mLabelWidth = ScreenUtils.dp2px(90f);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Entry> mEntries = new ArrayList<>();
    private OnMarkerClickListener mListener;

    public HeatGrowthRateView(Context context) {
        this(context, null);
    }

    public HeatGrowthRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setColor(Color.rgb(51, 51, 51));
        mTextPaint.setTextSize(ScreenUtils.dp2px(12f));
    }

    /** Null clears the chart. */
    public void setEntries(List<Entry> entries) {
        // The given list is kept as is, not copied, so later changes to it appear on the next
        // draw.
        mEntries = entries == null ? new ArrayList<>() : entries;
        // Layout is requested because the height depends on the entry count.
        requestLayout();
        invalidate();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width takes whatever the parent offers. The height asks for rows times row height,
        // for example 5 entries give 140dp, and resolveSize limits it under an AT_MOST spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize((int) (mEntries.size() * mRowHeight), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // max starts at 0, so when every value is zero all bars get zero length instead of
        // dividing by zero.
        float max = 0f;
        for (Entry entry : mEntries) {
            max = Math.max(max, Math.abs(entry.value));
        }
        // One label width is kept free on each side: the name on the left, room for the percentage
        // after the longest bar on the right. For a 400 px width and 90 px labels, bars get 220
        // px, and a value half the largest is 110 px long.
        float barSpace = getWidth() - 2 * mLabelWidth;
        for (int i = 0; i < mEntries.size(); i++) {
            Entry entry = mEntries.get(i);
            // Centres the bar in its row; with rows of 28 and bars of 10 in the same units, row 2
            // starts at 56 + 9 = 65.
            float top = i * mRowHeight + (mRowHeight - mBarHeight) / 2;
            float length = max > 0f ? barSpace * Math.abs(entry.value) / max : 0f;
            // Zero counts as growth and is drawn red.
            mPaint.setColor(entry.value >= 0 ? Color.rgb(255, 68, 57) : Color.rgb(0, 170, 59));
            canvas.drawRect(mLabelWidth, top, mLabelWidth + length, top + mBarHeight, mPaint);
            // Both texts use the bar's bottom edge as their baseline.
            canvas.drawText(entry.name == null ? "--" : entry.name, 0f, top + mBarHeight, mTextPaint);
            // The locale is fixed, so the decimal sign does not change with the device locale.
            canvas.drawText(String.format(Locale.CHINA, "%.2f%%", entry.value * 100), mLabelWidth + length + 8f, top + mBarHeight, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The row index comes from the lift point's y; a point below the last row gives an
            // index that fails the bounds check.
            int index = (int) (event.getY() / mRowHeight);
            if (index >= 0 && index < mEntries.size() && mListener != null) {
                mListener.onMarkerClick(index, mEntries.get(index).data);
            }
            // Called on every lift, even outside any row, so click handling still sees the tap.
            performClick();
        }
        // Returning true consumes the gesture from ACTION_DOWN onward, which is needed for
        // ACTION_UP to arrive here.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
