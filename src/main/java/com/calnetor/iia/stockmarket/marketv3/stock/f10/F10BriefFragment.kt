/*
 * Shows a brief stock-profile tab. It reads a StockBean from its arguments and gives it, with an
 * F10BriefViewModel scoped to the activity, to card views found in its layout. newInstance stores
 * the bean under the "bean" key, and onViewCreated reads it back and attaches the cards. onVisible
 * pushes the bean into the shared view model and marks the LifeContainerWrapper visible, and
 * onInvisible reverses the wrapper state. Because the view model is keyed on the activity, every
 * fragment in that activity that asks for F10BriefViewModel gets the same instance.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.f10

import android.os.Bundle
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.calnetor.common.tracking.annontations.PageTracking
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.base.wrapper.LifeContainerWrapper
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.stock.f10.cards.BonusTransferCardView
import com.calnetor.iia.stockmarket.marketv3.stock.f10.cards.CompanyProfileCardView
import com.calnetor.iia.stockmarket.marketv3.stock.f10.cards.EquityShareHoldersCardView
import com.calnetor.iia.stockmarket.marketv3.stock.f10.cards.F10ConceptionThemeView
import com.calnetor.iia.stockmarket.marketv3.stock.f10.cards.F10SeniorManagerView
import com.calnetor.iia.stockmarket.marketv3.stock.f10.cards.Top10HoldersCardView

@PageTracking(moduleId = 8, pageId = 19, pageName = "个股-研报Tab页面")
class F10BriefFragment: BaseFragment() {
    private var stockBean: StockBean? = null
    /**
     * Resolved on first use; the cast throws if the context is null or is not a FragmentActivity
     * at that moment, so it must not be touched before the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(context as FragmentActivity).get(F10BriefViewModel::class.java)
    }
    private var lifecycleWrapper: LifeContainerWrapper? = null


    override fun getContentLayoutRes(): Int = R.layout.stockmarket_fragment_stockdetail_f10_brief

    override fun onViewCreated(rootView: View?) {
        // With no arguments, stockBean stays null and every card is attached with a null bean.
        arguments?.let {
            stockBean = it.getParcelable("bean")
        }
        rootView?.apply {
            // The wrapper is created only when a root view exists, so the visible and invisible
            // calls below do nothing until then.
            lifecycleWrapper = LifeContainerWrapper(this)
            findViewById<CompanyProfileCardView>(R.id.companyProfileCard)?.attach(stockBean, viewModel, this@F10BriefFragment)
            findViewById<Top10HoldersCardView>(R.id.top10HoldersCard)
                    ?.attach(stockBean, viewModel, this@F10BriefFragment)
            findViewById<EquityShareHoldersCardView>(R.id.equityShareholdersCard)
                    ?.attach(stockBean, viewModel, this@F10BriefFragment)
            findViewById<BonusTransferCardView>(R.id.bonusTransferCard)
                    ?.attach(stockBean, viewModel, this@F10BriefFragment)
            // The theme and manager cards read the stock from the shared view model.
            findViewById<F10ConceptionThemeView>(R.id.conceptionThemeCard)?.viewModel = viewModel
            findViewById<F10SeniorManagerView>(R.id.seniorManagerCard)?.viewModel = viewModel
        }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        // The bean reaches the shared view model only here, not in onViewCreated, so the theme and
        // manager cards see it only once the tab turns visible; a null bean leaves the view
        // model's existing value in place.
        if (userVisibleHint) {
            stockBean?.let {
                viewModel.stockBean = it
            }
            lifecycleWrapper?.visible()
        }
        super.onVisible(userVisibleHint)

    }

    override fun onInvisible() {
        super.onInvisible()
        lifecycleWrapper?.inVisible()
    }

    companion object {
        fun newInstance(stockBean: StockBean?):F10BriefFragment{
            val bundle = Bundle()
            val f10BriefFragment = F10BriefFragment()
            // The key must match the "bean" key read in onViewCreated, or the fragment starts with
            // no stock.
            bundle.putParcelable("bean", stockBean)
            f10BriefFragment.arguments = bundle
            return f10BriefFragment
        }
    }

}
