/*
 * Shows a list of macro news summaries inside a status card, and opens a tapped item through a
 * routing service. onViewCreated finds the RecyclerView, gives it a vertical layout manager and an
 * adapter with a click handler, then calls initData. initData depends on that order, because its
 * observer finds the adapter through recyclerView. Data comes from a MacroViewModel owned by the
 * hosting context, so anything using the same owner gets the same instance. The card only observes
 * that data and never asks for a load itself.
 */
package com.calnetor.iia_indic.data.discovery.macro.cards

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia_indic.R
import com.calnetor.iia_indic.common.beans.MacroNewsBean
import com.calnetor.iia_indic.data.discovery.macro.MacroViewModel
import com.calnetor.irr.rrp_api.news.OuterNewsService

class MacroNewsCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : BaseStatusCardView(context, attrs) {
    private var recyclerView: RecyclerView? = null
    private var viewModel: MacroViewModel? = null

    override fun onViewCreated(view: View?) {
        recyclerView = view?.findViewById(R.id.rv_info)
        recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = MacroNewsRvAdapter().apply {
                // The position comes from the adapter. getItem returns null for a position outside
                // the data, and then the tap does nothing.
                setOnItemClickListener { _, _, position ->
                    getItem(position)?.also {
                        ARouter.getInstance().navigation(OuterNewsService::class.java)?.adaptNewsJump(it.newsId.toString(), it.newsUrl, it.copyrightLock)
                    }
                }
            }
        }
        initData()
    }

    override fun getLayout(): Int {
        return R.layout.indic_macro_news_card_layout
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // The null check means one observer is registered per card, even if onViewCreated runs
        // again. If the context is not a ViewModelStoreOwner, the list is never filled.
        if (viewModel == null && context is ViewModelStoreOwner) {
            viewModel = ViewModelProvider(context as ViewModelStoreOwner).get(MacroViewModel::class.java)
            if (context is LifecycleOwner) {
                viewModel?.newsListResource?.observe(context as LifecycleOwner, Observer {
                    // A missing RecyclerView, or an adapter of another type, turns the update into
                    // a no-op.
                    recyclerView?.adapter?.takeIf { it is MacroNewsRvAdapter }?.also { mAdapter ->
                        mAdapter as MacroNewsRvAdapter
                        // A null list and an empty list are handled the same way: old rows are
                        // cleared, and the shared empty layout is shown inside recyclerView with
                        // this card's own message.
                        if (it == null || it.isEmpty()) {
                            mAdapter.setNewData(null)
                            mAdapter.setEmptyView(R.layout.indic_item_empty_layout, recyclerView)
                            mAdapter.emptyView?.findViewById<TextView>(R.id.tv_empty)?.text = "暂无重要宏观资讯"
                        } else {
                            mAdapter.setNewData(it)
                        }
                    }
                })
            }
        }
    }

    override fun destroy() {

    }

    private class MacroNewsRvAdapter(layout: Int = R.layout.indic_item_macro_news_layout)
        : BaseQuickAdapter<MacroNewsBean, BaseViewHolder>(layout) {

        override fun convert(helper: BaseViewHolder, item: MacroNewsBean) {
            // The divider flag is true for every row but the last. With 3 items, rows 0 and 1 pass
            // true and row 2 passes false.
            helper.setText(R.id.tv_news, item.summary)
                .setGone(R.id.divider, helper.adapterPosition != data.size - 1)
        }
    }


}
