/*
 * Shows an in-app banner just below the top of the current activity's content view. It shows
 * itself for a fixed time, then removes itself, and a tap opens its url. The companion keeps at
 * most one banner in curToast: show attaches a new one only when none is present and otherwise
 * updates the url and texts of the existing one. removeFromParent runs on a tap or when the
 * animation ends. It cancels the animator, detaches the view and clears curToast, so the next show
 * builds a fresh banner.
 */
package com.calnetor.common_push.calnetor

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_bus.BusManager
import com.calnetor.common_push.R
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.irr.rrp_api.notification.event.NotificationInsideEvent
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 从顶部掉下来的toast形式的Notify
 */
class TopNotifyToast constructor(context: Context, var url: String) : FrameLayout(context) {

    companion object {
        var curToast: TopNotifyToast? = null

        fun show(activity: Activity, title: String, content: String, url: String) {
            try {
                // When a banner is already showing, only its url and texts change below, and the
                // timer keeps running, so new content stays for whatever time is left.
                if (curToast == null && !activity.isFinishing) {
                    val contentRoot = activity.findViewById<ViewGroup>(android.R.id.content)
                    curToast = TopNotifyToast(activity, url)
                    val parentParams =
                            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    curToast?.layoutParams = parentParams
                    // Sets the banner 48dp down from the top edge of the content root.
                    curToast?.y = ScreenUtils.dp2px(48f).toFloat()
                    contentRoot.addView(curToast)
                }
                curToast?.url = url
                curToast?.setTxtContent(content)
                curToast?.setTxtTitle(title)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Declared before init so that the animator created in init is not reset afterwards
    private var mAnimator: ValueAnimator? = null

    init {
        inflate(context, R.layout.push_toast_white_top_notify, this)
        setOnClickListener { view ->
            try {
                // Detaching first also clears curToast before navigation starts.
                removeFromParent()
                ARouter.getInstance().build(Uri.parse(url)).navigation()
                // The event carries the displayed title and content, with empty strings when a
                // view is missing.
                BusManager.getBus().post(NotificationInsideEvent(findViewById<TextView>(R.id.tv_notify_title)?.text as String? ?: "",
                        findViewById<TextView>(R.id.tv_notify_content)?.text as String? ?: "", url, null))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        startAnimator()
    }

    fun setTxtContent(str: String?) {
        findViewById<TextView>(R.id.tv_notify_content)?.let {
            it.text = str
        }
    }

    fun setTxtTitle(str: String?) {
        findViewById<TextView>(R.id.tv_notify_title)?.let {
            it.text = str
        }
    }

    private fun startAnimator() {
        // Because of this check, a later call restarts the existing animator without adding its
        // listener a second time.
        if (null == mAnimator) {
            // The animated values from 0 to 5 are never read, so the animator only acts as a 3600
            // ms timer whose start and end listeners show and remove the view.
            mAnimator = ValueAnimator.ofFloat(0f, 5f)
            mAnimator?.let { a ->
                a.duration = 3600
                a.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        visibility = VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        visibility = GONE
                        removeFromParent()
                    }
                })
            }
        }
        mAnimator?.start()
    }

    private fun removeFromParent() {
        mAnimator?.cancel()
        mAnimator = null
        // Copying parent into a local value lets the ViewGroup type check act as a smart cast.
        val parent = parent
        if (parent is ViewGroup) {
            parent.removeView(this)
        }
        // Clearing the shared reference lets the next show create and attach a new instance.
        curToast = null
    }
}
