package com.calnetor.irr.gongyong.comm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A scroll view holding a list: once the list says it has scrolled, touches go to the list and
 * the scroll view stays put. Scroll changes go to IOnClistViewScrollViewScrollChanged.
 */
public class CListViewScrollView extends ScrollView {

    public interface IChildListView {
        boolean isScrolled();
    }

    public interface IOnClistViewScrollViewScrollChanged {
        void onScrollChanged(int x, int y);
    }

    /** Where the current touch started; subclasses set it on ACTION_DOWN. */
    protected int startY;
    private IChildListView mChildListView;
    private IOnClistViewScrollViewScrollChanged mScrollChanged;

    public CListViewScrollView(Context context) {
        super(context);
    }

    public CListViewScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CListViewScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListView(IChildListView listView) {
        mChildListView = listView;
    }

    public void setScrollChanged(IOnClistViewScrollViewScrollChanged listener) {
        mScrollChanged = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mChildListView != null && mChildListView.isScrolled()) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollChanged != null) {
            mScrollChanged.onScrollChanged(l, t);
        }
    }
}
