/*
 * Shows a market page of cards inside a sticky scroll view, driven by three view models taken from
 * the host activity. Visibility callbacks start and stop the top card, the card wrapper and the
 * main view model together, and three more cards appear one second after the first display. A
 * sub-tab request from outside is kept in pendingSubTab until the scroll view and target card
 * exist and have a size. isSubTabScrollScheduled makes sure only one layout listener waits at a
 * time.
 */
package com.calnetor.iia.stockmarket.marketv2.hs

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.calnetor.common_view.inter.view.ILifeView
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.rxjava.observer.NextObserver
import com.calnetor.iia.module_common.base.wrapper.LifeContainerWrapper
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.module_common.view.scrollview.StickyScrollView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv2.hs.chart.HsChartMarketViewModel
import com.calnetor.iia.stockmarket.marketv2.hs.shortelves.ShortElvesCard
import com.calnetor.iia.stockmarket.marketv2.hs.sort.HsMarketSortViewModel
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class MarketHuShenFragment : BaseFragment() {
    private var stickyScrollView: StickyScrollView? = null
    private var dingPanCard: ShortElvesCard? = null
    
    private var cardLifeWrapper: LifeContainerWrapper? = null

    internal var viewModel: MarketHsViewModel? = null
    private var sortViewModel: HsMarketSortViewModel? = null
    private var chartViewModel: HsChartMarketViewModel? = null
    /**
     * Holds a scroll request that could not run yet, such as one made before onViewCreated; it is
     * cleared only when the scroll action runs.
     */
    private var pendingSubTab: String? = null
    private var isSubTabScrollScheduled = false

    override fun getContentLayoutRes() = R.layout.stockmarket_market_v2_hs_main_fragment

    override fun onViewCreated(rootView: View) {
        activity?.let { activity ->
            stickyScrollView = rootView.findViewById(R.id.common_scrollview)
            dingPanCard = rootView.findViewById(R.id.sec_dingpan)
            // Scoping to the activity lets other fragments of the same activity share these
            // instances.
            this.viewModel = ViewModelProvider(activity)[MarketHsViewModel::class.java]
            this.sortViewModel = ViewModelProvider(activity)[HsMarketSortViewModel::class.java]
            this.chartViewModel = ViewModelProvider(activity)[HsChartMarketViewModel::class.java]

            // Must follow the three lookups, since the main view model is handed the sort and
            // chart models it coordinates.
            viewModel!!.setMarketSortViewModel(sortViewModel)
            viewModel!!.setChartViewModel(chartViewModel)

            // A new rank type can change the sort card's sticky header, so the scroll view is told
            // to re-read its sticky attributes.
            sortViewModel!!.curRankType.observe(viewLifecycleOwner) { _: Int? ->
                stickyScrollView?.notifyStickyAttributeChanged()
            }

            val cardLifeWrapper = object : LifeContainerWrapper(rootView) {
                override fun onCardStatusChanged(lifeView: ILifeView?, visible: Boolean) {
                    // The card's runtime class is the key the view model gets for the visibility
                    // change.
                    lifeView?.let { viewModel?.onCardVisibleChanged(it.javaClass, visible) }
                }
            }
            this.cardLifeWrapper = cardLifeWrapper

            stickyScrollView?.setScrollStatusListener { visible ->
                viewModel?.onScrollStatusChanged(visible)
            }

            applySkin()
            // Runs last so a request that arrived while stickyScrollView was still null is acted
            // on now.
            consumePendingSubTabIfNeeded()
        }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        if (userVisibleHint) {
            dingPanCard?.start()
            cardLifeWrapper?.visible()
            viewModel?.start()

            // Reveal the remaining cards shortly after the first display
            if (isFirstVisible) {
                // A single emission after 1000 ms, moved to the main thread before the views are
                // touched.
                Observable.timer(1000, TimeUnit.MILLISECONDS)
                        .compose(RxJavaUtils.observableIoToMain()).subscribe(object : NextObserver<Long>() {
                            override fun onNext(t: Long) {
                                mRootView.findViewById<View>(R.id.ccc_card).visibility = View.VISIBLE
                                mRootView.findViewById<View>(R.id.msh_card).visibility = View.VISIBLE
                                mRootView.findViewById<View>(R.id.ms_card).visibility = View.VISIBLE
                            }
                        })
            }
        }
    }

    /**
     * Stops in roughly the reverse order of onVisible before the base class handles the change.
     */
    override fun onInvisible() {
        cardLifeWrapper?.inVisible()
        viewModel?.stop()
        dingPanCard?.stop()
        super.onInvisible()
    }

    override fun applySkin() {
        // Skips the work when the fragment is detached or its view does not exist yet.
        if (context != null && mRootView != null) {
            val view: View = mRootView.findViewById(R.id.common_ll_container)
            if (SkinColorUtils.isLight()) {
                view.background = null
            } else {
                view.setBackgroundColor(ContextCompat.getColor(context!!, R.color.background))
            }
        }
    }

    fun scrollToAnchor(subTab: String) {
        // Only the market volume anchor is accepted; other values return early and leave any
        // earlier pending request in place.
        if (subTab != SUB_TAB_MARKET_VOLUME) {
            return
        }

        pendingSubTab = subTab
        consumePendingSubTabIfNeeded()
    }

    private fun consumePendingSubTabIfNeeded() {
        val subTab = pendingSubTab ?: return
        if (subTab != SUB_TAB_MARKET_VOLUME) {
            pendingSubTab = null
            return
        }

        val scrollView = stickyScrollView ?: return
        val targetView = mRootView?.findViewById<View>(R.id.market_volume_card) ?: return
        // A listener is already waiting and will use the current pendingSubTab, so a second one is
        // not added.
        if (isSubTabScrollScheduled) {
            return
        }

        scrollWhenLaidOut(scrollView, targetView) {
            isSubTabScrollScheduled = false
            pendingSubTab = null
            // Scrolls to the card's top edge, which is measured within its parent.
            scrollView.smoothScrollTo(0, targetView.top)
        }
    }

    // Runs the action once both views have a size, waiting for the next layout pass if needed
    private fun scrollWhenLaidOut(scrollView: View, targetView: View, action: () -> Unit) {
        if (isLaidOutForScroll(scrollView, targetView)) {
            // Posting puts the scroll after the current message on the UI thread queue.
            scrollView.post { action() }
            return
        }

        isSubTabScrollScheduled = true
        targetView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the action fires once, on the first global layout, without
                // rechecking the sizes.
                targetView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                scrollView.post { action() }
            }
        })
    }

    private fun isLaidOutForScroll(scrollView: View, targetView: View): Boolean {
        // A zero in any of the four sizes means that view has not been measured, or is gone, so
        // scrolling now would use a wrong offset.
        return scrollView.width > 0 &&
                scrollView.height > 0 &&
                targetView.width > 0 &&
                targetView.height > 0
    }

    companion object {
        private const val SUB_TAB_MARKET_VOLUME = "marketVolume"
    }
}
