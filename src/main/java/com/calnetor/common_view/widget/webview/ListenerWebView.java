/*
 * A WebView that hands one callback the change in scroll position each time the page scrolls.
 * onScrollChanged keeps WebView's own handling first and then passes the differences on.
 */
package com.calnetor.common_view.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that reports how far each scroll moved.
 */
public class ListenerWebView extends WebView {

    public interface OnScrollChangedCallback {
        /**
         * Each value is the new offset minus the old one, so a positive dy means the page scrolled
         * further down.
         */
        void onScroll(int dx, int dy);
    }

    private OnScrollChangedCallback mOnScrollChangedCallback;

    public ListenerWebView(Context context) {
        super(context);
    }

    public ListenerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only one callback is kept; a later call replaces it, and null stops the reporting.
     */
    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        mOnScrollChangedCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            // Scrolling from t=300 to t=420 with no horizontal move calls onScroll(0, 120).
            mOnScrollChangedCallback.onScroll(l - oldl, t - oldt);
        }
    }
}
