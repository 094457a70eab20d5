package com.calnetor.irr.home.main

/**
 * The parent of the home H5 tabs: it takes the web page's touch scroll and fling first (to
 * collapse or expand its header) and stops its own fling when the page is touched.
 */
interface HomeWebViewScrollHost {
    /** Returns true when the host consumed the scroll dy. */
    fun consumeWebViewTabTouchScroll(dy: Int, scrollY: Int): Boolean

    /** Returns true when the host took the fling. */
    fun flingWebViewTabTouchScroll(velocityY: Float, scrollY: Int, consumedDy: Int): Boolean

    fun stopWebViewTabFling()
}
