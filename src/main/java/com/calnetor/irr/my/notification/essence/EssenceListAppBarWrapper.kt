/*
 * Runs the collapsing header of the essence list screen: on construction it makes the status bar
 * translucent, shifts the toolbar below it, makes the back button finish the activity and listens
 * to the app bar's scroll offset. As the bar collapses, the cover view fades from clear to solid
 * white. Past 85% collapsed, the title appears, the settings icon turns black and the status bar
 * switches to the light style; below that, all three revert. The init block reads every lazy view,
 * so the activity's layout must already be set when this is built.
 */
package com.calnetor.irr.my.notification.essence

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.irr.my.R
import com.google.android.material.appbar.AppBarLayout
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.math.abs

/**
 * 精洗模块 列表Header处理
 */
class EssenceListAppBarWrapper(private val activity: Activity) {

    /**
     * The view is looked up as AppCompatImageView and held as ImageView; init reads it first, so
     * the lookup happens during construction.
     */
    private val ivBack: ImageView by lazy { activity.findViewById<AppCompatImageView>(R.id.iv_back) }
    private val tvTitle: TextView by lazy { activity.findViewById(R.id.tv_title) }

    private val appBarLayout: AppBarLayout by lazy { activity.findViewById(R.id.app_bar) }
    private val viewConvert: View by lazy { activity.findViewById(R.id.view_convert) }

    private val viewSet: ImageView by lazy { activity.findViewById(R.id.iv_set) }

    init {
        StatusBarUtils.translucentStatusBar(activity, true)
        StatusBarStyleUtils.autoViewMarginTop(activity.findViewById(R.id.tl_tool_title_bar), false)

        ivBack.setOnClickListener { view ->
            activity.finish()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            val process = abs(verticalOffset) * 1.0f / appBarLayout.totalScrollRange
            // The alpha is truncated to an Int, so 0.5 gives 127 and the white cover is about half
            // opaque.
            val color = Color.argb((255 * process).toInt(), 255, 255, 255)
            viewConvert.setBackgroundColor(color)

            // This runs on every offset change, so the icon and status bar style are set again on
            // each callback, not only when the threshold is crossed.
            if (process > 0.85f) {
                tvTitle.visibility = View.VISIBLE
                viewSet.setImageResource(R.drawable.my_not_essence_set_icon_black)
                StatusBarStyleUtils.setStatusBarStyleToLight(activity)
            } else {
                tvTitle.visibility = View.GONE
                viewSet.setImageResource(R.drawable.my_not_essence_set_icon_blue)
                StatusBarStyleUtils.setStatusBarStyleToDark(activity)
            }
        }
    }

}
