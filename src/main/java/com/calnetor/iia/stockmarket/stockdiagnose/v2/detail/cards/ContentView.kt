/*
 * Shows a titled section with a short list of plate items, or an empty view when there are none.
 * After creation, the caller supplies everything through bindData: the title, a tip text, up to
 * three items, and a click callback that gets the tapped item. ContentAdapter fills each row with
 * the item's title, content and tag.
 */
package com.calnetor.iia.stockmarket.stockdiagnose.v2.detail.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.iia.module_common.base.card.BaseStatusCardView
import com.calnetor.iia.module_common.view.divider.GridDividerItemDecoration
import com.calnetor.iia.stockmarket.R
import com.calnetor.iia.stockmarket.databinding.StockDiagnoseIndustrySubjectContentViewBinding

class ContentView(ctx: Context, attr: AttributeSet?): BaseStatusCardView(ctx, attr) {

    private var binding: StockDiagnoseIndustrySubjectContentViewBinding? = null

    override fun getLayout(): Int {
        return R.layout.stock_diagnose_industry_subject_content_view
    }

    override fun onViewCreated(view: View?) {
        // If the container is not found, binding stays null, and bindData then does nothing.
        binding = view?.findViewById<View>(R.id.stock_cl_container)?.let { StockDiagnoseIndustrySubjectContentViewBinding.bind(it) }
        initView()
    }

    private fun initView() {
        binding?.run {
            // Adds an 8 by 8 grid divider once at creation, so repeated bindData calls do not
            // stack spacing.
            stockRecycler.addItemDecoration(
                GridDividerItemDecoration(8f, 8f))
        }
    }

    /**
     * Call this only after onViewCreated, because it writes through binding. Every call replaces
     * the adapter and the click handler.
     */
    fun bindData(title : String, content: String, list: List<PlateContentBean>?, action: (bean: PlateContentBean)->Unit) {
        binding?.run {
            stockTvTitle.text = title
            // Wraps the tip in parentheses, so "abc" is shown as "(abc)".
            stockTvTips.text = "($content)"
            stockRecycler.run {
                visibility = if (list.isNullOrEmpty()) {
                    stockSvEmpty.visibility = View.VISIBLE
                    View.GONE
                } else {
                    stockSvEmpty.visibility = View.GONE
                    val adapter = ContentAdapter()
                    // Only the first three items are shown. For example, five items are cut to
                    // indices 0 to 2. The subList is backed by the caller's list.
                    val max = if (list.size > 3) {
                        list.subList(0, 3)
                    } else list
                    adapter.setNewData(max)
                    // Hands the tapped bean to action. A null item at that position is skipped.
                    adapter.setOnItemClickListener { _, _, position ->
                        adapter.getItem(position)?.run(action)
                    }
                    setAdapter(adapter)
                    View.VISIBLE
                }
            }
        }
    }

    override fun destroy() {

    }

    /**
     * A plain mutable holder. The adapter reads only title, content and tag, and nothing here
     * reads id, type or level.
     */
    class PlateContentBean {
        var id: String? = null
        var type: String? = null
        var title: String? = null
        var content: CharSequence? = null
        var tag: String? = null
        var level: Int? = null
    }

    private class ContentAdapter: BaseQuickAdapter<PlateContentBean, BaseViewHolder>(R.layout.stock_item_diagnose_industry_layout) {
        override fun convert(holder: BaseViewHolder, bean: PlateContentBean) {
            holder.run {
                // Content is a CharSequence, so styled text keeps its spans when it is set on the
                // row.
                setText(R.id.stock_tv_title, bean.title)
                .setText(R.id.stock_tv_content, bean.content)
                .setText(R.id.stock_tv_label, bean.tag)
                .setGone(R.id.stock_tv_label, bean.tag.isNullOrBlank().not())
            }
        }
    }
}
