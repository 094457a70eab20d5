/*
 * Hosts the financial indicator card in its own tab. The card is wired to the activity-scoped
 * F10BriefViewModel, the same one the other F10 cards use. The stock comes from the "stockBean"
 * argument, and the card is told each time the tab is shown or hidden.
 */
package com.calnetor.iia.stockmarket.marketv3.stock.finance.analysis

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.stock.f10.F10BriefViewModel
import com.calnetor.iia.stockmarket.marketv3.stock.f10.cards.F10FinanceIndicationView
import com.calnetor.irr.rrp_api.servicestock.bean.StockBean

/**
 * 指标分析: the stock's financial indicators (revenue, profit, margins and their trend chart).
 */
class FinanceAnalysisFragment : BaseFragment() {

    private var indicationView: F10FinanceIndicationView? = null

    override fun getContentLayoutRes(): Int = R.layout.stockmarket_fragment_stockdetail_finance_analysis

    override fun onViewCreated(rootView: View) {
        // Shared with the F10 tab of the same activity, as that tab's cards are.
        val viewModel = ViewModelProvider(requireActivity() as FragmentActivity)[F10BriefViewModel::class.java]
        // This is null if the layout lacks the view; then the view model is never attached and the
        // visibility calls are skipped.
        indicationView = rootView.findViewById<F10FinanceIndicationView>(R.id.financeIndicationView)?.apply {
            this.viewModel = viewModel
        }
        // A missing argument leaves the shared view model's stock as whichever tab last set it.
        arguments?.getParcelable<StockBean>("stockBean")?.let { viewModel.stockBean = it }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // Showing the tab calls visible() on the card, and hiding it calls inVisible().
        if (userVisibleHint) indicationView?.visible() else indicationView?.inVisible()
    }

    companion object {
        @JvmStatic
        fun newInstance(stockBean: StockBean?): FinanceAnalysisFragment = FinanceAnalysisFragment().apply {
            arguments = Bundle().apply { putParcelable("stockBean", stockBean) }
        }
    }
}
