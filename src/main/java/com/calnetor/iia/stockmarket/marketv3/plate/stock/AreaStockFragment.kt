/*
 * Shows a plate's constituent stocks by binding the list wrapper from Level3PlateStocksActivity to
 * a Level3PlateStocksViewModel held by this fragment. The view model is started with the "id"
 * argument on every resume and stopped on every pause, so returning to the tab asks for a fresh
 * load.
 */
package com.calnetor.iia.stockmarket.marketv3.plate.stock

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.marketv3.plate.level3stocks.Level3PlateStocksActivity
import com.calnetor.iia.stockmarket.marketv3.plate.level3stocks.Level3PlateStocksViewModel

/**
 * The constituent stocks tab of a plate: name, code, price and change, a tap opens the stock.
 */
open class AreaStockFragment : BaseFragment() {

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so each tab instance keeps
     * its own list.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(Level3PlateStocksViewModel::class.java) }

    override fun getContentLayoutRes(): Int = R.layout.stockmarket_fragment_area_stock

    override fun onViewCreated(rootView: View) {
        Level3PlateStocksActivity.RvWrapper(requireContext(), rootView, viewModel)
    }

    override fun onResume() {
        super.onResume()
        // A missing or empty id makes start report no data instead of sending a request.
        viewModel.start(arguments?.getString(KEY_ID))
    }

    override fun onPause() {
        viewModel.stop()
        super.onPause()
    }

    companion object {
        const val KEY_ID = "id"
        const val KEY_TYPE = "type"

        @JvmStatic
        fun newInstance(id: String?, type: String?): AreaStockFragment = AreaStockFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_ID, id)
                putString(KEY_TYPE, type)
            }
        }
    }
}
