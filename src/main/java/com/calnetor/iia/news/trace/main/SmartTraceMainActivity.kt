/*
 * Shows the trace screen: a collapsing app bar above a TraceInfoFragment, with a push switch in
 * the header. As the bar collapses, the toolbar background and title fade in, and the status bar
 * font, back icon and title colour switch at a threshold. Nested scrolling in the fragment is
 * allowed only while the bar is fully expanded. Activity results go to the push wrapper that
 * initView creates.
 */
package com.calnetor.iia.news.trace.main

import android.graphics.Color
import android.os.Bundle
import android.content.Intent
import androidx.core.content.ContextCompat
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.iia.news.R
import com.calnetor.iia.news.databinding.NewsActivitySmartTraceBinding
import com.calnetor.iia.news.trace.main.push.TracePushWrapper
import com.calnetor.iia.news.trace.stock.pages.info.TraceInfoFragment
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import kotlin.math.abs

class SmartTraceMainActivity : BaseActivity() {
    private val binding by lazy { NewsActivitySmartTraceBinding.inflate(layoutInflater) }
    /**
     * The true argument is passed to the fragment's factory. The fragment is created on first
     * access, during onCreate.
     */
    private val containerFragment by lazy { TraceInfoFragment.newInstance(true) }
    /**
     * Set in initView; onActivityResult relies on initView having already run.
     */
    private lateinit var pushWrapper: TracePushWrapper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.translucentStatusBar(this, true)
        StatusBarStyleUtils.setStatusBarStyleToDark(this)
        setContentView(binding.root)

        supportFragmentManager.beginTransaction().apply {
            add(R.id.news_fragment_trace_info, containerFragment, "SmartTraceMainActivity")
            // Runs synchronously so the fragment is attached before initView adds the offset
            // listener that calls into it.
            commitNowAllowingStateLoss()
        }
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        pushWrapper.onActivityResult(requestCode, resultCode)
    }

    private fun initView() {
        binding.apply {
            val statusBarHeight = StatusBarStyleUtils.getStatusBarHeight(this@SmartTraceMainActivity)
            val titleColorLight = ContextCompat.getColor(Utils.getContext(), R.color.color_H20)
            // The status bar is translucent, so the toolbar grows by its height and pads its
            // content down below it.
            toolBar.layoutParams?.let { lp ->
                lp.height += statusBarHeight
                toolBar.setPadding(0, statusBarHeight, 0, 0)
            }

            appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                containerFragment.enableNestedScroll(verticalOffset == 0)

                val scrollHeight = ScreenUtils.dp2px(70f)
                // The fade runs over the first 70dp of collapse. For example, an offset of -35dp
                // gives 0.5, so the title alpha is 0.5 and the background is white at alpha 127.
                // Values past 70dp are clamped to 1.
                var scrollAlpha = abs(verticalOffset.toDouble()) / scrollHeight.toDouble()
                if (scrollAlpha > 1) {
                    scrollAlpha = 1.0
                }

                binding.newsTvTitle.alpha = scrollAlpha.toFloat()
                val argb = Color.argb((255 * scrollAlpha).toInt(), 255, 255, 255)
                toolBar.setBackgroundColor(argb)

                // Past a quarter of the fade, about 17.5dp, the dark status bar font, light back
                // icon and H20 title colour are used; below it, the light font and white title.
                // ImmersionBar is reapplied on every offset change.
                if (scrollAlpha > 0.25) {
                    ImmersionBar.with(this@SmartTraceMainActivity).transparentStatusBar().statusBarDarkFont(true).init()
                    newsBtnBack.setImageResource(R.drawable.common_theme_ic_nav_back_light)
                    newsTvTitle.setTextColor(titleColorLight)
                } else {
                    ImmersionBar.with(this@SmartTraceMainActivity).transparentStatusBar().statusBarDarkFont(false).init()
                    newsBtnBack.setImageResource(R.drawable.common_theme_ic_nav_back)
                    newsTvTitle.setTextColor(Color.WHITE)
                }
            })

            newsBtnBack.setOnClickListener { finish() }
            pushWrapper = TracePushWrapper(newsSbSwitch, supportFragmentManager)
        }
    }

    /**
     * Public so other code can collapse or expand the app bar.
     */
    fun setExpanded(expanded: Boolean) {
        binding.appBar.setExpanded(expanded)
    }
}
