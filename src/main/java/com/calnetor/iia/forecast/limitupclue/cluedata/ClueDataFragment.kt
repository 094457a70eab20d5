/*
 * Hosts three data cards on one page and gives each of them this fragment as lifecycle owner and
 * the same ClueDataViewModel, so they share one set of LiveData. onViewCreated wires the cards and
 * onVisible asks them to load. The wiring has to happen before visible() runs: the industry card,
 * for example, attaches no observer without an owner and sends no request without a view model.
 */
package com.calnetor.iia.forecast.limitupclue.cluedata

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.calnetor.iia.forecast.R
import com.calnetor.iia.forecast.limitupclue.cluedata.industry.IndustryOverviewCard
import com.calnetor.iia.forecast.limitupclue.cluedata.limituptype.LimitUpTypeOverviewCard
import com.calnetor.iia.forecast.limitupclue.cluedata.marketperform.WholeMarketPerformCard
import com.calnetor.iia.forecast.utils.InjectorHelper
import com.calnetor.iia.module_common.base.BaseFragment

class ClueDataFragment : BaseFragment() {
    /**
     * Lazy and scoped to this fragment through the factory, so all three cards receive the same
     * instance.
     */
    private val mViewModel by lazy {
        ViewModelProvider(this, InjectorHelper.getClueDataFactory())[ClueDataViewModel::class.java]
    }
    override fun getContentLayoutRes(): Int = R.layout.forecast_clue_data_fragment

    override fun onViewCreated(rootView: View?) {
        // The safe calls skip the setup when the root view is null or a card is missing from the
        // layout.
        rootView?.findViewById<WholeMarketPerformCard>(R.id.marketPerformCard)?.apply {
            mLifecycleOwner = this@ClueDataFragment
            mViewModel = this@ClueDataFragment.mViewModel
        }

        rootView?.findViewById<LimitUpTypeOverviewCard>(R.id.limit_up_type_card)?.apply {
            mLifecycleOwner = this@ClueDataFragment
            mViewModel = this@ClueDataFragment.mViewModel
        }

        rootView?.findViewById<IndustryOverviewCard>(R.id.industryOverviewCard)?.apply {
            mLifecycleOwner = this@ClueDataFragment
            mViewModel = this@ClueDataFragment.mViewModel
        }
    }

    /** Each time the page shows, its cards load (a card asks again only for what it lacks). */
    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Called on every show, so each card can re-attach its observer and request only what it
        // still lacks.
        view?.findViewById<WholeMarketPerformCard>(R.id.marketPerformCard)?.visible()
        view?.findViewById<LimitUpTypeOverviewCard>(R.id.limit_up_type_card)?.visible()
        view?.findViewById<IndustryOverviewCard>(R.id.industryOverviewCard)?.visible()
    }

    companion object {
        fun newInstance() = ClueDataFragment()
    }
}
