/*
 * Plays both roles in nested scrolling. As a parent it receives its children's nested scroll calls
 * through CoordinatorLayout's overrides. As a child it forwards them upward through a
 * NestedScrollingChildHelper, to which all the NestedScrollingChild methods simply delegate. The
 * outer parent is started only on the vertical axis and is stopped each time an inner scroll
 * stops. Pre-flings go to the outer parent before the behaviors see them.
 */
package com.calnetor.iia.module_common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * A CoordinatorLayout that can sit inside another nested-scrolling parent: the nested scrolls of
 * its children are offered to the outer parent first, then to its own behaviors, and what is left
 * over goes back to the outer parent.
 */
public class NestedScrollCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild {

    /**
     * Holds the link to the outer parent found by startNestedScroll; every dispatch upward goes
     * through it.
     */
    private final NestedScrollingChildHelper mChildHelper = new NestedScrollingChildHelper(this);
    /**
     * Reused across pre-scroll calls so no array is allocated per move event; it is cleared before
     * each use.
     */
    private final int[] mParentConsumed = new int[2];

    public NestedScrollCoordinatorLayout(@NonNull Context context) {
        this(context, null);
    }

    public NestedScrollCoordinatorLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // The helper only looks for an outer parent while enabled, so without this call nothing
        // would be forwarded upward.
        setNestedScrollingEnabled(true);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return mChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mChildHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return mChildHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        // Both results are computed before they are combined, so the outer parent starts even when
        // a behavior has already accepted. Returning true when either accepts keeps the child
        // sending events.
        boolean handled = super.onStartNestedScroll(child, target, axes, type);
        boolean outer = startNestedScroll(axes & ViewCompat.SCROLL_AXIS_VERTICAL);
        return handled || outer;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        mParentConsumed[0] = 0;
        mParentConsumed[1] = 0;
        dispatchNestedPreScroll(dx, dy, mParentConsumed, null);
        int[] own = new int[2];
        // Behaviors see only what the outer parent left. For example, with dy 30, the outer parent
        // takes 10 and the behaviors take 15, so 25 is reported consumed and the child scrolls 5.
        super.onNestedPreScroll(target, dx - mParentConsumed[0], dy - mParentConsumed[1], own, type);
        consumed[0] = mParentConsumed[0] + own[0];
        consumed[1] = mParentConsumed[1] + own[1];
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        int[] own = new int[2];
        // This form writes what the behaviors consumed into own.
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, own);
        // The outer parent is told nothing was consumed here and gets only the remainder. With
        // dyUnconsumed 20, if the behaviors take 8, the outer parent receives 12.
        dispatchNestedScroll(0, 0, dxUnconsumed - own[0], dyUnconsumed - own[1], null);
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        super.onStopNestedScroll(target, type);
        // The outer scroll is stopped only after the behaviors have finished theirs.
        stopNestedScroll();
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // If the outer parent consumes the fling, the behaviors are not asked.
        return dispatchNestedPreFling(velocityX, velocityY) || super.onNestedPreFling(target, velocityX, velocityY);
    }
}
