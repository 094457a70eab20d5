/*
 * Fades the page title bar and status bar from transparent to opaque as the monitor list scrolls
 * past its first item. init attaches a scroll callback, using the View scroll-change listener on
 * API 23 and above and a RecyclerView scroll listener below that, and adjusts the page for the
 * status bar height. Each scroll calls onRvScrollChanged, and the activity also calls it when list
 * data changes. That method measures how far the first item has moved up and applies either a
 * partly transparent style with light text and the dark status bar style, or an opaque style with
 * dark text, the light status bar style and a visible bottom line.
 */
package com.calnetor.irr.selfstock.monitor.main

import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calnetor.common_utils.resource.ColorUtil
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.irr.selfstock.R

import kotlin.math.min

class SelfStockMonitorMainTitleWrapper(private val activity: BaseActivity) {
    private val recyclerView = activity.rootView?.findViewById<RecyclerView>(R.id.common_recyclerview)
    private var titleBar: DYTitleBar? = activity.rootView?.findViewById(R.id.common_title_bar)
    /**
     * -1 means not measured yet. The value is set once from the first item's height and then
     * reused, so later height changes of that item are not picked up.
     */
    private var firstItemHalfHeight = -1

    private fun setTitleTransparent(inAlpha: Int) {
        // Negative alpha is clamped to 0 here; the caller caps the upper end at 255.
        val alpha = if (inAlpha < 0) 0 else inAlpha
        val color = ColorUtil.changeAlpha(ContextCompat.getColor(activity, R.color.color_W1), alpha)
        titleBar?.barContainer?.setBackgroundColor(color)
        activity.rootView?.findViewById<View>(R.id.status_bar)?.setBackgroundColor(color)
        titleBar?.setLeftButtonResource(R.drawable.common_theme_ic_nav_back)
        titleBar?.setTitleTextColor(R.color.color_W1)
        titleBar?.setSubtitleTextColor(R.color.color_70W1)
        StatusBarStyleUtils.setStatusBarStyleToDark(activity)
        activity.rootView?.findViewById<View>(R.id.v_title_bottom_line)?.visibility = View.GONE
    }

    fun setTitleNoTransparent() {
        val color = ContextCompat.getColor(activity, R.color.color_W1)
        titleBar?.barContainer?.setBackgroundColor(color)
        activity.rootView?.findViewById<View>(R.id.status_bar)?.setBackgroundColor(color)
        titleBar?.setLeftButtonResource(R.drawable.common_theme_ic_nav_back_light)
        titleBar?.setTitleTextColor(R.color.color_H9)
        titleBar?.setSubtitleTextColor(R.color.color_H9)
        StatusBarStyleUtils.setStatusBarStyleToLight(activity)
        activity.rootView?.findViewById<View>(R.id.v_title_bottom_line)?.visibility = View.VISIBLE

    }

    fun onRvScrollChanged() {
        recyclerView?.apply {
            // The cast requires the list to use a LinearLayoutManager.
            val layoutManager = layoutManager as LinearLayoutManager
            val position = layoutManager.findFirstVisibleItemPosition()
            when {
                position == 0 -> {
                    // When position 0 is the first visible item, child 0 is that first item.
                    getChildAt(0)?.apply {
                        if (firstItemHalfHeight < 0) {
                            firstItemHalfHeight = height / 2
                        }
                        val bottom = layoutManager.getDecoratedBottom(this)
                        // diff is how many pixels of the item have moved above the top. For
                        // example, with a height of 400 the half height is 200; a bottom of 350
                        // gives diff 50, under the 70 threshold (200 × 0.35), so alpha is 50/200 ×
                        // 255 = 63. A bottom of 300 gives diff 100, so the title turns opaque.
                        val diff = firstItemHalfHeight * 2 - bottom
                        val radio = 0.35
                        // The transparent branch therefore only reaches an alpha of about 89 (0.35
                        // × 255) before switching to the fully opaque style.
                        if (diff > firstItemHalfHeight * radio) {
                            setTitleNoTransparent()
                        } else {
                            setTitleTransparent(min(((diff.toFloat() / firstItemHalfHeight) * 255).toInt(), 255))
                        }
                    }
                }
                // Once the first item has scrolled out of view, the title stays fully opaque.
                position >= 1 -> {
                    setTitleNoTransparent()
                }
                else -> Unit
            }
        }
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerView?.setOnScrollChangeListener { _, _, _, _, _ ->
                onRvScrollChanged()
            }
        } else {
            recyclerView?.setOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    onRvScrollChanged()
                }

            })
        }
        // Adjusts the page for the status bar height, since the activity makes the status bar
        // translucent.
        StatusBarStyleUtils.autoPageStatusBarHeight(activity.rootView)
    }
}
