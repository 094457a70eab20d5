/*
 * Shows a card of up to three rows of clue items. It binds its layout and fills every row with
 * "--" placeholders, then fetches the market and clue view models scoped to the host activity and
 * links them. It watches two LiveData sources. The isOn0915To0930 flag shows or hides the second
 * and third rows and their headers. Signal data fills each row with up to three items. The "more"
 * action on the title opens the clue focus page.
 */
package com.calnetor.iia.stockmarket.marketv2.hs.clue

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketMarketV2HsClueClusterCardBinding
import com.calnetor.iia.stockmarket.marketv2.common.view.TitleMoreView
import com.calnetor.iia.stockmarket.marketv2.hs.MarketHsViewModel
import com.calnetor.iia.stockmarket.signal.ClueFocusEnum
import com.hina.analytics.autotrack.aop.ViewClickHookAop
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ClueClusterCard(context: Context, attrs: AttributeSet?) : BaseStatusCardView(context, attrs) {

    /**
     * Stays null until onViewCreated finds ll_container. Every later access is null-safe, so
     * without that container the card stays blank instead of crashing.
     */
    private var binding: StockmarketMarketV2HsClueClusterCardBinding? = null

    override fun getLayout(): Int {
        return R.layout.stockmarket_market_v2_hs_clue_cluster_card
    }

    override fun onViewCreated(view: View?) {
        view?.apply {
            // The binding is attached to the ll_container child rather than to the root view
            // passed in.
            findViewById<View>(R.id.ll_container)?.let {
                binding = StockmarketMarketV2HsClueClusterCardBinding.bind(it)
            }
        }
        view?.apply {
            binding?.tmvTitle?.setTitleStr("盘中线索聚焦")
            binding?.header1?.bean = ClueFocusEnum.AUCTION_TRADING.intro
            binding?.header2?.bean = ClueFocusEnum.FAST_UP.intro
            binding?.header3?.bean = ClueFocusEnum.MAIN_LARGE_ORDER_PURCHASE.intro

            // The second argument of setBean sets the volume text's visibility. Row llItem3 shows
            // volume, while rows llItem1 and llItem2 hide it, both here and when data arrives.
            for (i in 0 until 3) {
                (binding?.llItem3?.getChildAt(i) as? ClueItemView)?.setBean(null, View.VISIBLE)
            }

            for (i in 0 until 3) {
                (binding?.llItem1?.getChildAt(i) as? ClueItemView)?.setBean(null, View.GONE)
            }

            for (i in 0 until 3) {
                (binding?.llItem2?.getChildAt(i) as? ClueItemView)?.setBean(null, View.GONE)
            }

            // Scoping to the activity gives the same instances to every view in that activity. The
            // cast throws ClassCastException if the card sits in a context that is not a
            // FragmentActivity.
            val hsMarketViewModel = ViewModelProvider(context as FragmentActivity).get(
                MarketHsViewModel::class.java
            )

            val clueClusterViewModel = ViewModelProvider(context as FragmentActivity).get(
                ClueClusterViewModel::class.java
            )
            // Registers the clue view model with the market view model before the observers below
            // are attached.
            hsMarketViewModel.setClueClusterViewModel(clueClusterViewModel)
            // Applies the current flag value at once, so the layout is right before the first
            // LiveData emission.
            refreshTimeView(hsMarketViewModel.isOn0915To0930)
            hsMarketViewModel.timeOn0915To0930.observe(context as FragmentActivity) { isOn0915To0930 ->
                refreshTimeView(
                    isOn0915To0930
                )
            }
            // Each list feeds one row: res31Format to llItem3, res51Format to llItem1 and
            // res41Format to llItem2. A null list leaves its row as it was. For example, a
            // res31Format of size 2 fills children 0 and 1 and resets child 2 to "--".
            clueClusterViewModel.signalData.observe(context as FragmentActivity) { bean ->
                bean.res31Format?.let {
                    for (i in 0 until 3) {
                        val item = binding?.llItem3?.getChildAt(i) as? ClueItemView
                        if (bean.res31Format.size > i) {
                            item?.setBean(bean.res31Format[i], View.VISIBLE)
                        } else {
                            item?.setBean(null, View.VISIBLE)
                        }
                    }
                }

                bean.res51Format?.let {
                    for (i in 0 until 3) {
                        val item = binding?.llItem1?.getChildAt(i) as? ClueItemView
                        if (bean.res51Format.size > i) {
                            item?.setBean(bean.res51Format[i], View.GONE)
                        } else {
                            item?.setBean(null, View.GONE)
                        }
                    }
                }

                bean.res41Format?.let {
                    for (i in 0 until 3) {
                        val item = binding?.llItem2?.getChildAt(i) as? ClueItemView
                        if (bean.res41Format.size > i) {
                            item?.setBean(bean.res41Format[i], View.GONE)
                        } else {
                            item?.setBean(null, View.GONE)
                        }
                    }
                }
            }
            // Opens the "/stockmarket/clue/focus" route, then reports the click to both analytics
            // helpers.
            findViewById<TitleMoreView>(R.id.tmv_title)?.setMoreListener { v ->
                ARouter.getInstance()
                    .build("/stockmarket/clue/focus")
                    .navigation()
                ViewClickHookAop.trackViewOnClick(v)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    /**
     * When the flag is true, it hides llItem2, llItem3, header2 and header3. llItem1 and header1
     * are never touched here, so they stay visible in both states.
     */
    private fun refreshTimeView(isOn0915To0930: Boolean) {
        binding?.llItem2?.visibility = if (isOn0915To0930) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding?.header2?.visibility = if (isOn0915To0930) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding?.llItem3?.visibility = if (isOn0915To0930) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding?.header3?.visibility = if (isOn0915To0930) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * There is nothing to release here. The observers above are bound to the activity lifecycle
     * and are removed with it.
     */
    override fun destroy() {}
}
