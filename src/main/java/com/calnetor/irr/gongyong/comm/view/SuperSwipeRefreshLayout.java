/*
 * Places all children from one shared offset. A positive mOffset slides the header down into view,
 * and the target moves with it unless setTargetScrollWithLayout is false; a negative offset slides
 * the footer up. onInterceptTouchEvent takes a gesture once it moves past the touch slop in a
 * direction the target can no longer scroll. onTouchEvent then turns the drag into a half-rate
 * offset and reports it, and release decides on lift whether to refresh, load more or spring back.
 * While refreshing, pulling and pushing are both blocked until the owner calls
 * setRefreshing(false).
 */
package com.calnetor.irr.gongyong.comm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Holds a scrolling child (the target) with a header above and a footer below. Pulling down at
 * the top of the target shows the header and, past its height, refreshes on release; pushing up
 * at its end shows the footer and, past its height, loads more. The listeners hear the distance
 * and whether a release would trigger.
 */
public class SuperSwipeRefreshLayout extends ViewGroup {

    public interface OnPullRefreshListener {
        void onRefresh();

        void onPullDistance(int distance);

        void onPullEnable(boolean enable);
    }

    public interface OnPushLoadMoreListener {
        void onLoadMore();

        void onPushDistance(int distance);

        void onPushEnable(boolean enable);
    }

    /**
     * The drag is halved before it becomes the offset: a 300 px finger move gives an offset of 150
     * px.
     */
    private static final float DRAG_RATE = 0.5f;

    /**
     * How far a finger must move before the gesture is taken, so taps and small moves still reach
     * the target.
     */
    private final int mTouchSlop;
    private View mHeaderView;
    private View mFooterView;
    private OnPullRefreshListener mPullListener;
    private OnPushLoadMoreListener mPushListener;
    private boolean mTargetScrollWithLayout = true;
    private boolean mRefreshing;
    /** Positive: pulled down by that much; negative: pushed up. */
    private int mOffset;
    private float mDownY;
    private boolean mDragging;

    public SuperSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View header) {
        // The old header is removed first, so there is only one header child; passing null just
        // removes it.
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        if (header != null) {
            // Header and footer are ordinary children. getTarget skips them, so the target is the
            // first other child.
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setFooterView(View footer) {
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooterView = footer;
        if (footer != null) {
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnPullRefreshListener(OnPullRefreshListener listener) {
        mPullListener = listener;
    }

    public void setOnPushLoadMoreListener(OnPushLoadMoreListener listener) {
        mPushListener = listener;
    }

    /** Whether the target moves with the header and footer (true) or stays put under them. */
    public void setTargetScrollWithLayout(boolean targetScrollWithLayout) {
        mTargetScrollWithLayout = targetScrollWithLayout;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** Shows or hides the refreshing header; true does not call onRefresh. */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        // Without a header the offset stays 0 even while refreshing.
        setOffset(refreshing && mHeaderView != null ? mHeaderView.getMeasuredHeight() : 0);
    }

    /**
     * Returns the first child that is neither header nor footer. Any further such children are
     * measured but never laid out.
     */
    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    private void setOffset(int offset) {
        mOffset = offset;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the parent's sizes whatever the spec mode, so an UNSPECIFIED spec can give a size
        // of 0.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mHeaderView || child == mFooterView) {
                // Header and footer get their natural height, which is also the distance a drag
                // must reach to trigger.
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        // Reads the header height again after measuring, so a header that changes size while
        // refreshing stays fully shown.
        if (mRefreshing && mHeaderView != null) {
            mOffset = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View target = getTarget();
        if (target != null) {
            // The target always keeps its full height; only its top moves with the offset.
            int top = mTargetScrollWithLayout ? mOffset : 0;
            target.layout(0, top, width, top + height);
        }
        if (mHeaderView != null) {
            int h = mHeaderView.getMeasuredHeight();
            // The header sits just above the top edge and slides in with the pull. With h 120 and
            // an offset of 80 its top is -40; any negative offset keeps it at -120, out of view.
            int top = Math.max(mOffset, 0) - h;
            mHeaderView.layout(0, top, width, top + h);
        }
        if (mFooterView != null) {
            int h = mFooterView.getMeasuredHeight();
            // The footer starts just below the bottom edge and rises with the push: a height of
            // 1000 and an offset of -60 put its top at 940.
            int top = height + Math.min(mOffset, 0);
            mFooterView.layout(0, top, width, top + h);
        }
    }

    private boolean canPull() {
        View target = getTarget();
        // canScrollVertically(-1) is false when the target is at its top; a refresh in progress
        // also blocks pulling.
        return mPullListener != null && !mRefreshing && target != null && !target.canScrollVertically(-1);
    }

    private boolean canPush() {
        View target = getTarget();
        return mPushListener != null && !mRefreshing && target != null && !target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // Takes the gesture only past the slop, and only in a direction the target cannot
                // scroll, so normal scrolling stays with the target.
                if ((dy > mTouchSlop && canPull()) || (dy < -mTouchSlop && canPush())) {
                    mDragging = true;
                }
                break;
            default:
                // UP, CANCEL and any other action end the claim on the gesture.
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // Returns true on DOWN only when a pull or a push is possible, so the following
                // moves come here. This path runs when no child consumed the DOWN.
                return canPull() || canPush();
            case MotionEvent.ACTION_MOVE:
                // Measured from the DOWN point that either the intercept or this method recorded.
                int offset = (int) ((ev.getY() - mDownY) * DRAG_RATE);
                if (offset > 0 && canPull()) {
                    setOffset(offset);
                    mPullListener.onPullDistance(offset);
                    // Reports enabled once the offset reaches the header height, the same test
                    // that release uses.
                    mPullListener.onPullEnable(mHeaderView != null && offset >= mHeaderView.getMeasuredHeight());
                } else if (offset < 0 && canPush()) {
                    setOffset(offset);
                    mPushListener.onPushDistance(-offset);
                    mPushListener.onPushEnable(mFooterView != null && -offset >= mFooterView.getMeasuredHeight());
                }
                // Moves in the wrong direction, or after the edge is lost, are consumed but leave
                // the last offset unchanged.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (mOffset > 0 && mHeaderView != null && mOffset >= mHeaderView.getMeasuredHeight() && mPullListener != null) {
            // Keeps the header at its full height, which makes canPull and canPush false until
            // setRefreshing(false) is called.
            setRefreshing(true);
            mPullListener.onRefresh();
        } else if (mOffset < 0 && mFooterView != null && -mOffset >= mFooterView.getMeasuredHeight() && mPushListener != null) {
            // The footer springs back at once. There is no loading state here, so another push can
            // trigger load-more again straight away.
            setOffset(0);
            mPushListener.onLoadMore();
        } else if (!mRefreshing) {
            setOffset(0);
        }
    }
}
