/*
 * Shows one index's name, last price and change percentages over several periods, each coloured by
 * its own change value. Once the content view is bound, the card gets the shared
 * MagicLampViewModel from its hosting context and observes indexIncreaseResource, re-rendering on
 * every non-null value. Tapping the name opens the index detail route using the secId of the
 * current tabResource value. The ViewModel and the lifecycle both come from the context, so unless
 * the context is a ViewModelStoreOwner and LifecycleOwner nothing is observed and taps do nothing.
 */
package com.calnetor.iia.stockmarket.foresight.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.common_utils.Utils
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockmarketIndexIncreaseLayoutBinding
import com.calnetor.iia.stockmarket.foresight.common.bean.IndexIncreaseBean
import com.calnetor.iia.stockmarket.foresight.main.MagicLampUtils
import com.calnetor.iia.stockmarket.foresight.main.MagicLampViewModel

class IndexIncreaseCard(context: Context, attrs: AttributeSet?) : BaseStatusCardView(context, attrs) {
    /**
     * Null until onViewCreated finds cl_content; render and the click setup use safe calls, so
     * they do nothing before then.
     */
    private var binding: StockmarketIndexIncreaseLayoutBinding? = null
    private var viewModel: MagicLampViewModel? = null

    override fun getLayout(): Int {
        return R.layout.stockmarket_index_increase_layout
    }

    override fun onViewCreated(view: View?) {
        // Binding, click handling and observation are set up only when cl_content exists;
        // otherwise the card stays empty.
        view?.findViewById<View>(R.id.cl_content)?.let {
            binding = StockmarketIndexIncreaseLayoutBinding.bind(it)
            // initView can run before viewModel is assigned because the click lambda reads
            // viewModel only when the tap happens.
            initView()
            initLiveData()
        }
    }

    override fun destroy() {

    }

    private fun initView() {
        binding?.tvStockName?.setOnClickListener {
            // Uses whatever tab is current at tap time; if no tab value has been published yet,
            // the tap is ignored.
            viewModel?.tabResource?.value?.let {
                ARouter.getInstance().build("/stock/index/detail")
                        .withString("secId", it.secId)
                        .navigation()
            }
        }
    }

    private fun initLiveData() {
        if (context is ViewModelStoreOwner) {
            // ViewModelProvider returns the instance kept by the owner, so every card built on the
            // same context shares one MagicLampViewModel.
            viewModel = (context as ViewModelStoreOwner).let { ViewModelProvider(it).get(MagicLampViewModel::class.java) }
        }

        if (context is LifecycleOwner) {
            // Bound to the context's lifecycle, so LiveData stops delivering once it is destroyed;
            // destroy does not need to remove this observer.
            viewModel?.indexIncreaseResource?.observe((context as LifecycleOwner), Observer<IndexIncreaseBean?> {
                // A null value is skipped, leaving the previously rendered content on screen.
                if (it == null) return@Observer
                render(it)
            })
        }
    }

    private fun render(bean: IndexIncreaseBean) {
        binding?.run {
            // Only the name falls back to "--"; the string fields below are assigned as they come.
            this.tvStockName.text = bean.indexName ?: "--"
            this.tvLastPrice.text = bean.lastPriceStr
            // Last price and daily change share the colour from chgPct, while each period field
            // (W, M, Q, Y) is coloured by its own change value, so the colours can differ row to
            // row.
            this.tvLastPrice.setTextColor(ContextCompat.getColor(Utils.getContext(), MagicLampUtils.getColorByChgPct(bean.chgPct)))
            this.tvChgPct.text = bean.chgPctStr
            this.tvChgPct.setTextColor(ContextCompat.getColor(Utils.getContext(), MagicLampUtils.getColorByChgPct(bean.chgPct)))
            this.tvChgPctW.text = bean.chgPctWStr
            this.tvChgPctW.setTextColor(ContextCompat.getColor(Utils.getContext(), MagicLampUtils.getColorByChgPct(bean.chgPctW)))
            this.tvChgPctM.text = bean.chgPctMStr
            this.tvChgPctM.setTextColor(ContextCompat.getColor(Utils.getContext(), MagicLampUtils.getColorByChgPct(bean.chgPctM)))
            this.tvChgPctQ.text = bean.chgPctQStr
            this.tvChgPctQ.setTextColor(ContextCompat.getColor(Utils.getContext(), MagicLampUtils.getColorByChgPct(bean.chgPctQ)))
            this.tvChgPctY.text = bean.chgPctYStr
            this.tvChgPctY.setTextColor(ContextCompat.getColor(Utils.getContext(), MagicLampUtils.getColorByChgPct(bean.chgPctY)))
        }
    }
}
