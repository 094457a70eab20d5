/*
 * Hosts the funds tab for one stock, whose cards are inflated from a ViewStub only the first time
 * the tab becomes visible. The stock passed to newInstance sets ticker and name on the fund view
 * model and the ticker on the HK view model, once per fragment. On each visible callback the cards
 * are either created and bound to the shared fund view model or resumed through a
 * LifeContainerWrapper, and interval polling starts. Going invisible pauses the cards and stops
 * polling, so the visible and invisible callbacks must stay paired.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.funds

import android.os.Bundle
import android.view.View
import android.view.ViewStub

import androidx.lifecycle.ViewModelProvider

import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.wrapper.LifeContainerWrapper
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.stock.funds.cards.BlockTradeCard
import com.calnetor.iia.stockmarket.marketv3.stock.funds.cards.MarginTradingCard
import com.calnetor.iia.stockmarket.marketv3.stock.funds.cards.RankBoardCard
import com.calnetor.iia.stockmarket.marketv3.stock.funds.cards.RealTimeFundsCard
import com.calnetor.iia.stockmarket.marketv3.stock.funds.hk.StockFundsHkViewModel
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean

class StockFundsFragment : BaseFragment() {

    /**
     * Stays null until onViewCreated runs, and its being non-null marks that setup is done.
     */
    private var fundViewModel: StockFundsViewModel? = null
    /**
     * Created only when the stub is first inflated; until then the visible and inVisible calls on
     * it are skipped by the safe calls.
     */
    private var cardLifeWrapper: LifeContainerWrapper? = null

    private var hkViewModel: StockFundsHkViewModel? = null

    companion object {
        fun newInstance(stockBean: StockBean?): StockFundsFragment {
            val fragment = StockFundsFragment()
            // With a null stock no arguments are set, so onViewCreated reads null and the view
            // models keep a null ticker and name.
            stockBean?.let {
                val bundle = Bundle()
                bundle.putParcelable("bean", stockBean)
                fragment.arguments = bundle
            }
            return fragment
        }
    }

    override fun onViewCreated(rootView: View?) {
        // The guard runs the setup once per fragment instance, even when onViewCreated is called
        // again.
        if (fundViewModel == null) {
            val stock = arguments?.getParcelable<StockBean>("bean")
            fundViewModel = ViewModelProvider(this).get(StockFundsViewModel::class.java)
            hkViewModel = ViewModelProvider(this).get(StockFundsHkViewModel::class.java)
            fundViewModel?.ticker = stock?.code
            fundViewModel?.name = stock?.name
            // The HK model takes a non-null ticker, so a missing stock becomes an empty string
            // here.
            hkViewModel?.ticker = stock?.code ?: ""
        }
    }

    override fun getContentLayoutRes() = R.layout.stockmarket_funds_fragment_layout


    override fun onVisible(userVisibleHint: Boolean) {
        if (userVisibleHint) {
            // Setting a ViewStub visible inflates its layout. After that the stub leaves the
            // hierarchy, so this lookup finds it only if the inflated layout reuses its id;
            // otherwise the existing cards are resumed directly.
            val stub = mRootView.findViewById<ViewStub>(R.id.vs_detail_funds_fragment)
            // A null stub means the layout is already inflated and the stub id was not reused, so
            // only the existing cards need resuming.
            if (stub == null) cardLifeWrapper?.visible()
            stub?.apply {
                // First pass: inflation has to happen before initViewModel, because the cards only
                // exist after it, and the wrapper is built last so it wraps a root that already
                // holds them.
                if (visibility != View.VISIBLE) {
                    visibility = View.VISIBLE
                    initViewModel()
                    cardLifeWrapper = LifeContainerWrapper(mRootView)
                } else {
                    cardLifeWrapper?.visible()
                }
            }

            // Polling restarts on every visible callback and is stopped again in onInvisible.
            fundViewModel?.startIntervalRequest()
        }
        super.onVisible(userVisibleHint)
    }

    /**
     * Each card gets the same view model; on BlockTradeCard, setting it starts observing the data,
     * and visible() fetches only when nothing is cached yet. A card missing from the layout is
     * skipped by the safe call.
     */
    private fun initViewModel() {
        mRootView?.findViewById<RealTimeFundsCard>(R.id.realTimeFundsCard)?.apply {
            viewModel = fundViewModel
            visible()
        }

        mRootView?.findViewById<RankBoardCard>(R.id.rankBoardCard)?.apply {
            viewModel = fundViewModel
            visible()
        }

        mRootView?.findViewById<MarginTradingCard>(R.id.marginTradingCard)?.apply {
            viewModel = fundViewModel
            visible()
        }

        mRootView?.findViewById<BlockTradeCard>(R.id.blockTradeCard)?.apply {
            viewModel = fundViewModel
            visible()
        }
    }

    override fun onInvisible() {
        cardLifeWrapper?.inVisible()
        // Polling stops before super.onInvisible, mirroring the start in onVisible.
        fundViewModel?.stopIntervalRequest()
        super.onInvisible()
    }
}
