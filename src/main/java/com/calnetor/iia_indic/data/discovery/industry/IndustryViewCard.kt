/*
 * Fills a list of viewpoints from the shared IndustryViewModel's viewpoint LiveData while the
 * hosting context's lifecycle lasts. Each answer sets the date text and either fills the list or
 * clears it and shows the empty layout with its message. Tapping an item routes to the report
 * detail page with the item's id. The view model is reached only when the context is both a
 * ViewModelStoreOwner and a LifecycleOwner; otherwise the list stays empty.
 */
package com.calnetor.iia_indic.data.discovery.industry

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia_indic.R
import com.calnetor.iia_indic.data.discovery.macro.cards.ViewpointCardAdapter

/**
 * The industry page's card: the day's industry viewpoints of the institutions, from the
 * activity's [IndustryViewModel]; a viewpoint opens its report.
 */
class IndustryViewCard(context: Context, attrs: AttributeSet?) : BaseStatusCardView(context, attrs) {

    override fun getLayout(): Int = R.layout.indic_industry_view_card_layout

    override fun onViewCreated(view: View) {
        val list = view.findViewById<RecyclerView>(R.id.rv_viewpoint)
        val adapter = ViewpointCardAdapter().apply {
            // Items without an id open nothing.
            setOnItemClickListener { _, _, position ->
                getItem(position)?.id?.also { ARouter.getInstance().build("/outreport/detail").withLong("id", it).navigation() }
            }
        }
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        val owner = context
        if (owner is ViewModelStoreOwner && owner is LifecycleOwner) {
            ViewModelProvider(owner).get(IndustryViewModel::class.java).viewpointResource.observe(owner) {
                view.findViewById<TextView>(R.id.tv_time).text = it?.dateStr
                // A null answer, which the view model posts when the request fails, counts as
                // empty too.
                if (it?.dataList.isNullOrEmpty()) {
                    adapter.setNewData(null)
                    adapter.setEmptyView(R.layout.indic_item_empty_layout, list)
                    adapter.emptyView?.findViewById<TextView>(R.id.tv_empty)?.text = "今日无机构发布行业看法"
                } else {
                    adapter.setNewData(it!!.dataList)
                }
            }
        }
    }

    override fun destroy() {
    }
}
