/*
 * Pins descendants tagged with the string "sticky" at the top edge while scrolling. After every
 * layout, or on demand, the tree under the first child is searched for such views. Each scroll
 * change then picks the last visible one whose top lies at or above the scroll position, and
 * dispatchDraw paints that view once more at the top, over the normal content. The listener hears
 * only when pinning starts or stops.
 */
package com.calnetor.iia.module_common.view.scrollview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scroll view whose descendants tagged "sticky" stay pinned at its top once scrolled past:
 * the last sticky view above the scroll position is drawn again over the top edge.
 */
public class StickyScrollView extends NestedScrollView {

    public static final String STICKY_TAG = "sticky";

    /** Told when a sticky view starts (true) or stops (false) being pinned at the top. */
    public interface ScrollStatusListener {
        void onScrollStatusChanged(boolean visible);
    }

    /**
     * Sticky views in depth-first tree order; the list is rebuilt by each
     * notifyStickyAttributeChanged call.
     */
    private final List<View> mStickyViews = new ArrayList<>();
    /**
     * The view pinned now, or null when none is; only updateSticky sets it.
     */
    private View mCurrentSticky;
    private ScrollStatusListener mScrollStatusListener;

    public StickyScrollView(Context context) {
        this(context, null);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollStatusListener(ScrollStatusListener listener) {
        mScrollStatusListener = listener;
    }

    /** Looks for the sticky views again, after tags or children changed. */
    public void notifyStickyAttributeChanged() {
        mStickyViews.clear();
        // Only the single content child is searched; with no child the list stays empty and
        // nothing is pinned.
        if (getChildCount() > 0) {
            findStickyViews(getChildAt(0));
        }
        updateSticky();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Positions may have moved, so the sticky list and the pinned view are worked out again
        // after each layout.
        notifyStickyAttributeChanged();
    }

    private void findStickyViews(View view) {
        // A tagged view's own descendants are not searched, so a sticky view inside another sticky
        // view is never found.
        if (STICKY_TAG.equals(view.getTag())) {
            mStickyViews.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findStickyViews(group.getChildAt(i));
            }
        }
    }

    /** The view's top inside the scrolled content. */
    private int topInContent(View view) {
        int top = 0;
        View v = view;
        // Adds each getTop up the parent chain until this view is reached, which gives the offset
        // from the top of the scrolled content.
        while (v != null && v != this) {
            top += v.getTop();
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return top;
    }

    private void updateSticky() {
        View sticky = null;
        for (View view : mStickyViews) {
            // Later matches overwrite earlier ones, so the last match in tree order is the one
            // pinned.
            if (view.getVisibility() == VISIBLE && topInContent(view) <= getScrollY()) {
                sticky = view;
            }
        }
        // Fires only when pinning starts or stops, not when one sticky view replaces another.
        if ((sticky == null) != (mCurrentSticky == null) && mScrollStatusListener != null) {
            mScrollStatusListener.onScrollStatusChanged(sticky != null);
        }
        mCurrentSticky = sticky;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSticky();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View sticky = mCurrentSticky;
        if (sticky != null) {
            int save = canvas.save();
            int left = 0;
            for (View v = sticky; v != null && v != this; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                left += v.getLeft();
            }
            // The canvas here is in content coordinates, so moving down by the scroll offset puts
            // the copy at the visible top.
            canvas.translate(left, getScrollY());
            canvas.clipRect(0, 0, sticky.getWidth(), sticky.getHeight());
            // draw paints the view at its own origin, so the translation above decides where it
            // lands.
            sticky.draw(canvas);
            canvas.restoreToCount(save);
        }
    }
}
