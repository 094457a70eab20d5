package com.calnetor.iia.module_common.view.scrollablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout of a head view (the first child) over a scrolling content (the second child).
 * A drag first scrolls the layout itself, between 0 and the max scroll, so the head moves out of
 * view; once the head is gone the drag goes to the content. Dragging down brings the head back
 * only when the content, asked through the {@link CanScrollVerticallyDelegate}, is at its top.
 */
public class ScrollableLayout extends LinearLayout {

    private CanScrollVerticallyDelegate mDelegate;
    private int mMaxScrollY;
    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCanScrollVerticallyDelegate(CanScrollVerticallyDelegate delegate) {
        mDelegate = delegate;
    }

    public View getHeadView() {
        return getChildAt(0);
    }

    public int getMaxScrollY() {
        return mMaxScrollY;
    }

    public void setMaxScrollY(int maxScrollY) {
        mMaxScrollY = Math.max(0, maxScrollY);
        scrollTo(getScrollX(), getScrollY());
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, mMaxScrollY)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The content takes the whole height, so it fills the view once the head is scrolled away.
        View content = getChildAt(1);
        if (content != null) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            measureChild(content, widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            View head = getHeadView();
            setMeasuredDimension(getMeasuredWidth(), head.getMeasuredHeight() + height);
        }
    }

    /** Whether a drag by dy (positive: finger down) belongs to this layout rather than the content. */
    private boolean takesDrag(float dy) {
        if (dy < 0) {
            return getScrollY() < mMaxScrollY;
        }
        boolean contentAtTop = mDelegate == null || !mDelegate.canScrollVertically(-1);
        return getScrollY() > 0 && contentAtTop;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mLastY = mDownY;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (Math.abs(dy) > mTouchSlop && takesDrag(dy)) {
                    mLastY = ev.getY();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                scrollTo(0, getScrollY() - (int) dy);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
