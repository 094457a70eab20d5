/*
 * Shows a bottom banner for 3.7 seconds on the content view of the last tracked activity, with at
 * most one banner at a time, kept in curToast. show() builds and attaches a banner only when
 * curToast is null. Otherwise it retargets the live banner's url and text. Tapping the close view
 * dismisses the banner, while tapping the text dismisses it, routes to url and then runs
 * extraBlock. removeFromParent does every teardown: it cancels the timer, detaches the view and
 * clears curToast so the next show starts fresh.
 */
package com.calnetor.iia.module_common.toast

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.R
import com.calnetor.iia.module_common.base.ActivityLifecycle
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * url is mutable so that show() can point a banner already on screen at a new route.
 */
class BottomBlueToast(context: Context, var url: String, val extraBlock : (()->Unit)? = null) : FrameLayout(context) {
    /**
     * Used only as a 0→1 timer whose values are never read. Its start makes the banner visible,
     * and its end hides and removes it.
     */
    private var mAnimator: ValueAnimator? = null

    init {
        inflate(context, R.layout.common_toast_blue_bottom_cell,this)

        findViewById<View>(R.id.tv_right_top_close)?.setOnClickListener {
            removeFromParent()
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        findViewById<View>(R.id.tv_toast_content)?.setOnClickListener {
            try {
                // Removal comes before navigation. A bad URI or a failed navigation is caught and
                // printed, and the click is still tracked afterwards.
                removeFromParent()
                ARouter.getInstance().build(Uri.parse(url)).navigation()
                extraBlock?.invoke()
            } catch (e : Exception){
                e.printStackTrace()
            }
            ViewClickHookAop.trackViewOnClick(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        startAnimator()
    }

    fun setTxtContent(str : String?){
        findViewById<TextView>(R.id.tv_toast_content)?.text = str
    }

    private fun startAnimator() {
        if (mAnimator == null) {
            mAnimator = ValueAnimator.ofFloat(0f, 1f)
            // Sets the banner's lifetime. Reusing a banner through show() does not restart it, so
            // a retargeted banner keeps its original countdown.
            mAnimator?.duration = 3700L
            mAnimator?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    this@BottomBlueToast.visibility = VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    this@BottomBlueToast.visibility = GONE
                    removeFromParent()
                }
            })
        }
        // The non-null assertion holds because the block above assigns mAnimator whenever it is
        // null.
        mAnimator!!.start()
    }

    private fun removeFromParent(){
        mAnimator?.cancel()
        mAnimator = null
        parent?.let {
            if(it is ViewGroup){
                it.removeView(this)
            }
        }
        // Clearing the shared slot lets the next show() build a new banner instead of updating one
        // that is detached.
        curToast = null
    }

    companion object{
        /**
         * Shared across activities. It keeps a reference to a view built on an activity context
         * until removeFromParent clears it.
         */
        var curToast : BottomBlueToast? = null

        fun show(content : String, url: String, extraBlock : (()->Unit)? = null){
            try {
                if(curToast == null){
                    // With no last activity, or one that is finishing, nothing is created,
                    // curToast stays null, and the two updates below do nothing.
                    ActivityLifecycle.getLastActivity()?.let {
                        if(!it.isFinishing){
                            val group = it.findViewById<ViewGroup>(android.R.id.content)
                            curToast = BottomBlueToast(it, url, extraBlock)
                            curToast?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                            // Places the top edge at 80% of the content height, so a content
                            // height of 2000 px gives y = 1600. An unmeasured group has a height
                            // of 0, which pins the banner to the top.
                            curToast?.y = group.measuredHeight*0.8f
                            group.addView(curToast)
                        }
                    }
                }
                curToast?.url = url
                curToast?.setTxtContent(content)
            } catch (e : Exception){
                e.printStackTrace()
            }
        }
    }
}
