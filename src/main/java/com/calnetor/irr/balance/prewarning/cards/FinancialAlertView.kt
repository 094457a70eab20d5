/*
 * Shows financial alerts as a list card. Once its view exists, the card finds the recycler and the
 * empty text. It then observes financialAlertRes on the StockPreWarningViewModel owned by the
 * hosting context. A non-empty list is shown through a fresh adapter that gives each row one
 * label, while null or an empty list shows the empty text instead.
 */
package com.calnetor.irr.balance.prewarning.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.irr.balance.R
import com.calnetor.irr.balance.prewarning.bean.EventWarnBean
import com.calnetor.irr.balance.prewarning.page.stock.StockPreWarningViewModel

class FinancialAlertView(ctx: Context, attrs: AttributeSet?) : BaseStatusCardView(ctx, attrs) {

    private var viewRecycler: RecyclerView? = null
    private var tvEmpty: AppCompatTextView? = null
    private var viewModel: StockPreWarningViewModel? = null
    override fun getLayout(): Int {
        return R.layout.balance_financial_alert_view
    }

    override fun onViewCreated(view: View?) {
        initView(view)
        initLiveData()
    }

    private fun initView(view: View?) {
        view?.run {
            viewRecycler = findViewById(R.id.view_recycler)
            tvEmpty = findViewById(R.id.tv_empty)
        }
    }

    private fun initLiveData() {
        val ownerVM = context
        // ViewModelProvider returns one instance per store owner, so this card reads the same view
        // model as other cards on that host; a context that is not a store owner leaves viewModel
        // null, and nothing is observed.
        if (ownerVM is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(ownerVM).get(StockPreWarningViewModel::class.java)
        }
        val owner = context
        if (owner is LifecycleOwner) {
            // Example: an emission of an empty list hides the recycler even if an earlier emission
            // had filled it.
            viewModel?.financialAlertRes?.observe(owner) {
                if (it != null && it.isNotEmpty()) {
                    render(it)
                    viewRecycler?.isVisible = true
                    tvEmpty?.isVisible = false
                } else {
                    viewRecycler?.isVisible = false
                    tvEmpty?.isVisible = true
                }
            }
        }
    }

    private fun render(list: List<EventWarnBean.FinancialAlertBean>) {
        val adapter = InnerAdapter(list)
        viewRecycler?.adapter = adapter
    }

    override fun destroy() {
    }

    private class InnerAdapter(data: List<EventWarnBean.FinancialAlertBean>) : BaseQuickAdapter<EventWarnBean.FinancialAlertBean, BaseViewHolder>(R.layout.balance_item_financial_alert, data){
        /**
         * A null item skips setText, so the row's label keeps whatever text the layout or an
         * earlier binding left in it.
         */
        override fun convert(vh: BaseViewHolder, bean: EventWarnBean.FinancialAlertBean?) {
            bean?.run {
                vh.setText(R.id.tv_label, bean.contentStr)
            }
        }
    }

}
