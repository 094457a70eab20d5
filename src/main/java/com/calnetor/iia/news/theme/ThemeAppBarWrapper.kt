/*
 * Drives an activity's collapsing top bar. It makes the status bar translucent with light style,
 * offsets the toolbar below the status bar and wires the back button to finish the activity. As
 * the AppBarLayout collapses, it fades in a white background behind the bar. The views are looked
 * up lazily, but init touches them at once, so the wrapper must be constructed after the
 * activity's content view is set.
 */
package com.calnetor.iia.news.theme

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.iia.news.R
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class ThemeAppBarWrapper(private val activity: Activity) {
    private val ivBack: ImageView by lazy { activity.findViewById<AppCompatImageView>(R.id.iv_back) }
    private val tvTitle: TextView by lazy { activity.findViewById<TextView>(R.id.tv_title) }
    private val appBarLayout: AppBarLayout by lazy { activity.findViewById<AppBarLayout>(R.id.app_bar) }
    private val viewConvert: View by lazy { activity.findViewById<View>(R.id.view_convert) }
    private val viewDivider: View by lazy { activity.findViewById<View>(R.id.view_divider) }

    init {
        StatusBarUtils.translucentStatusBar(activity, true)
        StatusBarStyleUtils.setStatusBarStyleToLight(activity)
        StatusBarStyleUtils.autoViewMarginTop(activity.findViewById(R.id.tl_tool_title_bar), false)
        ivBack.setOnClickListener {
            activity.finish()
        }
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val alphaF = abs(verticalOffset) * 1.0f / appBarLayout.totalScrollRange
            // A fraction of 0.5 gives 255 * 0.5 = 127.5, truncated to alpha 127 on white.
            val color = Color.argb((255 * alphaF).toInt(), 255, 255, 255)
            viewConvert.setBackgroundColor(color)
            // The title and divider show only past 85% collapse; exactly 0.85 stays hidden.
            if (alphaF > 0.85f) {
                tvTitle.visibility = View.VISIBLE
                viewDivider.visibility = View.VISIBLE
            } else {
                tvTitle.visibility = View.GONE
                viewDivider.visibility = View.GONE
            }
        })
    }
}
