/*
 * Draws a two-part bar for a stock's technical pattern. It binds the container layout, takes the
 * StockPreWarningViewModel from the hosting context and observes its technical-form result without
 * starting a fetch itself. A null result or a non-positive sum shows the empty text. Otherwise
 * each segment is sized from its count's share of the sum, and the description text is shown if
 * present.
 */
package com.calnetor.irr.balance.prewarning.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.databinding.BalanceTechnicalFormViewBinding
import com.calnetor.irr.balance.prewarning.bean.TechnicalFromBean
import com.calnetor.irr.balance.prewarning.page.stock.StockPreWarningViewModel

// 技术形态
class TechnicalFormView(ctx: Context, attrs: AttributeSet?)
    : BaseStatusCardView(ctx, attrs) {

    private var viewModel: StockPreWarningViewModel? = null
    private var binding: BalanceTechnicalFormViewBinding? = null

    override fun getLayout() = R.layout.balance_technical_form_view

    override fun onViewCreated(view: View?) {
        initView(view)
        initLiveData()
    }

    private fun initView(view: View?) {
        // The binding targets the ll_container child rather than the root, so a layout without
        // that id leaves binding null and turns every update into a no-op.
        val contentView = view?.findViewById<View>(R.id.ll_container)
        binding = contentView?.let { BalanceTechnicalFormViewBinding.bind(it) }

    }

    private fun initLiveData() {
        if (context is ViewModelStoreOwner) {
            val viewModelStoreOwner = context as ViewModelStoreOwner
            viewModel = ViewModelProvider(viewModelStoreOwner).get(StockPreWarningViewModel::class.java)
        }
        // This card only observes; loading the data must be started by another holder of the same
        // ViewModel.
        if (context is LifecycleOwner) {
            viewModel?.technicalFromRes?.observe((context as LifecycleOwner)) {
                updateTechnicalForm(it)
            }
        }
    }

    private fun updateTechnicalForm(bean: TechnicalFromBean?) {
        // Rejecting a sum of zero or less here also keeps render from dividing by zero.
        if (bean == null || bean.sum <= 0) {
            binding?.groupContent?.visibility = GONE
            binding?.tvEmpty?.visibility = VISIBLE
            return
        }

        render(bean)

        binding?.groupContent?.visibility = VISIBLE
        binding?.tvEmpty?.visibility = GONE
    }

    private fun render(bean: TechnicalFromBean) {
        binding?.run {
            // Null counts are treated as zero, which hides that segment.
            val shortCount = bean.shortCount ?: 0L
            val holdCount = bean.holdCount ?: 0L
            val shortWeight = shortCount / bean.sum
            val holdWeight = holdCount / bean.sum
            // 30 pixels are subtracted from the card's measured width before splitting. The width
            // is read at render time, so it reflects the last measure pass.
            val availWidth = measuredWidth - 30
            // A zero count hides both the segment and its spacer, so no gap is left. Otherwise the
            // segment width is its weight times availWidth, truncated to Int.
            vSign1.visibility = if (shortCount == 0L) {
                space1.visibility = GONE
                GONE
            } else {
                vSign1.layoutParams?.width = (shortWeight * availWidth).toInt()
                space1.visibility = VISIBLE
                VISIBLE
            }

            vSign2.visibility = if (holdCount == 0L) {
                space2.visibility = GONE
                GONE
            } else {
                vSign2.layoutParams?.width = (holdWeight * availWidth).toInt()
                space2.visibility = VISIBLE
                VISIBLE
            }

            tvContent.visibility = if (bean.contentStr.isNullOrBlank()) {
                GONE
            } else {
                tvContent.text = bean.contentStr
                VISIBLE
            }
            invalidate()
        }
    }

    /**
     * Nothing is released here; the observer is removed by its lifecycle owner when that owner is
     * destroyed.
     */
    override fun destroy() {

    }

}
