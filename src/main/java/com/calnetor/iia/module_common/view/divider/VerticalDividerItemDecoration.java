/*
 * Draws a vertical line to the right of every item in a horizontal list except the last. The
 * builder sets the color and the width. getItemOffsets reserves mSize px on the right of each item
 * that hasDivider accepts, and onDraw fills that gap using the same test, so the space and the
 * line match.
 */
package com.calnetor.iia.module_common.view.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 横排列表的分割线：每项右边一条给定粗细与颜色的竖线，最后一项没有。
 */
public class VerticalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mSize;

    private VerticalDividerItemDecoration(Builder builder) {
        mPaint.setColor(builder.mColor);
        mSize = builder.mSize;
    }

    private boolean hasDivider(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter != null ? adapter.getItemCount() : 0;
        // Example with 4 items: positions 0 to 2 get a line and 3 does not; with no adapter the
        // count is 0 and nothing is drawn.
        return position != RecyclerView.NO_POSITION && position < count - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, hasDivider(parent, parent.getChildAdapterPosition(view)) ? mSize : 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(parent, parent.getChildAdapterPosition(child))) {
                // translationX is added so the line moves with an animated item; the line spans
                // the child's own top to bottom.
                int left = child.getRight() + (int) child.getTranslationX();
                c.drawRect(left, child.getTop(), left + mSize, child.getBottom(), mPaint);
            }
        }
    }

    public static class Builder {
        private int mColor;
        /**
         * A width of 1 px holds by default, and the color is 0 (fully transparent) until color is
         * called.
         */
        private int mSize = 1;

        public Builder(Context context) {
        }

        public Builder color(int color) {
            mColor = color;
            return this;
        }

        public Builder size(int size) {
            mSize = size;
            return this;
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
