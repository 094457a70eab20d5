/*
 * Shows announcement warnings as a list card. Once its view exists, the card looks up the recycler
 * and the empty text. It then observes announceWarnRes on the StockPreWarningViewModel owned by
 * the hosting context. Each emission either fills the list with a new adapter or replaces the list
 * with the empty text. ViewModelProvider returns one instance per store owner, so this card shares
 * its data with any other card that fetches the view model the same way.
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

class AnnounceWarnView(ctx: Context, attrs: AttributeSet?) : BaseStatusCardView(ctx, attrs) {

    private var viewRecycler: RecyclerView? = null
    private var tvEmpty: AppCompatTextView? = null
    private var viewModel: StockPreWarningViewModel? = null
    override fun getLayout(): Int {
        return R.layout.balance_announce_warn_view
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
        // Without a ViewModelStoreOwner context, viewModel stays null and no observer is
        // registered below.
        val ownerVM = context
        if (ownerVM is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(ownerVM).get(StockPreWarningViewModel::class.java)
        }
        val owner = context
        if (owner is LifecycleOwner) {
            // Updates arrive only while the context's lifecycle is at least started; null and an
            // empty list both show the empty text.
            viewModel?.announceWarnRes?.observe(owner) {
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

    private fun render(list: List<EventWarnBean.AnnounceWarnBean>) {
        // Each emission builds a new adapter, replacing the whole list rather than updating it.
        val adapter = InnerAdapter(list)
        viewRecycler?.adapter = adapter
    }

    override fun destroy() {
    }

    private class InnerAdapter(data: List<EventWarnBean.AnnounceWarnBean>) : BaseQuickAdapter<EventWarnBean.AnnounceWarnBean, BaseViewHolder>(R.layout.balance_item_announce_warn, data){
        override fun convert(vh: BaseViewHolder, bean: EventWarnBean.AnnounceWarnBean?) {
            // isActive() picks one of the two oval backgrounds; the connector lines get the
            // negation of isFirst() and isLast(), so their visibility depends on whether the item
            // sits at an end of the list.
            bean?.run {
                vh.setBackgroundRes(R.id.iv_circle, if (isActive()) R.drawable.balance_oval_ff4439 else R.drawable.balance_oval_999999)
                    .setText(R.id.tv_content, bean.content)
                    .setGone(R.id.dot_line_up, !bean.isFirst())
                    .setGone(R.id.dot_line_down, !bean.isLast())
            }
        }
    }

}
