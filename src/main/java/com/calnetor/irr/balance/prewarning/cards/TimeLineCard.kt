/*
 * A status card that shows past, present and future timeline text and this year's change
 * percentages for a stock and its industry. onViewCreated first binds the layout, then fetches the
 * StockPreWarningViewModel scoped to the host context and observes two LiveData streams. Each
 * stream pushes its non-null values into the bound text views. The binding must be made before
 * observing, because LiveData can deliver a stored value at once, and that update would be dropped
 * while binding is null.
 */
package com.calnetor.irr.balance.prewarning.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.calnetor.iia.module_common.base.bean.CommonTagsMessageBean
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.utils.CustomTagHandler
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.common.beans.ChgPctOfThisYearBean
import com.calnetor.irr.balance.common.beans.TimeLineBean
import com.calnetor.irr.balance.databinding.BalanceTimeLineCardLayoutBinding
import com.calnetor.irr.balance.prewarning.page.stock.StockPreWarningViewModel

/**
 * 过去、现在、未来
 *
 */
class TimeLineCard(
    context: Context,
    attrs: AttributeSet?
) : BaseStatusCardView(context, attrs) {

    private var viewModel: StockPreWarningViewModel? = null

    private var binding: BalanceTimeLineCardLayoutBinding? = null

    override fun getLayout(): Int {
        return R.layout.balance_time_line_card_layout
    }

    override fun onViewCreated(view: View?) {
        initView(view)
        initLiveData()
    }

    private fun initView(view: View?) {
        // The binding is built from the cl_content view rather than the root. If that view is
        // missing, binding stays null and every setter below does nothing.
        binding = view?.findViewById<View>(R.id.cl_content)?.let { BalanceTimeLineCardLayoutBinding.bind(it) }
    }

    private fun initLiveData() {
        (context as? ViewModelStoreOwner)?.let {
            // Using the context as the store owner gives this card the same ViewModel instance as
            // other components scoped to that activity. If the context is not a
            // ViewModelStoreOwner, viewModel stays null and nothing is observed.
            viewModel = ViewModelProvider(it).get(StockPreWarningViewModel::class.java)
        }
        if (context is LifecycleOwner) {
            viewModel?.timeLineResource?.observe((context as LifecycleOwner)) { data -> setTimeLineData(data) }
            viewModel?.chgPctOfThisYear?.observe((context as LifecycleOwner)) { data -> setChgPctOfThisYearData(data) }
        }
    }

    private fun setTimeLineData(info: TimeLineBean?) {
        // Null emissions are ignored, so the previously shown values stay on screen.
        if (info != null) {
            binding?.apply {
                // Only the future text has a "--" fallback. The present and past values are tagged
                // rich messages rendered through CustomTagHandler.
                tvFuture.text = info.future ?: "--"
                initRichView(tvNow, info.present)
                initRichView(tvPast, info.pass)
            }
        }
    }

    private fun setChgPctOfThisYearData(info: ChgPctOfThisYearBean?) {
        if (info != null) {
            binding?.apply {
                tvChgPct.text = info.stockChgPctStr
                tvChgPctIndustry.text = info.industryChgPctStr
                tvContent1.text = info.compareMarketStr
                tvIndustry.text = info.industry
            }
        }
    }

    /**
     * The observers are tied to the context's lifecycle, so nothing is unregistered here.
     */
    override fun destroy() {

    }

    private fun initRichView(textView: TextView, richText: CommonTagsMessageBean?) {
        CustomTagHandler.handleRichText(textView, richText)
    }


}
