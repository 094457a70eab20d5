/*
 * Shows the north-bound-only flow card and forwards page visibility to a MarketHkViewModel that is
 * scoped to the host activity.
 */
package com.calnetor.iia.stockmarket.renownedorg.northfund.fund

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.calnetor.common_utils.Utils
import com.calnetor.common_view.utils.SkinColorUtils
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketNorthFundChildFragmentBinding
import com.calnetor.iia.stockmarket.marketv2.hk.MarketHkViewModel

class NorthFundChildFragment : BaseFragment() {

  companion object {
    fun newInstance() = NorthFundChildFragment()
  }

  private var binding: StockmarketNorthFundChildFragmentBinding? = null
  private var viewModel: MarketHkViewModel? = null

  override fun onViewCreated(rootView: View?) {
    // The binding comes from the fl_container view; if that view is missing, binding stays null
    // and the card setup below is skipped.
    rootView?.findViewById<View?>(R.id.fl_container)?.let {
      binding = StockmarketNorthFundChildFragmentBinding.bind(it)
    }
    binding?.cardFlow?.apply {
      showOnlyNorthData(true)
      this.setBackgroundColor(
          SkinColorUtils.getSkinColor(
              Utils.getContext(),
              "color_h21_w1"
          )
      )
    }
    // The view model is fetched only once, from the activity's store, so every caller using the
    // same activity and class shares one instance; onlyShowChartData is set when it is first
    // fetched here.
    if (viewModel == null) {
      activity?.let {
        if (it is ViewModelStoreOwner) {
          viewModel = ViewModelProvider(it).get(MarketHkViewModel::class.java)
              .apply {
            this.onlyShowChartData = true
          }
        }
      }
    }
  }

  override fun getContentLayoutRes(): Int = R.layout.stockmarket_north_fund_child_fragment


  override fun onVisible(userVisibleHint: Boolean) {
    super.onVisible(userVisibleHint)
    // Visibility is forwarded only when the hint is true, and the view model is told whether this
    // is the first time the page is visible.
    if (userVisibleHint) viewModel?.onVisible(this.isFirstVisible())
  }

  override fun onInvisible() {
    super.onInvisible()
    viewModel?.onInvisible()
  }

}
