/*
 * One page of the lamp screen that polls chart data for the selected tab's security. Its view
 * model comes from the host context's ViewModelStore, so it is the same instance the activity
 * passes tab changes to. Each `tabResource` emission clears `BullOrBearDataHolder` and restarts
 * polling with the new `secId`. Polling stops when the page becomes invisible and resumes with
 * `curEnum` when it is visible again.
 */
package com.calnetor.iia.stockmarket.foresight.main

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketFragmentMagicLampBinding
import com.calnetor.iia.stockmarket.magictrend.TabParams

class MagicLampFragment: BaseFragment() {

    private var binding: StockmarketFragmentMagicLampBinding? = null

    private var curEnum: TabParams? = null

    private var viewModel: MagicLampViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey(KEY_ENUM)) {
                // The bundle is emptied after reading, so `curEnum` comes only from this first
                // read or from later `tabResource` emissions.
                curEnum = it.getSerializable(KEY_ENUM) as TabParams
                it.clear()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The holder is a shared singleton, so destroying any instance clears the cached points
        // for every page.
        BullOrBearDataHolder.clear()
    }

    override fun getContentLayoutRes(): Int {
        return R.layout.stockmarket_fragment_magic_lamp
    }

    override fun onViewCreated(rootView: View?) {
        rootView?.let {
            binding = StockmarketFragmentMagicLampBinding.bind(rootView)
            initLiveData()
        }
    }

    private fun initLiveData() {

        context?.let {
            // If the context is not a `ViewModelStoreOwner`, `viewModel` stays null and every call
            // on it below does nothing.
            if (it is ViewModelStoreOwner) {
                viewModel = ViewModelProvider(it).get(MagicLampViewModel::class.java)
            }
            if (it is LifecycleOwner) {
                // The observer is bound to the host's lifecycle, not the fragment's view, and it
                // overwrites `curEnum` with the selected tab.
                viewModel?.tabResource?.observe(it) { data ->
                    curEnum = data
                    // Clearing first keeps the new security's points from being merged into the
                    // previous tab's cached list.
                    BullOrBearDataHolder.clear()
                    viewModel?.fetchApiWithInterval(data.secId)
                }
            }
        }

    }

    override fun onInvisible() {
        super.onInvisible()
        viewModel?.stop()
    }

    override fun onVisible(visible: Boolean) {
        super.onVisible(visible)
        // `curEnum` is null when the arguments lacked the key and no tab has been emitted yet;
        // polling then does not start.
        if (visible) {
            curEnum?.let {
                viewModel?.fetchApiWithInterval(it.secId)
            }
        }
    }

    companion object{

        private const val KEY_ENUM = "enum"

        fun newInstance(params: TabParams): MagicLampFragment {
            val fragment = MagicLampFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_ENUM, params)
            fragment.arguments = bundle
            return fragment
        }
    }
}
