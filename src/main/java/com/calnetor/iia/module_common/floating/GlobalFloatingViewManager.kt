/*
 * Keeps at most one floating view, attached at bottom end to the content frame of the most recent
 * activity. Each add first removes the current view, so on a banned page, or with no activity, the
 * call leaves nothing shown.
 */
package com.calnetor.iia.module_common.floating

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.calnetor.iia.module_common.base.ActivityLifecycle

/**
 * 全局悬浮控件（如迷你播放器）：加在当前最上层页面的内容上；banList 中的页面（类的简单名）不显示。
 */
class GlobalFloatingViewManager private constructor() {

    companion object {
        /**
         * JvmName keeps the generated getter from clashing with getInstance.
         */
        @get:JvmName("instanceValue")
        val instance: GlobalFloatingViewManager by lazy { GlobalFloatingViewManager() }

        @JvmStatic
        fun getInstance(): GlobalFloatingViewManager = instance
    }

    /** 不显示悬浮控件的页面 */
    val banList: MutableList<String> = ArrayList()

    var floatingView: BaseMagnetView? = null
        private set

    /** 在当前页面上显示 view（替换之前的），页面在 banList 中时不显示 */
    fun add(view: BaseMagnetView) {
        remove()
        val activity = ActivityLifecycle.lastActivity ?: return
        if (activity.javaClass.simpleName in banList) return
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        content.addView(view, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.END
        ))
        floatingView = view
    }

    /** 移除悬浮控件 */
    fun remove() {
        // Detaches the view from whichever parent it has now.
        floatingView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        floatingView = null
    }
}
