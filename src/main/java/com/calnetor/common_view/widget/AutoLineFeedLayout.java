/*
 * Lays children out left to right in rows, wrapping a child to a new row when it would pass the
 * right padding, with one gap between children and between rows. onMeasure and onLayout walk the
 * children with the same wrapping test, so the rows measured are the rows laid out. A subclass
 * returning false from isMultiLine keeps one row: in layout, the first child that does not fit and
 * every child after it get zero-size bounds.
 */
package com.calnetor.common_view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Children in rows: each follows the one before and wraps to a new row when the row is full.
 */
public class AutoLineFeedLayout extends ViewGroup {

    private final int mSpacing;

    public AutoLineFeedLayout(Context context) {
        this(context, null);
    }

    public AutoLineFeedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 6dp gap, e.g. 18 px at density 3, used both between children in a row and between
        // rows.
        mSpacing = (int) (6 * getResources().getDisplayMetrics().density);
    }

    /** Whether a child that does not fit in the row starts a new one; otherwise it is left out. */
    protected boolean isMultiLine() {
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit, so every child stays on the first row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // x > 0 means a child wider than the whole row is still placed, alone on its row,
            // rather than wrapping to an empty row first.
            if (bounded && x > 0 && x + w > maxWidth) {
                if (!isMultiLine()) {
                    break;
                }
                y += rowHeight + mSpacing;
                x = 0;
                rowHeight = 0;
            }
            // x carries a trailing gap: children of 100 and 80 px with an 18 px gap give x = 216,
            // and usedWidth takes off the last gap to get 198.
            x += w + mSpacing;
            usedWidth = Math.max(usedWidth, x - mSpacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // EXACTLY keeps the given width; any other mode takes the widest row plus horizontal
        // padding.
        int width = bounded && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : usedWidth + getPaddingLeft() + getPaddingRight();
        // The height is the top of the last row plus its tallest child and vertical padding,
        // resolved against the height spec.
        setMeasuredDimension(width, resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // Once full is set, every later child is left out too, even one narrow enough to fit.
            if (full || x > 0 && x + w > maxWidth) {
                if (!isMultiLine()) {
                    full = true;
                }
                if (full) {
                    // Zero-size bounds keep a child left out of the single row from being drawn.
                    child.layout(0, 0, 0, 0);
                    continue;
                }
                y += rowHeight + mSpacing;
                x = 0;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + w, top + child.getMeasuredHeight());
            x += w + mSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
