/*
 * Runs the announcement event home screen: a collapsing app bar whose overlay fades to opaque
 * white as it collapses, plus entry points to search, self-stock announcements and two event-type
 * lists. init binds the views and wires the click handlers. It then observes
 * AnnounceEventMainV2ViewModel's LiveData and asks the view model to fetch the typical event types
 * and the self-stock event count. Each event-type row opens AnnounceDataActivity only once
 * bestEventType holds a value. Until then, a tap only sends tracking.
 */
package com.calnetor.iia.announce.event.mainv2

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.tracking.annontations.PageTracking
import com.calnetor.common_utils.view.statusbar.StatusBarUtils
import com.calnetor.iia.announce.R
import com.calnetor.iia.announce.event.AnnounceEventUtils
import com.calnetor.iia.announce.event.main.data.AnnounceDataActivity
import com.calnetor.iia.module_common.base.BaseActivity
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.google.android.material.appbar.AppBarLayout
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.jakewharton.rxbinding2.view.RxView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.util.concurrent.TimeUnit

import kotlin.math.abs

@PageTracking(moduleId = 13, pageId = 1, pageName = "公告事件主页面")
class AnnounceEventMainV2Activity : BaseActivity() {
    /**
     * Every view field is nullable and set in init. Each use goes through ?., so an id missing
     * from the layout skips that step.
     */
    private var mAppBarLayout: AppBarLayout? = null
    private var mConvertView: View? = null
    private var mTvTitle: TextView? = null
    private var mIvBack: ImageView? = null
    private var mIvSearch: ImageView? = null
    private var mDividerView: View? = null
    private var mTvBestShouYiEvent: TextView? = null
    private var mTvGaoPingEvent: TextView? = null
    private var mTvSelfStockCount: TextView? = null
    /**
     * Created on first access through ViewModelProvider, so it is scoped to this activity and
     * survives configuration changes.
     */
    private val viewModel: AnnounceEventMainV2ViewModel by lazy {
        ViewModelProvider(this).get(
            AnnounceEventMainV2ViewModel::class.java
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.translucentStatusBar(this, true)
        StatusBarStyleUtils.autoViewMarginTop(
            findViewById(R.id.tl_title_bar_back),
            false
        )
        ARouter.getInstance().inject(this)
        init()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.announce_event_activity_main_v2
    }

    fun init() {
        mAppBarLayout = findViewById(R.id.app_bar)
        mConvertView = findViewById(R.id.view_convert)
        mTvTitle = findViewById(R.id.tv_title)
        mIvBack = findViewById(R.id.iv_back)
        mIvSearch = findViewById(R.id.iv_search)
        mDividerView = findViewById(R.id.view_divider)
        mTvSelfStockCount = findViewById(R.id.tv_selfstock_count)
        mTvBestShouYiEvent = findViewById(R.id.tv_best_shouyi_event)
        mTvGaoPingEvent = findViewById(R.id.tv_gaoping_event)
        mAppBarLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val alpha = abs(verticalOffset).toFloat() * 1.0f / appBarLayout.totalScrollRange
            // alpha is the collapsed fraction: 0 when fully expanded, 1 when fully collapsed. For
            // example, totalScrollRange 400 and verticalOffset -200 give 0.5, so the overlay alpha
            // is 127.
            val color = Color.argb((alpha * 255).toInt(), 255, 255, 255)
            mConvertView?.setBackgroundColor(color)
            // Above 85% collapse, the bar switches to the white look: dark title and icons, light
            // status bar style, and a visible divider. Below that, the light-on-image look
            // returns. One branch or the other runs on every offset change.
            if (alpha > 0.85f) {
                mTvTitle?.setTextColor(
                    ContextCompat.getColor(
                        baseContext,
                        R.color.color_H9
                    )
                )
                mIvBack?.setImageResource(R.drawable.common_theme_ic_nav_back_light)
                mIvSearch?.setImageResource(R.drawable.common_theme_ic_title_search_0_light)
                StatusBarStyleUtils.setStatusBarStyleToLight(this@AnnounceEventMainV2Activity)
                mDividerView?.visibility = View.VISIBLE
            } else {
                mTvTitle?.setTextColor(
                    ContextCompat.getColor(
                        baseContext,
                        R.color.color_W1
                    )
                )
                mIvBack?.setImageDrawable(
                    ContextCompat.getDrawable(
                        baseContext,
                        R.drawable.common_theme_ic_nav_back
                    )
                )
                mIvSearch?.setImageDrawable(
                    ContextCompat.getDrawable(
                        baseContext,
                        R.drawable.common_theme_ic_title_search_0
                    )
                )
                StatusBarStyleUtils.setStatusBarStyleToDark(this@AnnounceEventMainV2Activity)
                mDividerView?.visibility = View.GONE
            }
        })
        // Back and search taps are throttled to one per 500 ms, so a double tap cannot call finish
        // twice or open two search screens.
        mIvBack?.let { RxView.clicks(it) }
            ?.throttleFirst(500, TimeUnit.MILLISECONDS)
            ?.subscribe {
                finish()
            }
        mIvSearch?.let { RxView.clicks(it) }
            ?.throttleFirst(500, TimeUnit.MILLISECONDS)
            ?.subscribe {
                ARouter.getInstance().build("/rrphome/search/global_search")
                    .withString("searchType", "公告")
                    .navigation()
            }
        // Unlike the back and search buttons, this listener fires on every tap. The two calls
        // after navigation report the click to the analytics helpers.
        mTvSelfStockCount?.setOnClickListener { view ->
            ARouter.getInstance().build("/rrpselfstock/information")
                .withInt("tab", 1)
                .navigation()
            ViewClickHookAop.trackViewOnClick(view)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        mTvBestShouYiEvent?.apply {
            // The listener is set on the text view's parent, so the whole row responds to taps.
            // The cast requires that parent to be a View.
            parent?.let {
                (it as View).setOnClickListener { view ->
                    try {
                        // Nothing opens unless bestEventType already has a value with
                        // bestEventsIn30Days set, and that value becomes the dataType extra. Any
                        // exception is caught and printed, so the tracking calls below still run.
                        viewModel.bestEventType.value?.bestEventsIn30Days?.let { type ->
                            val intent =
                                Intent(context, AnnounceDataActivity::class.java)
                            intent.putExtra("dataType", type)
                            startActivity(intent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    ViewClickHookAop.trackViewOnClick(view)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
        }
        mTvGaoPingEvent?.apply {
            parent?.let {
                (it as View).setOnClickListener { view ->
                    try {
                        // Follows the same flow as the row above, using
                        // highFrequencyEventsIn30Days as the dataType.
                        viewModel.bestEventType.value?.highFrequencyEventsIn30Days?.let { type ->
                            val intent =
                                Intent(context, AnnounceDataActivity::class.java)
                            intent.putExtra("dataType", type)
                            startActivity(intent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    ViewClickHookAop.trackViewOnClick(view)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
        }
        // These observers are registered before the fetches below are sent. With this activity as
        // lifecycle owner, they only update views while it is at least started.
        viewModel.selfStockEventCountData.observe(this) {
            mTvSelfStockCount?.text = "${it}条公告"
        }
        // Both labels come from the same emission, and AnnounceEventUtils maps each type to its
        // display name.
        viewModel.bestEventType.observe(this) { data ->
            mTvBestShouYiEvent?.text = AnnounceEventUtils.getEventNameByType(data.bestEventsIn30Days)
            mTvGaoPingEvent?.text = AnnounceEventUtils.getEventNameByType(data.highFrequencyEventsIn30Days)
        }
        // Each fetch result reaches the screen only through the observers above.
        viewModel.sendFetchTypicalEventType()
        viewModel.sendFetchEventCountRequest()
    }
}
