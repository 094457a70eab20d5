/*
 * Routes vertical drags that start on the WebView to the parent HomeWebViewScrollHost and blocks
 * link clicks for a short time after a drag. A touch listener keeps per-gesture state. DOWN resets
 * the state and stops any fling in the parent. Each MOVE may hand a whole-pixel dy to the parent,
 * and UP or CANCEL may pass the finger's velocity on as a fling. Drags that move content upward
 * are always offered to the parent. Downward drags are offered only once the page sits at its top
 * and the pull has passed the touch slop. Otherwise the WebView scrolls as usual.
 */
package com.calnetor.irr.home.main

import android.os.SystemClock
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import com.calnetor.iia.module_common.base.x5webview.DefaultX5WebViewFragment
import com.calnetor.iia.module_common.base.x5webview.base.DefaultX5WebViewClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import kotlin.math.abs

/**
 * WebView 的纵向滑动会先交给父 Fragment（HomeWebViewScrollHost）消费，
 * 拖动结束后短时间内屏蔽链接点击。
 */
abstract class BaseHomeWebViewFragment : DefaultX5WebViewFragment() {
    /**
     * Length of the block in milliseconds, measured on the uptime clock.
     */
    private val clickBlockDuration = 200L
    /**
     * Uptime in milliseconds until which link clicks are swallowed. 0 never blocks.
     */
    private var blockClickUntil = 0L
    private var downTouchRawX = 0f
    private var downTouchRawY = 0f
    private var lastTouchRawY = 0f
    private var hasMovedTouch = false
    private var hasConsumedParentScroll = false
    /**
     * Downward distance dragged while the page is already at its top.
     */
    private var topPullDistance = 0f
    private var isPullingDownToExpand = false
    /**
     * Fraction of a pixel not yet handed to the parent, carried over to the next move.
     */
    private var pendingTouchDy = 0f
    /**
     * Last non-zero dy the parent accepted, passed with the fling as its direction.
     */
    private var lastConsumedParentDy = 0
    private var velocityTracker: VelocityTracker? = null
    private val touchSlop by lazy { ViewConfiguration.get(requireContext()).scaledTouchSlop }
    private val maxFlingVelocity by lazy {
        ViewConfiguration.get(requireContext()).scaledMaximumFlingVelocity
    }

    override fun onViewCreated(rootView: View?) {
        super.onViewCreated(rootView)
        statusWebView?.webView?.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    (parentFragment as? HomeWebViewScrollHost)?.stopWebViewTabFling()
                    resetTouchState(event)
                    startVelocityTracker(event)
                }

                MotionEvent.ACTION_MOVE -> {
                    velocityTracker?.addMovement(event)
                    updateMovedState(event)
                    // Returning true keeps the WebView from handling a move the parent took.
                    return@setOnTouchListener tryConsumeParentScroll(event)
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    velocityTracker?.addMovement(event)
                    // Fling and click blocking read the gesture state, so they must run before
                    // clearTouchState wipes it.
                    dispatchParentFlingIfNeeded(event)
                    updateClickBlockIfNeeded(event)
                    recycleVelocityTracker()
                    clearTouchState()
                }
            }
            false
        }
    }

    private fun resetTouchState(event: MotionEvent) {
        clearTouchState()
        downTouchRawX = event.rawX
        downTouchRawY = event.rawY
        lastTouchRawY = event.rawY
    }

    private fun clearTouchState() {
        downTouchRawX = 0f
        downTouchRawY = 0f
        lastTouchRawY = 0f
        hasMovedTouch = false
        hasConsumedParentScroll = false
        topPullDistance = 0f
        isPullingDownToExpand = false
        pendingTouchDy = 0f
        lastConsumedParentDy = 0
    }

    private fun updateMovedState(event: MotionEvent) {
        if (abs(event.rawX - downTouchRawX) > touchSlop || abs(event.rawY - downTouchRawY) > touchSlop) {
            hasMovedTouch = true
        }
    }

    private fun tryConsumeParentScroll(event: MotionEvent): Boolean {
        // Positive when the finger moves up. For example, a last Y of 500 and a current Y of 480
        // give 20.
        val rawDy = lastTouchRawY - event.rawY
        val webView = statusWebView?.webView
        val currentWebScrollY = webView?.scrollY ?: 0
        lastTouchRawY = event.rawY

        val isPullingDown = updatePullDownToExpandState(rawDy, webView)
        val dy = when {
            // A downward drag that is not a top pull gives 0 and is left to the WebView.
            rawDy > 0f || isPullingDown -> nextPendingDy(rawDy)
            else -> 0
        }

        // The parent is asked only for an upward dy or an active top pull, where dy may be
        // negative.
        val shouldConsume = (dy > 0 || isPullingDown) &&
            (parentFragment as? HomeWebViewScrollHost)?.consumeWebViewTabTouchScroll(dy, currentWebScrollY) == true
        if (shouldConsume) {
            hasConsumedParentScroll = true
            if (dy != 0) {
                lastConsumedParentDy = dy
            }
        }
        return shouldConsume
    }

    private fun updatePullDownToExpandState(rawDy: Float, webView: WebView?): Boolean {
        // canScrollVertically(-1) returning false means the page cannot scroll further toward its
        // top.
        val isTopPulling = rawDy < 0f && webView != null && !webView.canScrollVertically(-1)
        if (!isTopPulling) {
            topPullDistance = 0f
            isPullingDownToExpand = false
            pendingTouchDy = 0f
            return false
        }
        // With a touchSlop of 8, pulls of 5 and then 5 reach 10, so the second move starts the
        // pull and clears any leftover fraction.
        topPullDistance += -rawDy
        if (!isPullingDownToExpand && topPullDistance > touchSlop) {
            isPullingDownToExpand = true
            pendingTouchDy = 0f
        }
        return isPullingDownToExpand
    }

    /**
     * Splits off whole pixels and keeps the rest. From 0, rawDy 2.6 returns 2 and keeps 0.6; a
     * further 2.6 makes 3.2, returns 3 and keeps 0.2. toInt truncates toward zero, so -2.6 returns
     * -2.
     */
    private fun nextPendingDy(rawDy: Float): Int {
        pendingTouchDy += rawDy
        val dy = pendingTouchDy.toInt()
        pendingTouchDy -= dy
        return dy
    }

    private fun updateClickBlockIfNeeded(event: MotionEvent) {
        // A CANCEL never blocks clicks; only a released drag does.
        if (event.actionMasked == MotionEvent.ACTION_UP && (hasMovedTouch || hasConsumedParentScroll)) {
            blockClickUntil = SystemClock.uptimeMillis() + clickBlockDuration
        }
    }

    private fun startVelocityTracker(event: MotionEvent) {
        velocityTracker = VelocityTracker.obtain().apply {
            addMovement(event)
        }
    }

    private fun recycleVelocityTracker() {
        velocityTracker?.recycle()
        velocityTracker = null
    }

    private fun dispatchParentFlingIfNeeded(event: MotionEvent) {
        if (event.actionMasked != MotionEvent.ACTION_UP || !hasConsumedParentScroll || lastConsumedParentDy == 0) {
            return
        }
        val tracker = velocityTracker ?: return
        // Velocity in pixels per second, capped at the system's maximum fling speed.
        tracker.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
        val velocityY = tracker.yVelocity
        (parentFragment as? HomeWebViewScrollHost)?.flingWebViewTabTouchScroll(
            velocityY,
            statusWebView?.webView?.scrollY ?: 0,
            lastConsumedParentDy
        )
    }

    override fun createClient(): WebViewClient? {
        // Without a status WebView, the default client is used and clicks are never blocked.
        val view = statusWebView ?: return super.createClient()
        return object : DefaultX5WebViewClient(view) {
            override fun interceptOverrideUrl(view: WebView, url: String): Boolean {
                // 拖动刚结束时不响应链接点击
                if (SystemClock.uptimeMillis() < blockClickUntil) {
                    // True marks the URL as handled, so the link is not followed.
                    return true
                }
                return super.interceptOverrideUrl(view, url)
            }
        }
    }
}
