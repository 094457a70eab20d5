/*
 * Builds the market tab screen: a status-bar spacer sized to the system bar, a title bar whose
 * right button opens search and whose left button switches the skin, and a tab strip of three
 * market sub-pages. All setup happens once in onViewCreated, which ends by calling applySkin so
 * icons and backgrounds match the active skin. applySkin is also the SkinCompatSupportable hook
 * that runs again whenever the skin changes. Visibility changes are forwarded to the tab wrapper.
 * When skin switching is supported, becoming visible also schedules a bubble guide over the title
 * bar.
 */
package com.calnetor.iia.stockmarket.marketv2

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common.tracking.Tracking
import com.calnetor.common.tracking.bean.ClickTrackInfo
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.common_view.widget.DYTitleBar
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.BaseTabWrapper
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.guide.SimpleGuideManager
import com.calnetor.iia.module_common.guide.handler.BubbleGuideHandler
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.utils.StatusBarStyleUtils
import com.calnetor.iia.module_common.view.EThemeColor
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.StockMarket
import com.calnetor.iia.stockmarket.marketv2.hk.MarketHkFragment
import com.calnetor.iia.stockmarket.marketv2.hs.MarketHuShenFragment
import com.calnetor.iia.stockmarket.marketv2.kc.MarketTechBoardFragment
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import skin.support.SkinCompatManager
import skin.support.utils.SkinPreference
import skin.support.widget.SkinCompatSupportable

/**
 * 行情Tab页面
 */
class StockMarketMainV2Fragment : BaseFragment(), SkinCompatSupportable {
    /**
     * Created in onViewCreated and null before then, so the safe calls in onVisible and
     * onInvisible do nothing until the view exists.
     */
    private var tabWrapper: TabWrapper? = null
    /**
     * Kept after onViewCreated so applySkin, applyBgSkin and the delayed guide can reach the title
     * bar; null until then.
     */
    private var titleBar: DYTitleBar? = null
    override fun getContentLayoutRes(): Int = R.layout.stockmarket_market_v2_main_fragment

    /**
     * All setup sits inside context?.let and rootView?.run, so if either is null no listeners,
     * tabs or skin styling are applied.
     */
    override fun onViewCreated(rootView: View?) {
        context?.let {
            rootView?.run {
                // Stretches the placeholder view to the system status bar height so the title bar
                // starts below it.
                findViewById<View>(R.id.status_bar).layoutParams.height = StatusBarStyleUtils.getStatusBarHeight(it)
                titleBar = findViewById(R.id.title_bar)
                titleBar?.run {

                    rightButton.run{
                        // throttleFirst passes the first click and drops the rest for 500 ms, so a
                        // double tap opens one search page; for each click that passes, the
                        // tracking event in doOnNext is sent before navigation runs.
                        RxView.clicks(this)
                                .throttleFirst(500, TimeUnit.MILLISECONDS)
                                .doOnNext {
                                    Tracking.INSTANCE.helper.clickTrack(
                                        ClickTrackInfo.Builder()
                                            .setModuleId(2)
                                            .setPageId(1)
                                            .setName("搜索")
                                            .setClickId(1)
                                            .build()
                                    )
                                }
                                .subscribe {
                                    // Opens the search route with the DARK theme name and the
                                    // hasAiScan flag set to true.
                                    ARouter.getInstance()
                                            .build("/selfstock/search")
                                            .withString("themeColor", EThemeColor.DARK.name)
                                            .withBoolean("hasAiScan", true)
                                            .navigation()
                                }
                    }

                    // Without skin switching the left button is hidden rather than given a click
                    // handler.
                    if (StockMarket.isSupportSkinChange()) {
                        RxView.clicks(leftButton)
                                .throttleFirst(500, TimeUnit.MILLISECONDS)
                                .subscribe {
                                    // Toggles the skin: if the current skin name is "light" it
                                    // loads the other name passed below, otherwise it loads
                                    // "light". Catching here keeps an exception from reaching the
                                    // click subscription, where it would end the stream and stop
                                    // later clicks.
                                    try {
                                        if (SkinPreference.getInstance().skinName == "light") {
                                            SkinCompatManager.getInstance().loadSkin("", 1)
                                        } else {
                                            SkinCompatManager.getInstance().loadSkin("light", 1)
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                    } else {
                        leftButton.visibility = View.GONE
                    }
                }
                // Built with childFragmentManager and this root view; applySkin then runs once so
                // the title icons and backgrounds match the skin active at creation.
                tabWrapper = TabWrapper(it, childFragmentManager, this)
                applySkin()
            }
        }
    }

    /**
     * Passes the visibility to the tab wrapper. When the fragment is visible and skin switching is
     * supported, it also schedules the guide.
     */
    override fun onVisible(visible: Boolean) {
        tabWrapper?.setCurUserVisibleHint(visible)

        if (visible && StockMarket.isSupportSkinChange()) {
            // 延迟出现
            Observable.timer(1200, TimeUnit.MILLISECONDS)
                .compose(RxJavaUtils.observableIoToMain())
                .subscribe(object : NextObserver<Long>() {
                    // Runs 1200 ms after the fragment becomes visible, after the io-to-main
                    // transformer. The isResumed and titleBar checks skip the guide if the page
                    // was left in the meantime. checkGuideHandler with key 1L gates it, so the
                    // guide starts only when that check returns false.
                    override fun onNext(t: Long) {
                        if (isResumed && titleBar != null
                            && !SimpleGuideManager.checkGuideHandler(StockMarket, 1L)) {
                            // Anchors the bubble at the bottom of the title bar. The x offset is
                            // 70 minus half the bar's measured width; for example, a 1080 px bar
                            // gives 70 - 540 = -470. The y offset is -40.
                            SimpleGuideManager.startGuide(StockMarket, 1L, BubbleGuideHandler(context).add(BubbleGuideHandler.Handler(
                                titleBar as View,
                                "换个皮肤，让心情焕然一新哦～",
                                Gravity.BOTTOM,
                                70 - (titleBar?.measuredWidth ?: 0) / 2,
                                -40
                            )))
                        }
                    }
                })
        }
    }

    /**
     * Hiding always reports false to the tab wrapper, the same as onVisible(false).
     */
    override fun onInvisible() {
        tabWrapper?.setCurUserVisibleHint(false)
    }

    /**
     * Resets both title icons and then the backgrounds, because the skin library calls this hook
     * on every skin switch.
     */
    override fun applySkin() {
        super.applySkin()
        titleBar?.setLeftButtonResource(R.drawable.stockmarket_ic_theme_change)
        titleBar?.setRightButtonResource(R.drawable.common_theme_ic_title_search_0)

        applyBgSkin()
    }

    /**
     * mRootView comes from the base fragment; if it is null, nothing changes.
     */
    private fun applyBgSkin() {
        mRootView?.run {
            val view = findViewById<View>(R.id.status_bar)
            // A light skin clears the status bar and title bar container backgrounds; any other
            // skin paints both with bg_title.
            if (SkinColorUtils.isLight()) {
                view.background = null
                titleBar?.barContainer?.run {
                    background = null
                }
            } else {
                view.setBackgroundColor(ContextCompat.getColor(this@StockMarketMainV2Fragment.context!!, R.color.bg_title))
                titleBar?.setBarColor(R.color.bg_title)
            }
        }
    }

    /**
     * Declared inner so it can read the fragment's context for the tab titles.
     */
    inner class TabWrapper(context: Context, fragmentManager: FragmentManager, rootView: View) :
        BaseTabWrapper(context, fragmentManager, rootView) {
        override fun getTitleList(): List<String> {
            // Titles come from the market string array; with no context the list is empty.
            return this@StockMarketMainV2Fragment.context?.resources?.getStringArray(R.array.market)?.toList() ?: listOf()
        }

        override fun getFragment(position: Int): Fragment {
            // Position 1 gives MarketTechBoardFragment, 2 gives MarketHkFragment, and every other
            // position, including 0, gives MarketHuShenFragment. Each call creates a new fragment.
            return when(position){
                1 -> MarketTechBoardFragment()
                2 -> MarketHkFragment()
                else -> MarketHuShenFragment()
            }
        }
    }

}
