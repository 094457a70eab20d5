/*
 * Binds each stock item to a row showing its name and code, a root click target that the host
 * handles through the adapter's child-click callback, and a selected or unselected box icon.
 */
package com.calnetor.iia.news.trace.edit

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.calnetor.iia.news.R

class EditStockListAdapter : BaseQuickAdapter<AdapterItemBean, BaseViewHolder>(R.layout.news_item_smart_trace_edit) {
    override fun convert(helper: BaseViewHolder, item: AdapterItemBean) {
        helper.setText(R.id.news_tv_title, item.stock.name)
            .setText(R.id.news_tv_desc, item.stock.code)
            .addOnClickListener(R.id.news_cl_item_root)
            .setImageResource(R.id.news_iv_trace_edit_select,
                if (item.selected) R.drawable.news_ic_rect_blue_select else R.drawable.news_ic_rect_blue_unselect)
    }
}
