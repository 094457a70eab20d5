/*
 * Shows a three-column public-opinion summary from the StockPreWarningViewModel owned by the
 * hosting context. The binding is attached to the cl_content subview rather than to the card's
 * root view. If that subview is missing, binding stays null and the safe calls skip every update.
 * Each non-null bean shows the content group and fills the columns, and each column falls back to
 * its own empty text when its fields are missing.
 */
package com.calnetor.irr.balance.prewarning.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.databinding.BalancePublicOpinionWarnViewBinding
import com.calnetor.irr.balance.prewarning.bean.EventWarnBean
import com.calnetor.irr.balance.prewarning.page.stock.StockPreWarningViewModel

class PublicOpinionWarnView(ctx: Context, attrs: AttributeSet?) : BaseStatusCardView(ctx, attrs) {

    private var binding: BalancePublicOpinionWarnViewBinding? = null
    private var viewModel: StockPreWarningViewModel? = null

    override fun getLayout(): Int {
        return R.layout.balance_public_opinion_warn_view
    }

    override fun onViewCreated(view: View?) {
        initView(view)
        initLiveData()
    }

    private fun initView(view: View?) {
        binding = view?.findViewById<View>(R.id.cl_content)?.run {
            BalancePublicOpinionWarnViewBinding.bind(this)
        }
    }

    private fun initLiveData() {
        val ownerVM = context
        if (ownerVM is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(ownerVM).get(StockPreWarningViewModel::class.java)
        }
        val owner = context
        if (owner is LifecycleOwner) {
            viewModel?.publicOpinionWarnRes?.observe(owner) {
                if (it != null) {
                    binding?.groupContent?.isVisible = true
                    render(it)
                } else {
                    // A null bean only hides the content group; the per-column empty texts keep
                    // whatever visibility the last render gave them.
                    binding?.groupContent?.isVisible = false
                }
            }
        }
    }

    private fun render(bean: EventWarnBean.PublicOpinionWarnBean) {
        binding?.run {
            // Each column's if-expression sets its empty text and returns the group's visibility,
            // so the two always end up opposite. Example: grade null and gradeBroker "A" fill the
            // column with "--" and "A"; a blank but non-null grade is shown as is, since ?:
            // replaces only null.
            groupCol1Content.isVisible = if (bean.grade.isNullOrBlank() && bean.gradeBroker.isNullOrBlank()) {
                tvEmpty1.isVisible = true
                false
            } else {
                tvCol1Title.text = bean.grade ?: "--"
                tvCol1Val.text = bean.gradeBroker ?: "--"
                tvEmpty1.isVisible = false
                true
            }

            // The column counts as empty only when both values are null; the shown texts come from
            // the bean's scoreStr and rankStr.
            groupCol2Content.isVisible = if (bean.score == null && bean.rank == null) {
                tvEmpty2.isVisible = true
                false
            } else {
                tvCol2Val.text = bean.scoreStr
                tvMarketRank.text = bean.rankStr
                tvEmpty2.isVisible = false
                true
            }

            groupCol3Content.isVisible = if (bean.forecast.isNullOrBlank()) {
                tvEmpty3.isVisible = true
                false
            } else {
                tvCol3Title.text = bean.forecast
                tvEmpty3.isVisible = false
                true
            }
        }
    }

    override fun destroy() {
    }


}
