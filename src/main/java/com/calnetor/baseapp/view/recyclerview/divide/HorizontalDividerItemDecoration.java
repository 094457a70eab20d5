/*
 * Reserves space for a divider under the rows of a RecyclerView and paints it there.
 * getItemOffsets adds mSize pixels below each row that hasDivider accepts. onDraw paints a
 * rectangle of that height in the same space, spanning the parent's padded width minus the
 * margins. Both ask hasDivider, so the reserved space and the painted lines always match. The
 * settings come from Builder and cannot change after build.
 */
package com.calnetor.baseapp.view.recyclerview.divide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a line of the given size and colour under each row of a vertical list, inset by the
 * left and right margins; the last row gets one only with showLastDivider.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Only the colour is set, so the rectangle is filled in that colour.
     */
    private final Paint mPaint = new Paint();
    private final int mSize;
    private final int mLeftMargin;
    private final int mRightMargin;
    private final boolean mShowLastDivider;

    private HorizontalDividerItemDecoration(Builder builder) {
        mPaint.setColor(builder.mColor);
        mSize = builder.mSize;
        mLeftMargin = builder.mLeftMargin;
        mRightMargin = builder.mRightMargin;
        mShowLastDivider = builder.mShowLastDivider;
    }

    private boolean hasDivider(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int count = adapter != null ? adapter.getItemCount() : 0;
        // Rows with no adapter position, such as ones being removed, get nothing. With 5 items,
        // positions 0 to 3 get a divider, and position 4 gets one only with mShowLastDivider. With
        // no adapter the count is 0, so rows get a divider only with mShowLastDivider.
        return position != RecyclerView.NO_POSITION && (mShowLastDivider || position < count - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The space goes below the row only, pushing the next row down by mSize.
        outRect.set(0, 0, 0, hasDivider(parent, parent.getChildAdapterPosition(view)) ? mSize : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mLeftMargin;
        int right = parent.getWidth() - parent.getPaddingRight() - mRightMargin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(parent, parent.getChildAdapterPosition(child))) {
                // Adding translationY keeps the line under a row while it is animated.
                int top = child.getBottom() + (int) child.getTranslationY();
                c.drawRect(left, top, right, top + mSize, mPaint);
            }
        }
    }

    public static class Builder {
        private final Context mContext;
        private int mColor;
        /**
         * Defaults are one pixel high, colour 0 (fully transparent) and no margins.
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

        public Builder size(int size) {
            mSize = size;
            return this;
        }

        /**
         * Both margins are pixels measured inward from the parent's padded edges.
         */
        public Builder margin(int leftMargin, int rightMargin) {
            mLeftMargin = leftMargin;
            mRightMargin = rightMargin;
            return this;
        }

        /**
         * The same dimension resource on both sides.
         */
        public Builder marginResId(int marginResId) {
            // The resource is read as whole pixels with the Builder's context, and the same value
            // is used for both sides.
            int margin = mContext.getResources().getDimensionPixelSize(marginResId);
            return margin(margin, margin);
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
