/*
 * Shows the industry forecast list behind a subscription check. The purchase view model's
 * isPurchase value drives the screen: when true it hides the purchase prompt and, if the fragment
 * is visible, starts the list load; otherwise it shows the prompt and calls clean on the list view
 * model. Each time the fragment becomes visible, the purchase check runs again, and its result
 * then flows back through that observer.
 */
package com.calnetor.iia.stockmarket.industry.forecast.first

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.module_common.utils.RxJavaUtils
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.industry.forecast.third.IndustryProsperityViewModel

class IndustryForecastFragment : BaseFragment() {

    private var rvWrapper: RvWrapper? = null

    companion object{
        fun newInstance() : IndustryForecastFragment{
            return IndustryForecastFragment()
        }
    }

    /**
     * Both view models are scoped to this fragment and are created on first access.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(IndustryForecastViewModel::class.java) }
    private val buyViewModel: IndustryProsperityViewModel by lazy { ViewModelProvider(this).get(IndustryProsperityViewModel::class.java) }

    override fun getContentLayoutRes() = R.layout.stockmarket_fragment_industry_forecast

    override fun onViewCreated(rootView: View?) {
        rootView ?: return
        context ?: return

        // Show or hide the purchase prompt depending on the subscription state
        buyViewModel.isPurchase.observe(activity as LifecycleOwner) {
            // viewModel.start only requests page 1 while no list data exists yet, so repeated true
            // emissions do not reload the list.
            if (it == true) {
                rootView.findViewById<View>(R.id.v_need_to_buy)?.visibility = View.GONE
                if (isUserVisible) {
                    viewModel.start()
                }
            } else {
                rootView.findViewById<View>(R.id.v_need_to_buy)?.visibility = View.VISIBLE
                viewModel.clean()
            }
        }

        // The wrapper gets the same list view model that the observer above starts and cleans.
        rvWrapper = RvWrapper(context!!, rootView, viewModel)
        RxJavaUtils.viewClick(rootView.findViewById(R.id.iv_need_to_buy)) {
            buyViewModel.jumpSubscribe()
        }

    }

    /**
     * Only a transition to visible triggers a new purchase check. Hiding the fragment does not.
     */
    override fun onVisible(isVisibleToUser: Boolean) {
        super.onVisible(isVisibleToUser)
        if (isVisibleToUser) {
            buyViewModel.start()
        }
    }

}
