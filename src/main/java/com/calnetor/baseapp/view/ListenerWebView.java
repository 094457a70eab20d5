/*
 * Passes each scroll change of the WebView to one optional callback, which gets only the new
 * offsets.
 */
package com.calnetor.baseapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports its scroll offset to a callback.
 */
public class ListenerWebView extends WebView {

    private OnScrollChangedCallback mOnScrollChangedCallback;

    public interface OnScrollChangedCallback {
        /**
         * l and t are the new horizontal and vertical scroll offsets in pixels; the old ones are
         * not passed on.
         */
        void onScroll(int l, int t);
    }

    public ListenerWebView(Context context) {
        super(context);
    }

    public ListenerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        // Replaces any earlier callback; null turns the reports off.
        mOnScrollChangedCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The WebView handles the scroll first; the callback runs after.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            mOnScrollChangedCallback.onScroll(l, t);
        }
    }
}
