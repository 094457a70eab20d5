/*
 * Draws a horizontal line under each row of a vertical list. The builder collects the color, the
 * thickness (1 px by default), the side margins and the last-row flag, and the constructor copies
 * them. getItemOffsets and onDraw both ask hasDivider, so the space reserved under a row and the
 * line painted there always agree. getDividerBound places the line and may be overridden.
 */
package com.calnetor.iia.module_common.view.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 竖排列表的分割线：每行下面一条给定粗细与颜色的线，左右缩进 margin；最后一行只在 showLastDivider 时有。
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The paint carries only the color; drawRect fills with the paint's default fill style.
     */
    private final Paint mPaint = new Paint();
    private final int mSize;
    private final int mLeftMargin;
    private final int mRightMargin;
    private final boolean mShowLastDivider;

    protected HorizontalDividerItemDecoration(Builder builder) {
        mPaint.setColor(builder.mColor);
        mSize = builder.mSize;
        mLeftMargin = builder.mLeftMargin;
        mRightMargin = builder.mRightMargin;
        mShowLastDivider = builder.mShowLastDivider;
    }

    /**
     * Example with 5 items and the flag off: positions 0 to 3 get a line and 4 does not; with the
     * flag on, all 5 do. NO_POSITION never gets one, and with no adapter the count is 0, so only
     * the flag can allow a line.
     */
    private boolean hasDivider(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter != null ? adapter.getItemCount() : 0;
        return position != RecyclerView.NO_POSITION && (mShowLastDivider || position < count - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom offset is set, so each row with a divider is followed by mSize px of
        // room.
        outRect.set(0, 0, 0, hasDivider(parent, parent.getChildAdapterPosition(view)) ? mSize : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so lines are drawn for the rows on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (hasDivider(parent, position)) {
                // Painted in onDraw, which places the line beneath the item views.
                c.drawRect(getDividerBound(position, parent, child), mPaint);
            }
        }
    }

    /** Where the divider under the row at position is drawn; an empty rect draws none. */
    protected Rect getDividerBound(int position, @NonNull RecyclerView parent, View child) {
        // Left and right edges follow the RecyclerView's padding plus the margins, not the child's
        // own edges.
        int left = parent.getPaddingLeft() + mLeftMargin;
        int right = parent.getWidth() - parent.getPaddingRight() - mRightMargin;
        // Adding translationY keeps the line attached to its row while the row is animated.
        int top = child.getBottom() + (int) child.getTranslationY();
        return new Rect(left, top, right, top + mSize);
    }

    public static class Builder {
        private final Context mContext;
        private int mColor;
        /**
         * Unless color or colorResId is called, the color stays 0, which Paint draws fully
         * transparent.
         */
        private int mSize = 1;
        private int mLeftMargin;
        private int mRightMargin;
        private boolean mShowLastDivider;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder color(int color) {
            mColor = color;
            return this;
        }

        public Builder colorResId(@ColorRes int colorRes) {
            // The color resource is resolved through the builder's context at the time of this
            // call.
            return color(ContextCompat.getColor(mContext, colorRes));
        }

        public Builder size(int size) {
            mSize = size;
            return this;
        }

        public Builder margin(int margin) {
            return margin(margin, margin);
        }

        public Builder margin(int leftMargin, int rightMargin) {
            mLeftMargin = leftMargin;
            mRightMargin = rightMargin;
            return this;
        }

        public Builder marginResId(@DimenRes int marginRes) {
            return marginResId(marginRes, marginRes);
        }

        public Builder marginResId(@DimenRes int leftRes, @DimenRes int rightRes) {
            // getDimensionPixelSize turns each dimension into a whole number of pixels.
            return margin(mContext.getResources().getDimensionPixelSize(leftRes), mContext.getResources().getDimensionPixelSize(rightRes));
        }

        public Builder showLastDivider() {
            mShowLastDivider = true;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
