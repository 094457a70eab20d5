/*
 * An early-warning screen with a collapsing app bar whose title bar changes style as the user
 * scrolls. onCreate sets a translucent, dark-styled status bar, then initView wires navigation.
 * The search button opens stock risk search, the left title button closes the screen, and the
 * right title text opens the scores screen. Each click is also reported to two analytics helpers.
 * An offset listener turns the scroll position into a collapse fraction, switches the title bar
 * between its expanded and collapsed looks, and fades the toolbar background to white.
 */
package com.calnetor.irr.balance.prewarning.page.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar

import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.prewarning.page.score.EarlyScoresActivity
import com.calnetor.irr.balance.prewarning.page.search.StockRiskSearchActivity
import com.google.android.material.appbar.AppBarLayout
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.math.abs

class EarlyWarnActivity : BaseActivity() {

    private var titleBar: DYTitleBar? = null
    private var toolBar: Toolbar? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.balance_activity_early_warn
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, so the translucent dark status bar is set before the
        // base class does its setup.
        StatusBarUtils.translucentStatusBar(this, true)
        StatusBarStyleUtils.setStatusBarStyleToDark(this)
        super.onCreate(savedInstanceState)
        initView()
    }


    private fun initView() {
        titleBar = findViewById(R.id.title_bar)
        toolBar = findViewById(R.id.tool_bar)
        findViewById<AppCompatTextView>(R.id.btn_search)?.setOnClickListener { view ->
            startActivity(Intent(this, StockRiskSearchActivity::class.java))
            // Tracking is reported after navigation starts, with the clicked view.
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        titleBar?.apply {
            setLeftButtonClickListener { view ->
                finish()
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            setRightTextClickListener { view ->
                startActivity(Intent(this@EarlyWarnActivity, EarlyScoresActivity::class.java))
                ViewClickHookAop.trackViewOnClick(view)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
        // If the layout has no app_bar, no scroll-driven styling ever happens.
        findViewById<AppBarLayout>(R.id.app_bar)?.let { bar ->
            bar.addOnOffsetChangedListener { _, verticalOffset ->
                val rate = abs(verticalOffset.toFloat() / bar.totalScrollRange)
                // The rate runs from 0 when expanded to 1 when fully collapsed. For example, an
                // offset of -300 with a range of 400 gives 0.75, which is not above 0.75, so the
                // expanded branch applies with alpha 191. A zero range gives NaN at offset 0,
                // which also takes this branch with alpha 0. Every callback reapplies all the
                // styling.
                val alpha = if (rate > 0.75f) {
                    titleBar?.setTitleText("超能预警")
                    titleBar?.setTitleTextColor(R.color.color_Black)
                    titleBar?.rightTextView?.setTextColor(Color.parseColor("#000000"))
                    titleBar?.setLeftButtonResource(R.drawable.common_theme_ic_nav_back_light)
                    StatusBarStyleUtils.setStatusBarStyleToLight(this)
                    // Past the threshold the toolbar becomes fully opaque at once, instead of
                    // continuing the gradual fade.
                    255
                } else {
                    // A single space blanks the title while the header is expanded.
                    titleBar?.setTitleText(" ")
                    titleBar?.setTitleTextColor(R.color.color_W1)
                    titleBar?.rightTextView?.setTextColor(Color.parseColor("#FFFFFF"))
                    titleBar?.setLeftButtonResource(R.drawable.common_theme_ic_nav_back)
                    StatusBarStyleUtils.setStatusBarStyleToDark(this)
                    (rate * 255).toInt()
                }
                // The background is always white, and only its alpha varies: it fades in from
                // transparent up to 191, then jumps to 255.
                toolBar?.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
            }
        }
    }
}
