/*
 * Forwards every scroll change of the ScrollView to one optional listener, after the ScrollView's
 * own handling.
 */
package com.calnetor.baseapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position to a listener.
 */
public class ListenerScrollView extends ScrollView {

    private OnScrollChangedListener mListener;

    public interface OnScrollChangedListener {
        /**
         * Gets the new horizontal and vertical scroll offsets in pixels, then the previous ones.
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public ListenerScrollView(Context context) {
        super(context);
    }

    public ListenerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces any earlier listener; null stops the reports.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call keeps the ScrollView's own scroll handling before the listener hears of
        // it.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
