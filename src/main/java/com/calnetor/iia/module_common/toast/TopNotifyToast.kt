/*
 * Shows one dismissable banner at a time at the top of the most recent activity's content view,
 * and opens an ARouter route when it is tapped. show() either builds and attaches a new banner or
 * reuses the one held in curToast, then sets its url and texts. Building a banner starts a 3.3 s
 * animator that works only as a timer, and its end removes the banner. Tapping the banner, or the
 * timer ending, goes through removeFromParent, which stops the timer, detaches the view and clears
 * curToast so the next show() builds a fresh banner.
 */
package com.calnetor.iia.module_common.toast

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.base.ActivityLifecycle

class TopNotifyToast(context: Context, var url: String) : FrameLayout(context) {

    private var mAnimator: ValueAnimator? = null

    companion object {

        /**
         * The one banner on screen, shared across all activities; null means the next show()
         * creates and attaches a new one.
         */
        var curToast: TopNotifyToast? = null

        fun show(title: String, content: String, url: String) {
            try {
                // A banner is created only when none exists, and only if the last activity is not
                // finishing.
                if (curToast == null) {
                    ActivityLifecycle.getLastActivity()?.let { curAct ->
                        if (!curAct.isFinishing) {
                            // android.R.id.content is the activity's content FrameLayout, so
                            // FrameLayout.LayoutParams match it and y is measured from its top
                            // edge.
                            val rootView = curAct.findViewById<ViewGroup>(android.R.id.content)
                            curToast = TopNotifyToast(curAct, url)
                            curToast?.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                            // Pushes the banner down from the top by boundGap passed through
                            // ScreenUtils.dp2px.
                            curToast?.y = ScreenUtils.dp2px(boundGap).toFloat()
                            rootView.addView(curToast)
                        }
                    }
                }
                // This also runs for a reused banner, which keeps its running timer, so new text
                // does not extend the 3.3 s display.
                curToast?.url = url
                curToast?.setTxtContent(content)
                curToast?.setTxtTitle(title)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private const val boundGap = 62f

    }

    init {
        inflate(context, R.layout.common_toast_white_top_notify, this)

        setOnClickListener {
            try {
                // Removal runs before navigation, so curToast is already null if the new screen
                // calls show().
                removeFromParent()
                ARouter.getInstance().build(Uri.parse(url)).navigation()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The timer starts when the view is built, before show() attaches it to the root view.
        startAnimator()
    }

    fun setTxtContent(text: String?) {
        findViewById<TextView>(R.id.tv_notify_content)?.text = text
    }

    fun setTxtTitle(text: String?) {
        findViewById<TextView>(R.id.tv_notify_title)?.text = text
    }

    private fun startAnimator() {
        if (mAnimator == null) {
            // The 0 to 1 values are never read; the animator only supplies start and end callbacks
            // 3300 ms apart.
            mAnimator = ValueAnimator.ofFloat(0F, 1F)
            mAnimator?.duration = 3300L
            mAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    visibility = VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    visibility = GONE
                    removeFromParent()
                }
            })
        }
        mAnimator!!.start()
    }

    private fun removeFromParent() {
        // Cancelling a running animator also calls onAnimationEnd, which re-enters this method, so
        // the view may already be detached when the parent check runs.
        mAnimator?.cancel()
        mAnimator = null
        val parent = parent
        if (parent != null && parent is ViewGroup) {
            parent.removeView(this@TopNotifyToast)
        }
        // Clearing the shared reference lets the next show() build a new banner.
        curToast = null
    }

}
