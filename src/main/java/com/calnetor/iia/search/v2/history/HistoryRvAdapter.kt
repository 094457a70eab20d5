/*
 * Binds the history page's multi-type list. init maps each HistoryCellEnum ordinal to a layout,
 * and convert dispatches first on the item's class and then, for the data-less headers, on
 * itemType. Most taps reach the adapter's child-click listener through addOnClickListener. History
 * keywords are inflated by hand into one wrapping cell and report through the separate listener
 * set with setHistoryItemClickListener. Institution and theme rows share one layout.
 */
package com.calnetor.iia.search.v2.history

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.calnetor.iia.search.R
import com.calnetor.iia.search.v2.history.model.HistoryCellEnum
import com.calnetor.iia.search.v2.history.model.HistoryContentModel
import com.calnetor.iia.search.v2.history.model.HistoryItemModel
import com.calnetor.iia.search.v2.history.model.KeywordModel
import com.calnetor.iia.search.v2.history.model.RelativeOrgModel
import com.calnetor.iia.search.v2.history.model.RelativeSectionModel
import com.calnetor.iia.search.v2.history.model.RelativeStockModel
import com.calnetor.iia.search.v2.history.model.RelativeThemeModel

/**
 * The history page's list: the history with its clear button, the hot words, and while typing
 * the stocks, themes, funds and institutions that match the input.
 */
class HistoryRvAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /**
     * Null until it is set; because the call is null-safe, taps on history keywords do nothing
     * before then.
     */
    private var historyItemClickListener: ((HistoryItemModel, Int) -> Unit)? = null

    init {
        addItemType(HistoryCellEnum.HISTORY_HEADER.ordinal, R.layout.search_item_history_header_layout)
        addItemType(HistoryCellEnum.HISTORY_CONTENT.ordinal, R.layout.search_item_history_content_layout)
        addItemType(HistoryCellEnum.KEYWORD.ordinal, R.layout.search_item_keyword)
        addItemType(HistoryCellEnum.HOT.ordinal, R.layout.search_item_hot_recommend_layout)
        addItemType(HistoryCellEnum.RELATIVE_STOCK.ordinal, R.layout.search_item_add_stock_layout)
        addItemType(HistoryCellEnum.RELATIVE_SECTION.ordinal, R.layout.search_item_relative_search_section)
        addItemType(HistoryCellEnum.RELATIVE_ORG.ordinal, R.layout.search_item_theme_layout)
        addItemType(HistoryCellEnum.RELATIVE_THEME.ordinal, R.layout.search_item_theme_layout)
    }

    /** A tap on a keyword of the history: the keyword and its index. */
    fun setHistoryItemClickListener(listener: (HistoryItemModel, Int) -> Unit) {
        historyItemClickListener = listener
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        when (item) {
            is KeywordModel -> helper.setText(R.id.tvKeyword, item.text).addOnClickListener(R.id.tvKeyword)
            is HistoryContentModel -> {
                // The content layout's root is cast to ViewGroup, and the cast throws if that root
                // is not one.
                val container = helper.itemView as ViewGroup
                // Clearing first stops a rebound or recycled cell from stacking new keyword views
                // on top of the previous binding's views.
                container.removeAllViews()
                item.items.forEachIndexed { index, model ->
                    val cell = LayoutInflater.from(container.context)
                        .inflate(R.layout.search_item_history_keyword, container, false)
                    cell.findViewById<TextView>(R.id.search_tv_history_keyword).text = model.text
                    // The lambda captures this binding's model and index. The listener is read at
                    // tap time, so a listener set after binding still receives the tap.
                    cell.setOnClickListener { historyItemClickListener?.invoke(model, index) }
                    container.addView(cell)
                }
            }
            is RelativeStockModel -> {
                // A null groupNames becomes empty text, and the groups view shows only when the
                // names are non-empty.
                helper.setText(R.id.tvStockName, item.stockName)
                    .setText(R.id.tvStockCode, item.stockCode)
                    .setText(R.id.tvGroups, item.groupNames ?: "")
                    .setGone(R.id.tvGroups, !item.groupNames.isNullOrEmpty())
                    .addOnClickListener(R.id.btnAdd)
                // The checked state and the label both follow hasAdded. A tap on btnAdd goes to
                // the child-click listener, and the row shows the change only after hasAdded is
                // updated and the item is rebound.
                helper.getView<CheckedTextView>(R.id.btnAdd).apply {
                    isChecked = item.hasAdded
                    text = if (item.hasAdded) "已添加" else "+自选"
                }
            }
            is RelativeSectionModel -> helper.setText(R.id.tv_section, item.title)
            is RelativeThemeModel -> helper.setText(R.id.tvKeyword, item.themeName ?: "").addOnClickListener(R.id.tvKeyword)
            is RelativeOrgModel -> helper.setText(R.id.tvKeyword, "${item.orgName}  ${item.orgType}")
            else -> when (item.itemType) {
                // The header and hot models carry no data, so they are told apart by itemType. Any
                // other unmatched type binds nothing.
                HistoryCellEnum.HISTORY_HEADER.ordinal ->
                    helper.setText(R.id.tvHistoryLabel, "搜索历史").addOnClickListener(R.id.ivClearHistory)
                // The hot header layout's root must itself be a TextView for this cast to work.
                HistoryCellEnum.HOT.ordinal -> (helper.itemView as TextView).text = "热门搜索"
            }
        }
    }
}
