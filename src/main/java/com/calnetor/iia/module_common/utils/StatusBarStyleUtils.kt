/*
 * Helps pages draw under the status bar. It switches the shade of the bar's icons through
 * WindowCompat's insets controller and reads the bar height from the system dimension resource. It
 * then pushes a view's top margin, or a placeholder's height, down by that height. Null arguments
 * make each method do nothing or return 0.
 */
package com.calnetor.iia.module_common.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import com.calnetor.iia.module_common.R

/**
 * 状态栏：文字深浅，高度，以及给沉浸式页面留出状态栏的位置。
 */
object StatusBarStyleUtils {

    /** 浅色背景的页面：状态栏文字为深色 */
    @JvmStatic
    fun setStatusBarStyleToLight(activity: Activity?) {
        activity ?: return
        // true asks for dark icons and text on the bar, which suits a light background; nothing
        // happens if the controller comes back null.
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)?.isAppearanceLightStatusBars = true
    }

    /** 深色背景的页面：状态栏文字为浅色 */
    @JvmStatic
    fun setStatusBarStyleToDark(activity: Activity?) {
        activity ?: return
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)?.isAppearanceLightStatusBars = false
    }

    /** 状态栏高度（px） */
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        context ?: return 0
        // Looked up by name in the "android" package. An id of 0 means the resource is missing,
        // and the height falls back to 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** 状态栏高度（dp） */
    @JvmStatic
    fun getStatusBarHeightDp(context: Context?): Int {
        context ?: return 0
        // Integer truncation: 74 px at density 2.75 is 26.9, which gives 26.
        return (getStatusBarHeight(context) / context.resources.displayMetrics.density).toInt()
    }

    /**
     * 把 view 下移一个状态栏高度；keepMargin 为 true 时在原有上边距上累加，否则替换。
     */
    @JvmStatic
    fun autoViewMarginTop(view: View?, keepMargin: Boolean) {
        view ?: return
        // Views whose params are null or carry no margins are left untouched.
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val statusBarHeight = getStatusBarHeight(view.context)
        // With keepMargin true each call adds the height again, so calling it twice on one view
        // shifts the view by two status bars.
        params.topMargin = if (keepMargin) params.topMargin + statusBarHeight else statusBarHeight
        // Setting the params back makes the view lay out again with the new margin.
        view.layoutParams = params
    }

    /** 把页面 view 里状态栏占位（status_bar）的高度设为状态栏高度 */
    @JvmStatic
    fun autoPageStatusBarHeight(view: View?) {
        // Only a view with id status_bar inside this view's tree is resized; if there is none,
        // nothing happens.
        val bar = view?.findViewById<View>(R.id.status_bar) ?: return
        val params = bar.layoutParams ?: return
        params.height = getStatusBarHeight(bar.context)
        bar.layoutParams = params
    }
}
