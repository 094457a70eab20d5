/*
 * Shows two capital-flow figures from the StockPreWarningViewModel that the hosting context owns.
 * The context must act as both the store owner and the lifecycle owner. Once its view exists, the
 * card finds its two value texts, the content group and the empty text, then observes
 * capitalSideRes. A non-null bean fills both texts and shows the group, while null hides the group
 * and shows the empty text.
 */
package com.calnetor.irr.balance.prewarning.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.prewarning.bean.MessageSideBean
import com.calnetor.irr.balance.prewarning.page.stock.StockPreWarningViewModel

class CapitalSideView(ctx: Context, attrs: AttributeSet?) : BaseStatusCardView(ctx, attrs) {

    private var tvCol1Val: AppCompatTextView? = null
    private var tvCol2Val: AppCompatTextView? = null
    /**
     * A ConstraintLayout Group, so changing its visibility shows or hides every view it references
     * at once.
     */
    private var groupContent: Group? = null
    private var tvEmpty: AppCompatTextView? = null
    private var viewModel: StockPreWarningViewModel? = null

    override fun getLayout(): Int {
        return R.layout.balance_capital_side_view
    }

    override fun onViewCreated(view: View?) {
        initView(view)
        initLiveData()
    }

    private fun initView(view: View?) {
        view?.run {
            tvCol1Val = view.findViewById(R.id.tv_label_01_val)
            tvCol2Val = view.findViewById(R.id.tv_label_02_val)
            groupContent = view.findViewById(R.id.group_content)
            tvEmpty = view.findViewById(R.id.tv_empty)
        }
    }

    private fun initLiveData() {
        val ownerVM = context
        if (ownerVM is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(ownerVM).get(StockPreWarningViewModel::class.java)
        }
        val owner = context
        if (owner is LifecycleOwner) {
            viewModel?.capitalSideRes?.observe(owner) {
                // Only null counts as empty here; a bean whose strings are null or blank still
                // shows the group.
                if (it != null) {
                    render(it)
                    groupContent?.isVisible = true
                    tvEmpty?.isVisible = false
                } else {
                    groupContent?.isVisible = false
                    tvEmpty?.isVisible = true
                }
            }
        }
    }

    /**
     * Values are shown exactly as the bean's preformatted strings, with no fallback for missing
     * ones.
     */
    private fun render(bean: MessageSideBean.CapitalSideBean) {
        tvCol1Val?.text = bean.mainFlowStr
        tvCol2Val?.text = bean.netflowXLStr
    }

    override fun destroy() {
    }


}
