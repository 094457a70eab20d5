/*
 * Runs two parts of a home screen fragment: a feed banner filled from a network call, and an
 * activity dialog queued when the balance service says one applies. requestHomeBanner fetches
 * banner entries, maps them to SimpleBannerInfo off the main thread, then shows or hides the
 * banner container on the main thread and wires page-change tracking. The banner view is styled
 * and given its click listener the first time it is touched. refreshView asks the balance service
 * whether the home-page dialog should appear and, if so, pushes a window-queue handler that shows
 * it. Both subscriptions are bound to the fragment's lifecycle, so they end with the fragment's
 * view or lifecycle.
 */
package com.calnetor.irr.home.homev3.clue.common.wrapper

import android.app.Activity
import android.net.Uri
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.common_utils.sys.ScreenUtils
import com.calnetor.iia.module_common.CommonConfig
import com.calnetor.iia.module_common.base.bean.BaseRrpBean
import com.calnetor.iia.module_common.base.rxjava.observer.NextErrorObserver
import com.calnetor.iia.module_common.manager.windowqueue.BaseWindowHandler
import com.calnetor.iia.module_common.manager.windowqueue.WindowQueueManager
import com.calnetor.iia.module_common.net.ApiServiceGenerator
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.ultraviewpager.impl.SimpleBannerView
import com.calnetor.iia.module_common.view.ultraviewpager.impl.SimpleBannerView.SimpleBannerInfo
import com.calnetor.irr.balance.activity.CommonActivityDialog
import com.calnetor.irr.balance_api.IBalanceService
import com.calnetor.irr.balance_api.activity.ActivityEnum
import com.calnetor.irr.balance_api.beans.ItemActivityInfo
import com.calnetor.irr.home.R
import com.calnetor.irr.home.common.IServiceKt
import com.calnetor.irr.home.common.bean.HomeBannerBean
import com.calnetor.irr.home.homev3.clue.common.cards.only1.TopFeedsBanner
import com.calnetor.irr.home.utils.HomeTrackUtils
import com.trello.rxlifecycle3.android.FragmentEvent
import com.trello.rxlifecycle3.components.support.RxFragment

class HomeActivityWrapper(val rootView: View, val fragment: RxFragment) {

    /**
     * Resolved through the router on first use and typed as nullable; when it is null, refreshView
     * does nothing.
     */
    private val balanceService: IBalanceService? by lazy {
        ARouter.getInstance().navigation(IBalanceService::class.java)
    }

    private val apiService by lazy { ApiServiceGenerator.createService(IServiceKt::class.java) }

    private val bannerContainer by lazy {
        rootView.findViewById<View>(R.id.bannerContainer)
    }

    /**
     * Looked up and set up once, on first access: a bottom-centered indicator with the given
     * colors and sizes, plus a click listener that routes and tracks. If the layout has no such
     * view, this stays null and every banner call through it is skipped.
     */
    private val homeBanner: TopFeedsBanner? by lazy {
        rootView.findViewById<TopFeedsBanner>(R.id.homeBanner)?.apply {
            val normalColorRoud = ContextCompat.getColor(Utils.getContext(), com.calnetor.irr.my.R.color.color_B13)
            val selectColorRound = ContextCompat.getColor(Utils.getContext(), com.calnetor.irr.my.R.color.color_60W1)
            val size = ScreenUtils.dp2px(12f)
            val radius = ScreenUtils.dp2px(8f)
            val radiusPadding = ScreenUtils.dp2px(3f)
            indicatorApply(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, normalColorRoud, selectColorRound, size, radius, radiusPadding)
            onItemBannerClickListener = object : SimpleBannerView.OnItemBannerClickListener {
                override fun onItemBannerClick(position: Int, bannerInfo: SimpleBannerView.SimpleBannerInfo?) {
                    try {
                        val jumpStr = bannerInfo?.jumpRoutePath
                        // Entries without a route are ignored, so neither navigation nor click
                        // tracking happens for them.
                        if (jumpStr.isNullOrBlank()) {
                            return
                        }
                        ARouter.getInstance().build(Uri.parse(jumpStr)).navigation()
                        // The tracked index is the position reduced modulo the list size, so
                        // position 7 with 3 items is tracked as 1. With a null or empty list, the
                        // raw position is used.
                        val index = if (this@apply.list.isNullOrEmpty()) {
                            position
                        } else {
                            position % this@apply.list!!.size
                        }
                        HomeTrackUtils.clickFeedBannerTrack(jumpStr, bannerInfo?.title, index)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun requestHomeBanner() {
        val rrpMammonSubUrl = CommonConfig.INSTANCE.rrpMammonSubUrl
        apiService.fetchHomeBannerInfo(rrpMammonSubUrl, false)
                .map { netBean: BaseRrpBean<List<HomeBannerBean>> ->
                    val ret = arrayListOf<SimpleBannerInfo>()
                    // Only code 1 yields entries. Any other code, or null or empty data, maps to
                    // an empty list, which onNext treats as "hide the banner". A null jumpUrl
                    // becomes an empty route, which the click listener ignores.
                    if (netBean.code == 1) {
                        val data = netBean.data
                        if (!data.isNullOrEmpty()) {
                            data.forEach {
                                ret.add(
                                        SimpleBannerInfo(it.title, it.imgUrl, null, it.jumpUrl.orEmpty())
                                )
                            }
                        }
                    }
                    ret
                }
                .compose(RxJavaUtils.observableIoToMain())
                .compose(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(object : NextErrorObserver<List<SimpleBannerInfo>>() {
                    override fun onNext(list: List<SimpleBannerInfo>) {
                        if (list.isEmpty()) {
                            bannerContainer?.isVisible = false
                        } else {
                            bannerContainer?.isVisible = true
                            homeBanner?.list = list
                            // The listener captures this loaded list, so exposure tracking reads
                            // the same entries that were just set on the banner.
                            homeBanner?.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                                }

                                override fun onPageSelected(position: Int) {
                                    // Unlike the click handler, positions are not wrapped here:
                                    // getOrNull returns null for a position past the end, and no
                                    // exposure is tracked for it.
                                    val bannerInfo = list.getOrNull(position)
                                    if (bannerInfo != null) {
                                        HomeTrackUtils.exposureFeedBannerTrack(bannerInfo.jumpRoutePath ,bannerInfo.title, position)
                                    }
                                }

                                override fun onPageScrollStateChanged(state: Int) {
                                }
                            })
                        }
                    }

                    // A failed request hides the banner in the same way as an empty result.
                    override fun onError(e: Throwable) {
                        bannerContainer?.isVisible = false
                    }
                })
    }

    fun refreshView() {
        // A null service, or a null stream from shouldShowActivityView, skips the whole check.
        balanceService?.run {
            shouldShowActivityView(ActivityEnum.HOME_PAGE_DIALOG)
                    ?.compose(RxJavaUtils.observableIoToMain())
                    ?.compose(fragment.bindToLifecycle())
                    ?.subscribe(object : NextErrorObserver<Pair<Boolean, ItemActivityInfo?>>() {
                        override fun onNext(t: Pair<Boolean, ItemActivityInfo?>) {
                            // All three are required: the flag must be true, the fragment must
                            // still have an activity whose fragment manager hosts the dialog, and
                            // there must be activity info to pass to the dialog.
                            if (t.first == true && fragment.activity != null && t.second != null) {
                                // Showing is deferred to a window-queue handler. The handler must
                                // call finishHandler when done, which happens both on dismiss and
                                // when showing fails.
                                WindowQueueManager.instance().pushHandler(object : BaseWindowHandler() {
                                    override fun onShow(activity: Activity) {
                                        try {
                                            val dialog = CommonActivityDialog()
                                            dialog.setOnDismissListener {
                                                finishHandler()
                                            }
                                            if (!dialog.isAdded) {
                                                dialog.show(fragment.activity!!.supportFragmentManager, t.second!!)
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            // Releases the handler when showing throws, because
                                            // the dismiss listener would never fire in that case.
                                            finishHandler()
                                        }
                                    }
                                })
                            }
                        }

                        // Errors are ignored, and no dialog is queued.
                        override fun onError(e: Throwable) {}
                    })
        }
    }

}
