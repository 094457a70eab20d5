/*
 * Shows two stock cards whose headline titles and rows come from ExamineStockViewModel. The view
 * is bound first, then observers are attached to the view model's two list LiveData. The network
 * load starts from onVisible only on the first visible showing, and its results reach the cards
 * through those observers.
 */
package com.calnetor.irr.balance.blindbox.main.discover.examine

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.calnetor.iia.module_common.base.BaseFragment
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.databinding.ExamineStockFragmentBinding

class ExamineStockFragment: BaseFragment() {
    private var binding: ExamineStockFragmentBinding? = null
    /**
     * Stays null if the host context is not a ViewModelStoreOwner; then no observers are attached
     * and onVisible requests nothing.
     */
    private var viewModel: ExamineStockViewModel? = null

    override fun getContentLayoutRes(): Int {
        return R.layout.examine_stock_fragment
    }

    override fun onViewCreated(rootView: View?) {
        rootView?.run {
            binding = ExamineStockFragmentBinding.bind(this)
            binding?.run {
                positiveStockCard.setSubTitle("妖股界涨幅第一")
                top10Card.setSubTitle("妖股界振幅第一")
            }
        }
        initLiveData()
    }

    private fun initLiveData(){
        (context as? ViewModelStoreOwner)?.run {
            // Scoped to the host context's store rather than this fragment's, so the instance and
            // its loaded lists outlive this fragment's view.
            viewModel = ViewModelProvider(this).get(ExamineStockViewModel::class.java)
            viewLifecycleOwner.run {
                // Observers follow this fragment's view lifecycle, and they
                // write through the null-safe binding.
                viewModel?.positiveStockResource?.observe(this) {
                    binding?.tvPositiveTitle?.text = "最新正向妖股 ${if (it.isNullOrEmpty()) 0 else it.size} 只"
                    binding?.positiveStockCard?.bindData(it)
                }
                viewModel?.chgPctTop10StockResource?.observe(this) {
                    // An empty or null list still gives the title TOP10, whereas the positive
                    // title above shows 0.
                    binding?.tvHighChgTitle?.text = "当日高振幅个股TOP${if (it.isNullOrEmpty()) 10 else it.size}"
                    binding?.top10Card?.bindData(it)
                }
            }
        }
    }

    override fun onVisible(userVisibleHint: Boolean) {
        super.onVisible(userVisibleHint)
        // If viewModel has not been created by this point, the safe call makes the first-visible
        // request a no-op.
        if (userVisibleHint && isFirstVisible()) {
            viewModel?.requestNet()
        }
    }

    companion object {
        fun newInstance(): ExamineStockFragment {
            return ExamineStockFragment()
        }
    }
}
